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
	 * The new house's name is passed back so the caller knows which house the result belongs to
	 * without keeping its own state.
	 */
	void postAddNewHouseSuccess(Response response, String newHouseName);
	
	void postAddNewHouseError(String error);
	
	/**
	 * The old and new house names are echoed back so the screen can show the new binding straight
	 * away.
	 */
	void postChangeBindHouseSuccess(Response response, String oldHouseName, String newHouseName);
	
	void postChangeBindHouseError(String error);
}
