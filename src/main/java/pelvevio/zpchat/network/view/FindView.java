/*
 * Callbacks for three loads: the website list, the top numbers as FindTopNumData, and the page
 * data as FindFmData. Each load has a success form that takes a Response and an error form that
 * takes a string.
 */
package pelvevio.zpchat.network.view;

import java.util.List;

import pelvevio.zpchat.model.FindTopNumData;
import pelvevio.zpchat.model.WebsiteListBean;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.network.Response;

public interface FindView {
	/**
	 * Here the list comes inside a Response, while WebsiteListView receives the bare list.
	 */
	void getWebsiteListSuccess(Response<List<WebsiteListBean>> response);
	
	void getWebsiteListError(String error);
	
	void getFindTopNumSuccess(Response<FindTopNumData> response);
	
	void getFindTopNumError(String error);
	
	void getFindFmPageDataSuccess(Response<FindFmData> response);
	
	void getFindFmPageDataError(String error);
}
