/*
 * Receives the untyped response of posting a question, or an error message.
 */
package pelvevio.zpchat.network.view.hlw;

import pelvevio.zpchat.network.Response;

public interface HlwEditQuestionView {

    void postQuestionSuccess(Response response);

    void postQuestionError(String msg);

}
