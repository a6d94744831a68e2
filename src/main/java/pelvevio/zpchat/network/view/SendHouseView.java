/*
 * Receives a house card request's outcome: a Response carrying HouseCardData, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.HouseCardData;
import pelvevio.zpchat.network.Response;

public interface SendHouseView {
	void getHouseCardSuccess(Response<HouseCardData> response);
	
	void getHouseCardError(String error);
}
