/*
 * Receives the user's gift data wrapped in a response, or an error message on failure.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.MyGiftsData;
import pelvevio.zpchat.network.Response;

public interface IntegralMyGiftView {

    void getIntegralMyGiftSuccess(Response<MyGiftsData> response);

    void getIntegralMyGiftError(String msg);

}
