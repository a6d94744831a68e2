/*
 * Callbacks for loading BinHouseData, unbinding a house, and updating the bind house sort order.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.BinHouseData;
import pelvevio.zpchat.network.Response;

public interface MyBinHouseView {
	
	void getBinHouseSuccess(BinHouseData response);
	
	void getBinHouseError(String error);

	/**
	 * The unbind success also receives an int position, which the error form does not get.
	 */
	void postUnbindHouseSuccess(Response response, int position);

	void postUnbindHouseError(String error);

	void postUpdateBindHouseSortSuccess(Response response);

	void postUpdateBindHouseSortError(String error);
}
