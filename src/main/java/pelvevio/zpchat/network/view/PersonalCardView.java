/*
 * Receives a personal card request's outcome: a Response carrying PersonalCardData, or an error
 * string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.PersonalCardData;
import pelvevio.zpchat.network.Response;

public interface PersonalCardView {
	
	void getPersonalCardSuccess(Response<PersonalCardData> response);
	
	void getPersonalCardError(String error);
}
