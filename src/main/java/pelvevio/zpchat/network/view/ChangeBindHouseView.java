package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.mine.BindHouseSearchData;
import pelvevio.zpchat.network.Response;

/**
 * Callback for house search and for adding or changing a bound house.
 */
public interface ChangeBindHouseView {
	void getHouseCardSuccess(Response<BindHouseSearchData> response);
	
	void getHouseCardError(String error);
	
	/**
	 * The house id is passed back so the caller knows which house the result belongs to without
	 * keeping its own state.
	 */
	void postAddNewHouseSuccess(Response response, String houseId);
	
	void postAddNewHouseError(String error);
	
	/**
	 * Both id and name are echoed back so the screen can show the new binding straight away.
	 */
	void postChangeBindHouseSuccess(Response response, String houseId, String houseName);
	
	void postChangeBindHouseError(String error);
}
