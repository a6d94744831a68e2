/*
 * Receives question detail data wrapped in a response, or an error message if the fetch fails.
 */
package pelvevio.zpchat.network.view.hlw;

import pelvevio.zpchat.model.hlw.HlwDetailData;
import pelvevio.zpchat.network.Response;

public interface HlwDetailView {

    void getHlwQuestionDetailSuccess(Response<HlwDetailData> response);

    void getHlwQuestionDetailError(String msg);

}
