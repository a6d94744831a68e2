/*
 * Receives a login's outcome: a Response carrying LoginData, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.LoginData;
import pelvevio.zpchat.network.Response;

public interface LoginView {
	void loginSuccess(Response<LoginData> response);
	
	void loginError(String error);
}
