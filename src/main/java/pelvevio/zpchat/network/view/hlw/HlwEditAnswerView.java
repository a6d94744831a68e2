/*
 * Receives the untyped response of posting an answer, or an error message.
 */
package pelvevio.zpchat.network.view.hlw;

import pelvevio.zpchat.network.Response;

public interface HlwEditAnswerView {

    void postAnswerSuccess(Response response);

    void postAnswerError(String msg);

}
