/*
 * Receives the results of fetching a gift's details and of posting a gift exchange, each as typed
 * response data on success or a message on failure.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.ExchangeSuccessData;
import pelvevio.zpchat.model.mine.IntegralGiftDetailData;
import pelvevio.zpchat.network.Response;

public interface IntegralGiftDetailView {

    void getIntegralGiftDetailSuccess(Response<IntegralGiftDetailData> response);

    void getIntegralGiftDetailError(String msg);


    void postExchangeGiftSuccess(Response<ExchangeSuccessData> response);

    void postExchangeGiftError(String msg);

}
