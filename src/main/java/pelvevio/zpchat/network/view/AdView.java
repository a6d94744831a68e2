/*
 * Receives an ad request's outcome: a Response wrapping a list of AdBean, or an error string.
 */
package pelvevio.zpchat.network.view;

import java.util.List;

import pelvevio.zpchat.model.ad.AdBean;
import pelvevio.zpchat.network.Response;

public interface AdView {
	void getAdSuccess(Response<List<AdBean>> response);
	
	void getAdError(String error);
}
