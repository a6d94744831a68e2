/*
 * Receives the results of two fetches, a page of all gifts and the search criteria, each as typed
 * response data on success or an error message on failure.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.AllPageGiftData;
import pelvevio.zpchat.model.mine.IntegralSearchCriteriaData;
import pelvevio.zpchat.network.Response;

public interface IntegralAllGiftView {

    void getIntegralAllGiftSuccess(Response<AllPageGiftData> response);

    void getIntegralAllGiftError(String msg);


    void getIntegralSearchCriteriaSuccess(Response<IntegralSearchCriteriaData> response);

    void getIntegralSearchCriteriaError(String msg);

}
