package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.AddFragmentData;
import pelvevio.zpchat.network.Response;

/**
 * Callback for loading auto reply settings and for toggling a single reply setting.
 */
public interface AddFragmentView {

    void getAutoReplySetSuccess(Response<AddFragmentData> response);

    void getAutoReplySetError(String msg);


    /**
     * The id passed back identifies which reply's change finished, so the implementer can update
     * that row.
     */
    void postSingleReplySetChangeSuccess(Response<String> response, int id);

    void postSingleReplySetChangeError(String msg, int id);

}
