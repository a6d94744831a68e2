/*
 * Declares the same callbacks as CustomerSignActivityView: sign-card detail data on success, and a
 * message on failure.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.CustomerSignCardDetailData;
import pelvevio.zpchat.network.Response;

public interface CustomerSignRedView {

    void getSignDataSuccess(Response<CustomerSignCardDetailData> response);

    void getSignDataError(String msg);

}
