/*
 * Fetches one page of rush-answer list data for a token and forwards the reply to an AnswerView,
 * choosing the success or error callback from the reply's own isSuccess() flag.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.RushAnswerListData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.view.AnswerView;

public class AnswerPresenter {

    private AnswerView view;

    public AnswerPresenter(AnswerView view) {
        this.view = view;
    }

    /**
     * page and pageSize go to the network manager unchanged; no range check is made here.
     */
    public void getRushAnswerList(String token, int page, int pageSize){
        NetSubscriber subscriber = new NetSubscriber <RushAnswerListData>(){
            @Override
            public void onNext(RushAnswerListData data) {
                if(data.isSuccess()){
                    view.getRushAnswerListSuccess(data);
                } else{
                    // A reply that arrives but is not a success passes its getResult() text to the
                    // same error callback that network failures use.
                    view.getRushAnswerListError(data.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getRushAnswerListError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.getRushAnswerList(subscriber,token, page, pageSize);
    }

}
