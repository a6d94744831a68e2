/*
 * Receives the results of two fetches, the integral record and the user's integral count, each as
 * typed response data on success or a message on failure.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.IntegralRecordData;
import pelvevio.zpchat.model.mine.MyIntegralCountData;
import pelvevio.zpchat.network.Response;

public interface IntegralRecordView {

    void getIntegralRecordSuccess(Response<IntegralRecordData> response);

    void getIntegralRecordError(String msg);


    void getMyIntegralCountSuccess(Response<MyIntegralCountData> response);

    void getMyIntegralCountError(String msg);

}
