/*
 * Fetches the level page data, with no parameters, through the shared network manager and reports
 * it to a MyLevelPageView. The one-off subscriber sends a Response whose isSuccess() is true to
 * getMyLevelDataSuccess. Otherwise getMyLevelDataError receives the Response's getResult() text,
 * or the Throwable's message when the request fails with an error.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.MyLevelPageData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.MyLevelPageView;

public class MyLevelPagePresenter {
    private MyLevelPageView mView;

    public MyLevelPagePresenter(MyLevelPageView view){
        this.mView = view;
    }

    public void getMyLevelPageData(){
        NetSubscriber<Response<MyLevelPageData>> subscriber = new NetSubscriber<Response<MyLevelPageData>>(){

            @Override
            public void onNext(Response<MyLevelPageData> data) {
                if(!data.isSuccess() || data == null){
                    mView.getMyLevelDataError(data.getResult());
                }else {
                    mView.getMyLevelDataSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getMyLevelDataError(e.getMessage());
            }
        };

        ZPApplication.getInstance().netWorkManager.getMyLevelPageData(subscriber);
    }
}
