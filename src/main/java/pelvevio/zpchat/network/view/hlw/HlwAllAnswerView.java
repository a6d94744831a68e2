/*
 * Receives fetched answer-list data wrapped in a response on success, or an error message on
 * failure.
 */
package pelvevio.zpchat.network.view.hlw;

import pelvevio.zpchat.model.hlw.HlwDetailData;
import pelvevio.zpchat.network.Response;

public interface HlwAllAnswerView {

    void getHlwAllAnswerSuccess(Response<HlwDetailData.AnswerListDTOBean> response);

    void getHlwAllAnswerError(String msg);

}
