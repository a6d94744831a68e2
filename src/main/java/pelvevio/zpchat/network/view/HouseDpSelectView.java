/*
 * Receives a house card search's outcome: a Response carrying BindHouseSearchData, or an error
 * string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.mine.BindHouseSearchData;
import pelvevio.zpchat.network.Response;

public interface HouseDpSelectView {
	void getHouseCardSuccess(Response<BindHouseSearchData> response);
	
	void getHouseCardError(String error);
}
