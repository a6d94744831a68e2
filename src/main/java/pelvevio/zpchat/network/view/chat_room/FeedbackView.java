/*
 * Receives the results of two posts, a file upload and a feedback: success gets the response, and
 * failure gets a message.
 */
package pelvevio.zpchat.network.view.chat_room;

import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.Response;

public interface FeedbackView {

    void postFileSuccess(Response<UploadFileData> response);

    void postFileError(String msg);

    void postFeedbackSuccess(Response response);

    void postFeedbackError(String msg);

}
