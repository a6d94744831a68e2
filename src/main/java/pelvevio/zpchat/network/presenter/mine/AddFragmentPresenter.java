/*
 * Loads a page of auto-reply settings and posts a change to one setting, reporting each outcome to
 * an AddFragmentView. Both requests go through the shared network manager on ZPApplication, with a
 * fresh subscriber per call. Each subscriber sends a success-flagged Response to the view's
 * success callback. Anything else, a false flag or a Throwable, goes to the error callback as a
 * string.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.AddFragmentData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.AddFragmentView;

public class AddFragmentPresenter {
    AddFragmentView mView;

    public AddFragmentPresenter(AddFragmentView view){
        this.mView = view;
    }

    /**
     * page and per_page select the slice of the list, while isDefault and status are passed to
     * getMyAutoReplySet unchanged as strings.
     */
    public void getAutoReplySet(int page,int per_page,String isDefault,String status){
        NetSubscriber<Response<AddFragmentData>> subscriber = new NetSubscriber<Response<AddFragmentData>>(){
            @Override
            public void onNext(Response<AddFragmentData> response) {
                if(!response.isSuccess() || response == null){
                    mView.getAutoReplySetError(response.getResult());
                }else {
                    mView.getAutoReplySetSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getAutoReplySetError(e.getMessage());
            }
        };

        ZPApplication.getInstance().netWorkManager.getMyAutoReplySet(subscriber,page,per_page,isDefault,status);
    }

    /**
     * position is captured by the anonymous subscriber and echoed back in both the success and the
     * error callback, so each result can be matched to the row it was made for.
     */
    public void postSingleReplySetChange(String json, final int position){
        NetSubscriber<Response<String>> subscriber = new NetSubscriber<Response<String>>(){
            @Override
            public void onNext(Response<String> response) {
                if(!response.isSuccess() || response == null){
                    mView.postSingleReplySetChangeError(response.getResult(),position);
                }else {
                    mView.postSingleReplySetChangeSuccess(response,position);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postSingleReplySetChangeError(e.getMessage(),position);
            }
        };

        // Only the JSON body goes to the server. position stays on the client, for the callbacks only.
        ZPApplication.getInstance().netWorkManager.postSingleReplySetChange(subscriber,json);
    }
}
