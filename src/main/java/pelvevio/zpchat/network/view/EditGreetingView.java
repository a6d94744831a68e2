/*
 * Receives an auto-reply greetings post's result as PostBaseData, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.PostBaseData;

public interface EditGreetingView {
	void postAutoReplyGreetingsSuccess(PostBaseData response);
	
	void postAutoReplyGreetingsError(String error);
}
