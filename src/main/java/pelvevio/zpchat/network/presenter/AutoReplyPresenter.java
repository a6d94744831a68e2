/*
 * Drives the auto-reply settings: it fetches greetings and the paged rule list, and posts switch
 * changes, the default reply, a deletion and a whole-set change, each through the application's
 * shared network manager. Every method builds its own anonymous NetSubscriber, so calls are
 * independent and share no state but the view. The two fetches treat isSuccess() alone as success,
 * while every post also requires getRet() to be 0. Network errors arrive in onError and are passed
 * on as the exception message.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.AutoReplyGreetingsData;
import pelvevio.zpchat.model.AutoReplyListData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.AutoReplyView;

public class AutoReplyPresenter {

    /**
     * Set once by the constructor and written to by every subscriber this class creates.
     */
    private AutoReplyView view;

    public AutoReplyPresenter(AutoReplyView view) {
        this.view = view;
    }

    public void getAutoReplyGreetings(String token){
        NetSubscriber subscriber = new NetSubscriber <AutoReplyGreetingsData>(){
            @Override
            public void onNext(AutoReplyGreetingsData data) {
                // Only isSuccess() decides here; unlike the post methods below, getRet() is not
                // consulted.
                if(data.isSuccess() && data != null){
                    view.getAutoReplyGreetingsSuccess(data);
                } else{
                    view.getAutoReplyGreetingsError(data.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getAutoReplyGreetingsError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.getAutoReplyGreetings(subscriber,token);
    }

    public void postGreetingsSwitch(String token){
        NetSubscriber subscriber = new NetSubscriber <Response>(){
            @Override
            public void onNext(Response response) {
                // Both conditions must hold: a reply with isSuccess() true but ret 1 goes to
                // postGreetingsSwitchError with its getResult() text.
                if(response.isSuccess() && response.getRet() == 0){
                    view.postGreetingsSwitchSuccess(response);
                } else{
                    view.postGreetingsSwitchError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postGreetingsSwitchError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.postGreetingsSwitch(subscriber,token);
    }

    /**
     * page and pageSize go straight to the network manager with the token; no paging state is kept
     * here, so the caller tracks which page it asked for.
     */
    public void getAutoReplyList(String token, int page, int pageSize){
        NetSubscriber subscriber = new NetSubscriber <AutoReplyListData>(){
            @Override
            public void onNext(AutoReplyListData data) {
                if(data.isSuccess() && data != null){
                    view.getAutoReplyListSuccess(data);
                } else{
                    view.getAutoReplyListError(data.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getAutoReplyListError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.getAutoReplyList(subscriber,token, page, pageSize);
    }

    /**
     * Same success rule as postGreetingsSwitch; only the network call and the view callbacks
     * differ.
     */
    public void postKeyTotalSwitch(String token){
        NetSubscriber subscriber = new NetSubscriber <Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() == 0){
                    view.postKeyTotalSwitchSuccess(response);
                } else{
                    view.postKeyTotalSwitchError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postKeyTotalSwitchError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.postKeyTotalSwitch(subscriber,token);
    }

    public void postKeyItemSwitch(String token){
        NetSubscriber subscriber = new NetSubscriber <Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() == 0){
                    view.postKeyItemSwitchSuccess(response);
                } else{
                    view.postKeyItemSwitchError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postKeyItemSwitchError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.postKeyItemSwitch(subscriber,token);
    }

    /**
     * Unlike most methods here, no onComplete override is given, so completion is left to whatever
     * NetSubscriber does by default.
     */
    public void postAutoReplyDefault(String token){
        NetSubscriber subscriber = new NetSubscriber <Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() == 0){
                    view.postAutoReplyDefaultSuccess(response);
                } else{
                    view.postAutoReplyDefaultError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postAutoReplyDefaultError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.postAutoReplyDefault(subscriber,token);
    }

    /**
     * This deletion reports through postAutoReplyDefaultSuccess and postAutoReplyDefaultError, the
     * callbacks postAutoReplyDefault also uses, so any change to those view methods affects both
     * requests.
     */
    public void postDeleteAutoReply(String token){
        NetSubscriber subscriber = new NetSubscriber <Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() == 0){
                    view.postAutoReplyDefaultSuccess(response);
                } else{
                    view.postAutoReplyDefaultError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postAutoReplyDefaultError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.postDeleteAutoReply(subscriber, token);
    }

    /**
     * The reply carries a String payload and the request goes to the network manager's
     * postAllReplySetChange; as with the other posts, ret must be 0 for success.
     */
    public void postAllAutoReply(String token){
        NetSubscriber subscriber = new NetSubscriber <Response<String>>(){
            @Override
            public void onNext(Response<String> response) {
                if(response.isSuccess() && response.getRet() == 0){
                    view.postAllAutoReplySuccess(response);
                } else{
                    view.postAllAutoReplyError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postAllAutoReplyError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.postAllReplySetChange(subscriber, token);
    }

}
