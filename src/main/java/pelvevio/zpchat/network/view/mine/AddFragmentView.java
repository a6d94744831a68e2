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
     * The position passed back identifies which reply's change finished, so the implementer can
     * update that row.
     */
    void postSingleReplySetChangeSuccess(Response<String> response, int position);

    void postSingleReplySetChangeError(String msg, int position);

}
