/*
 * Receives a code request's outcome: a raw Response, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.network.Response;

public interface LoginCodeView {
	void getCodeSuccess(Response response);
	
	void getCodeError(String error);
}
