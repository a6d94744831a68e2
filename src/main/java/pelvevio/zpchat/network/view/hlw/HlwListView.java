/*
 * Receives the results of two fetches, the question list and the question-type list, each as typed
 * response data on success or a message on failure.
 */
package pelvevio.zpchat.network.view.hlw;

import java.util.List;

import pelvevio.zpchat.model.hlw.HlwListData;
import pelvevio.zpchat.model.hlw.HlwTypeBean;
import pelvevio.zpchat.network.Response;

public interface HlwListView {

    void getHlwQuestionListSuccess(Response<HlwListData> response);

    void getHlwQuestionListError(String msg);

    void getHlwQuestionTypeSuccess(Response<List<HlwTypeBean>> response);

    void getHlwQuestionTypeError(String msg);

}
