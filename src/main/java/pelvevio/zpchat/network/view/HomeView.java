/*
 * Collects the callbacks for loading personal news, personal info as BusinessCardData, the top
 * notice and FindFmData page data, and for deleting a personal news item. Successes receive a
 * Response wrapper and failures receive an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.BusinessCardData;
import pelvevio.zpchat.model.PersonalNewsData;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.model.home.TopNoticeData;
import pelvevio.zpchat.network.Response;

public interface HomeView {
	void getPersonalNewsSuccess(Response<PersonalNewsData> response);
	
	void getPersonalNewsError(String error);

	void getPersonalInfoSuccess(Response<BusinessCardData> response);

	void getPersonalInfoError(String error);
	
	void getHomeTopNoticeSuccess(Response<TopNoticeData> response);
	
	void getHomeTopNoticeError(String error);

	void postDeletePersonalNewsSuccess(Response response);
	
	void postDeletePersonalNewsError(String error);
	
	/**
	 * Same signature as the FindFmData pair in FindView.
	 */
	void getFindFmPageDataSuccess(Response<FindFmData> response);
	
	void getFindFmPageDataError(String error);
}
