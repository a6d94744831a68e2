/*
 * Receives a key post's outcome: a raw Response, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.network.Response;

public interface EditKeyView {
	void postKeySuccess(Response response);
	
	void postKeyError(String error);
}
