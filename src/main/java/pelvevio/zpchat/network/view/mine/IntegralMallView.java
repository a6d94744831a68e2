/*
 * Receives the mall data wrapped in a response, or an error message on failure.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.IntegralMallData;
import pelvevio.zpchat.network.Response;

public interface IntegralMallView {

    void getIntegralMallSuccess(Response<IntegralMallData> response);

    void getIntegralMallError(String msg);

}
