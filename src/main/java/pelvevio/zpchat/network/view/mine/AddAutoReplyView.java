/*
 * Receives the list of reply house-screen entries wrapped in a response, or an error message.
 */
package pelvevio.zpchat.network.view.mine;

import java.util.List;

import pelvevio.zpchat.model.mine.AddAutoReplyData;
import pelvevio.zpchat.network.Response;

public interface AddAutoReplyView {

    void getReplyAllHouseScreenSuccess(Response<List<AddAutoReplyData>> response);

    void getReplyAllHouseScreenError(String msg);

}
