/*
 * Receives a bind house request's outcome: a Response carrying BindHouseData, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.network.Response;

public interface BindHouseView {
	
	void getBindHouseSuccess(Response<BindHouseData> response);
	
	void getBindHouseError(String error);
}
