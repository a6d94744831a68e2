/*
 * Receives the results of the auto-reply requests: fetching the greetings and the reply list,
 * switching the total key, one key item or the greetings, setting a default, deleting, and posting
 * all replies. Each request has a success method and an error method that takes a message string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.AutoReplyGreetingsData;
import pelvevio.zpchat.model.AutoReplyListData;
import pelvevio.zpchat.network.Response;

public interface AutoReplyView {
	/**
	 * The two fetches get their parsed data objects directly, with no Response wrapper around
	 * them.
	 */
	void getAutoReplyGreetingsSuccess(AutoReplyGreetingsData response);
	
	void getAutoReplyGreetingsError(String error);
	
	void getAutoReplyListSuccess(AutoReplyListData response);
	
	void getAutoReplyListError(String error);
	
	void postKeyTotalSwitchSuccess(Response response);
	
	void postKeyTotalSwitchError(String error);
	
	void postKeyItemSwitchSuccess(Response response);
	
	void postKeyItemSwitchError(String error);
	
	void postAutoReplyDefaultSuccess(Response response);
	
	void postAutoReplyDefaultError(String error);
	
	void postGreetingsSwitchSuccess(Response response);
	
	void postGreetingsSwitchError(String error);
	
	void postDeleteAutoReplySuccess(Response response);
	
	void postDeleteAutoReplyError(String error);
	
	/**
	 * This is the only post here whose Response is typed, with a String body; the other posts get
	 * a raw Response.
	 */
	void postAllAutoReplySuccess(Response<String> response);
	
	void postAllAutoReplyError(String error);
}
