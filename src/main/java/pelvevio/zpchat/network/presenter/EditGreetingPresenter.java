/*
 * Posts auto-reply greetings for a token and tells an EditGreetingView the outcome; success needs
 * isSuccess() to be true and getRet() to be 0.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.PostBaseData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.view.EditGreetingView;

public class EditGreetingPresenter {

    private EditGreetingView view;

    public EditGreetingPresenter(EditGreetingView view) {
        this.view = view;
    }

    public void postAutoReplyGreetings(String token){
        // The reply type here is PostBaseData rather than Response, but the same isSuccess(),
        // getRet() and getResult() calls decide the callback.
        NetSubscriber subscriber = new NetSubscriber <PostBaseData>(){
            @Override
            public void onNext(PostBaseData data) {
                if(data.isSuccess() &&data.getRet() == 0){
                    view.postAutoReplyGreetingsSuccess(data);
                }else{
                    view.postAutoReplyGreetingsError(data.getResult());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network errors pass the exception's message, which Throwable allows to be null.
                view.postAutoReplyGreetingsError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.postAutoReplyGreetings(subscriber, token);
    }

}
