/*
 * Callbacks for composing personal news: uploading a file, loading the news classes and tags,
 * loading the bound houses, and posting the news itself. Each success gets a Response, typed by
 * its payload where one is parsed. Each error gets a message string.
 */
package pelvevio.zpchat.network.view;

import java.util.List;

import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.model.PersonalNewsClassBean;
import pelvevio.zpchat.model.PersonalNewsTagBean;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.Response;

public interface EditPersonalNewsView {
	
	void postFileSuccess(Response<UploadFileData> response);
	
	void postFileError(String error);
	
	void getPersonalNewsClassSuccess(Response<List<PersonalNewsClassBean>> response);
	
	void getPersonalNewsClassError(String error);
	
	void getPersonalNewsTagSuccess(Response<List<PersonalNewsTagBean>> response);
	
	void getPersonalNewsTagError(String error);
	
	/**
	 * Posting the news uses a raw Response, because no payload type is declared for it.
	 */
	void postPersonalNewsSuccess(Response response);
	
	void postPersonalNewsError(String error);
	
	void getBindHousesSuccess(Response<BindHouseData> response);
	
	void getBindHousesError(String error);
}
