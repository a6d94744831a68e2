/*
 * Callback pairs for two requests: an Au file upload, and a list of houses for Au given as
 * HouseInfoOfAuBean items. Each request reports either a Response or an error string.
 */
package pelvevio.zpchat.network.view;

import java.util.List;

import pelvevio.zpchat.model.HouseInfoOfAuBean;
import pelvevio.zpchat.network.Response;

public interface AuView {

	void uploadAuFileSuccess(Response response);
	
	void uploadAuFileError(String error);
	
	void getHouseListOfAuSuccess(Response<List<HouseInfoOfAuBean>> response);
	
	void getHouseListOfAuError(String error);
}
