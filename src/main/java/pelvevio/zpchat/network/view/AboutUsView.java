/*
 * Receives an app version request's outcome: VersionData, or an error string.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.VersionData;

public interface AboutUsView {
	void getAppVersionSuccess(VersionData response);
	
	void getAppVersionError(String error);

}
