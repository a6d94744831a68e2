/*
 * Supplies an IntegralRecordView with two independent results: an integral count and a paged
 * record list. Each method builds its own subscriber and sends the request through the shared
 * network manager. It reports success only when isSuccess() is true and content is non-null.
 * Otherwise the matching error callback gets getResult(), or the fixed Chinese "network request
 * failed" text when the request throws.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.IntegralRecordData;
import pelvevio.zpchat.model.mine.MyIntegralCountData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.IntegralRecordView;

public class IntegralRecordPresenter {

    private IntegralRecordView view;

    public IntegralRecordPresenter(IntegralRecordView view){
        this.view = view;
    }

    public void getMyIntegralCount(){
        NetSubscriber<Response<MyIntegralCountData>> subscriber = new NetSubscriber<Response<MyIntegralCountData>>(){

            @Override
            public void onNext(Response<MyIntegralCountData> data) {
                if(!data.isSuccess() || data.getContent() == null){
                    view.getMyIntegralCountError(data.getResult());
                }else {
                    view.getMyIntegralCountSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getMyIntegralCountError("网络请求失败");
            }
        };

        ZPApplication.getInstance().netWorkManager.getMyIntegralCount(subscriber);
    }

    /**
     * This method and getMyIntegralCount share no state beyond the view, so they may be called in
     * any order; each result arrives only through its own pair of callbacks.
     */
    public void getIntegralRecord(int page,int per_page){
        NetSubscriber<Response<IntegralRecordData>> subscriber = new NetSubscriber<Response<IntegralRecordData>>(){

            @Override
            public void onNext(Response<IntegralRecordData> data) {
                if(!data.isSuccess() || data.getContent() == null){
                    view.getIntegralRecordError(data.getResult());
                }else {
                    view.getIntegralRecordSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getIntegralRecordError("网络请求失败");
            }
        };

        // The fourth argument to getIntegralRecord is always null from this presenter, and page
        // and per_page pass through unchanged.
        ZPApplication.getInstance().netWorkManager.getIntegralRecord(subscriber,page,per_page,null);
    }
}
