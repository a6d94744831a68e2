/*
 * Fetches a list of auto-reply entries through the app-wide network manager and hands the outcome
 * to the AddAutoReplyView given to the constructor. Each call to getReplyAllHouseScreen builds a
 * one-off subscriber. That subscriber sends a successful Response to the success callback, and
 * sends a failed flag or a thrown error to the error callback as a message string.
 */
package pelvevio.zpchat.network.presenter.mine;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.AddAutoReplyData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.AddAutoReplyView;

public class AddAutoReplyPresenter {

    AddAutoReplyView mView;
    public AddAutoReplyPresenter(AddAutoReplyView view){
        this.mView=view;
    }
    public void getReplyAllHouseScreen(){
        NetSubscriber<Response<List<AddAutoReplyData>>> subscriber=new  NetSubscriber<Response<List<AddAutoReplyData>>>(){
            @Override
            public void onError(Throwable e){
                mView.getReplyAllHouseScreenError(e.getMessage());
            }

            @Override
            public void onNext(Response<List<AddAutoReplyData>> response){
                // A Response whose isSuccess() is false is reported by its getResult() text, so
                // the view receives a plain string on both failure paths.
                if((!response.isSuccess()) || (response==null)){
                    mView.getReplyAllHouseScreenError(response.getResult());
                }else{
                    mView.getReplyAllHouseScreenSuccess(response);
                }
            }
        };
        ZPApplication.getInstance().netWorkManager.getReplyAllHouseScreen(subscriber);

    }
}
