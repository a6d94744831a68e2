/*
 * Receives a personal announcement update's outcome: a raw Response, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.network.Response;

public interface EditSignatureView {
	void getPersonalAnnouncementUpdateSuccess(Response response);
	
	void getPersonalAnnouncementUpdateError(String error);
}
