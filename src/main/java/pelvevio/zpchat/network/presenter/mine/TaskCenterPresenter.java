/*
 * Requests task center data for a team id and reports the outcome to the TaskCenterView held since
 * construction. Each call builds a new subscriber and passes it, together with teamId, to the
 * network manager's getTaskCenterData.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.TaskCenterData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.TaskCenterView;

public class TaskCenterPresenter {
    private TaskCenterView mView;

    public TaskCenterPresenter(TaskCenterView view){
        this.mView=view;
    }

    /**
     * Requests the task center data for teamId.
     */
    public void getTaskCenterData(int teamId){
        NetSubscriber<Response<TaskCenterData>> subscriber=new  NetSubscriber<Response<TaskCenterData>>(){
            @Override
            public void onError(Throwable e){
                mView.getTaskCenterDataError(e.getMessage());
            }

            @Override
            public void onNext(Response<TaskCenterData> response){
                // Only a true isSuccess() reaches getTaskCenterDataSuccess. A false flag passes
                // getResult() to the error callback, in the same string form that onError uses for
                // the Throwable's message.
                if((!response.isSuccess()) || (response==null)){
                    mView.getTaskCenterDataError(response.getResult());
                }else{
                    mView.getTaskCenterDataSuccess(response);
                }
            }
        };
        ZPApplication.getInstance().netWorkManager.getTaskCenterData(subscriber,teamId);

    }
}
