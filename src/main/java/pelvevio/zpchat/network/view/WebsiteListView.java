/*
 * Receives the website list directly as a List of WebsiteListBean, with no Response wrapper, or an
 * error string.
 */
package pelvevio.zpchat.network.view;

import java.util.List;

import pelvevio.zpchat.model.WebsiteListBean;

public interface WebsiteListView {
	void getWebsiteListSuccess(List<WebsiteListBean> response);
	
	void getWebsiteListError(String error);
}
