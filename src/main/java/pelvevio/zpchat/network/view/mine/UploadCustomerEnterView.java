/*
 * Receives a file upload's typed result and an add-visit post's untyped response; either failure
 * gets a message.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.Response;

public interface UploadCustomerEnterView {
    void postFileSuccess(Response<UploadFileData> response);

    void postFileError(String msg);

    void postAddVisitDataSuccess(Response response);

    void postAddVisitDataError(String msg);
}
