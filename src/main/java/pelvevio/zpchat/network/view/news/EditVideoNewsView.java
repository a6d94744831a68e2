/*
 * Callbacks a screen implements for three requests (bound houses, a Base64 file post and a
 * personal news post), each ending in a response or an error message.
 */
package pelvevio.zpchat.network.view.news;

import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.model.file.Base64FileData;
import pelvevio.zpchat.network.Response;

//视频号上传页面
public interface EditVideoNewsView {
    void getBindHousesSuccess(Response<BindHouseData> response);
    void getBindHousesError(String msg);

    void postBase64Success(Response<Base64FileData> response);
    void postBase64Error(String msg);

    void postPersonalNewsSuccess(Response response);
    void postPersonalNewsError(String msg);
}
