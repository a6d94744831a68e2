/*
 * Callbacks for a file upload that returns UploadFileData and for posting a comment. Failures
 * arrive as error strings.
 */
package pelvevio.zpchat.network.view;

import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.Response;

public interface DpEditView {
	void postFileSuccess(Response<UploadFileData> response);
	
	void postFileError(String error);
	
	void postAddCommentSuccess(Response response);
	
	void postAddCommentError(String error);
}
