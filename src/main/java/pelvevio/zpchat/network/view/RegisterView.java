/*
 * Callbacks for registering and for requesting a code. Both report a raw Response on success, or
 * an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.network.Response;

public interface RegisterView {
	void registerSuccess(Response response);
	
	void registerError(String error);
	
	void getCodeSuccess(Response response);
	
	void getCodeError(String error);
}
