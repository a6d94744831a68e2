/*
 * Receives sign-card detail data wrapped in a response, or an error message if the fetch fails.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.CustomerSignCardDetailData;
import pelvevio.zpchat.network.Response;

public interface CustomerSignActivityView {

    void getSignDataSuccess(Response<CustomerSignCardDetailData> response);

    void getSignDataError(String msg);

}
