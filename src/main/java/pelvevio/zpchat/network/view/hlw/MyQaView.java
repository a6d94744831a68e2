/*
 * Receives the results of two list fetches, the user's questions and the user's answers, each as
 * typed response data on success or a message on failure.
 */
package pelvevio.zpchat.network.view.hlw;

import pelvevio.zpchat.model.hlw.MyAnswerListData;
import pelvevio.zpchat.model.hlw.MyQuestionListData;
import pelvevio.zpchat.network.Response;

public interface MyQaView {

    void getMyQuestionListSuccess(Response<MyQuestionListData> response);

    void getMyQuestionListError(String msg);


    void getMyAnswerListSuccess(Response<MyAnswerListData> response);

    void getMyAnswerListError(String msg);

}
