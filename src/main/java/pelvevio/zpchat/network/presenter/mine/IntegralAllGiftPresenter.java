/*
 * Serves a gift list screen with two requests that both report to an IntegralAllGiftView: one
 * fetches the filter criteria for a type, the other a filtered, paged list of gifts. Each method
 * creates its own subscriber and hands it to the shared network manager. Failures reach the view
 * as text. That text is the Response's getResult() when the flag is false, or the fixed Chinese
 * "network error" string for any thrown error, so the Throwable's own message is never shown.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.AllPageGiftData;
import pelvevio.zpchat.model.mine.IntegralSearchCriteriaData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.IntegralAllGiftView;

public class IntegralAllGiftPresenter {
    private IntegralAllGiftView view;

    public IntegralAllGiftPresenter(IntegralAllGiftView view){
        this.view = view;
    }

    public void getIntegralSearchCriteria(int type){
        NetSubscriber<Response<IntegralSearchCriteriaData>> subscriber = new NetSubscriber<Response<IntegralSearchCriteriaData>>(){


            @Override
            public void onNext(Response<IntegralSearchCriteriaData> data) {
                // Success here also requires a non-null content body, so a success-flagged
                // Response carrying no criteria still takes the error path.
                if(!data.isSuccess() ||data.getContent() == null){
                    view.getIntegralSearchCriteriaError(data.getResult());
                }else {
                    view.getIntegralSearchCriteriaSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getIntegralSearchCriteriaError("网络错误");
            }

            @Override
            public void onComplete() {

            }
        };

        ZPApplication.getInstance().netWorkManager.getIntegralSearchCriteria(subscriber,type);
    }

    public void getIntegralAllGift(int page,int per_page, String gift_type,String integral,int type,String group_name){

        NetSubscriber<Response<AllPageGiftData>> subscriber = new NetSubscriber<Response<AllPageGiftData>>(){

            @Override
            public void onNext(Response<AllPageGiftData> data) {
                // Unlike the criteria request, content is not checked, so a successful Response
                // with null content still reaches getIntegralAllGiftSuccess.
                if(!data.isSuccess()){
                    view.getIntegralAllGiftError(data.getResult());
                }else {
                    view.getIntegralAllGiftSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getIntegralAllGiftError("网络错误");
            }

            @Override
            public void onComplete() {

            }
        };

        ZPApplication.getInstance().netWorkManager.getIntegralAllGift(subscriber,page,per_page,gift_type,integral,type,group_name);
    }

}
