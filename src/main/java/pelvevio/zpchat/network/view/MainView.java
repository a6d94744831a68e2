/*
 * Callbacks for the app version, the IMUserIden state, a delay application and the Yun site URL.
 * The state and delay callbacks also take a state string or an applyDay count, on both the success
 * side and the error side.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.LoginAuProgressData;
import pelvevio.zpchat.model.VersionData;
import pelvevio.zpchat.network.Response;

public interface MainView {
	/**
	 * The version arrives as parsed VersionData, not wrapped in a Response.
	 */
	void getAppVersionSuccess(VersionData response);

	void getAppVersionError(String error);

	void getIMUserIdenStateSuccess(Response<LoginAuProgressData> response, String state);

	void getIMUserIdenStateError(String error, String state);

	void postApplyDelaySuccess(Response response, int applyDay);

	void postApplyDelayError(String error, int applyDay);

	void getYunSiteUrlSuccess(Response response);
	
	void getYunSiteUrlError(String error);
}
