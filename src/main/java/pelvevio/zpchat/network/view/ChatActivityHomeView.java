/*
 * Receives the results of three requests: contact history, red card data and a house activity
 * card. Errors arrive as message strings.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.ChatMessage;
import pelvevio.zpchat.model.chat.ContactHistoryData;
import pelvevio.zpchat.model.chat.HouseActivityCardData;
import pelvevio.zpchat.model.chat.HouseRedCardData;
import pelvevio.zpchat.network.Response;

public interface ChatActivityHomeView {
	/**
	 * Unlike the other two successes, this one gets the parsed ContactHistoryData directly, along
	 * with a ChatMessage.
	 */
	void getContactHistorySuccess(ContactHistoryData response, ChatMessage chatMessage);
	
	void getContactHistoryError(String error);
	
	void getRedCardDataSuccess(Response<HouseRedCardData> response);
	
	void getRedCardDataError(String error);

	void getHouseActivityCardSuccess(Response<HouseActivityCardData> response);

	void getHouseActivityCardError(String error);
}
