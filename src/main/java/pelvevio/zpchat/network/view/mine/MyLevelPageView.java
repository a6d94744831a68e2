/*
 * Receives the level page data wrapped in a response, or an error message on failure.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.MyLevelPageData;
import pelvevio.zpchat.network.Response;

public interface MyLevelPageView {

    void getMyLevelDataSuccess(Response<MyLevelPageData> response);

    void getMyLevelDataError(String msg);

}
