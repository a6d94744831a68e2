/*
 * Callbacks for loading SignUpCustomerData and for posting a delete of sign-up customers. The
 * delete success gets an untyped Response, and errors get strings.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.SignUpCustomerData;
import pelvevio.zpchat.network.Response;

public interface SignUpCustomerView {
	void getSignUpCustomerSuccess(Response<SignUpCustomerData> response);
	
	void getSignUpCustomerError(String error);
	
	void postDeleteSignUpCustomerSuccess(Response response);
	
	void postDeleteSignUpCustomerError(String error);
}
