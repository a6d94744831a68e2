/*
 * Receives task center data wrapped in a response, or an error message on failure.
 */
package pelvevio.zpchat.network.view.mine;

import pelvevio.zpchat.model.mine.TaskCenterData;
import pelvevio.zpchat.network.Response;

public interface TaskCenterView {

    void getTaskCenterDataSuccess(Response<TaskCenterData> response);

    void getTaskCenterDataError(String msg);

}
