/*
 * Callbacks for requesting a code and for changing a forgotten password, each with a success form
 * and an error form.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.network.Response;

public interface ChangePasswordView {
	void getCodeSuccess(Response response);
	
	void getCodeError(String error);
	
	void changePwForForgetSuccess(Response response);
	
	void changePwForForgetError(String error);
}
