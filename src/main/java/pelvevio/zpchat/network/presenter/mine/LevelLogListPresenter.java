/*
 * Fetches a page of level dynamic entries for userId, with page and pageSize picking the slice,
 * and reports it to a LevelLogListView. A new subscriber per call forwards a Response with
 * isSuccess() true to getLevelLogListSuccess. A false flag sends its getResult() text to
 * getLevelLogListError, and an onError Throwable sends its getMessage() there.
 */
package pelvevio.zpchat.network.presenter.mine;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.PersonalLevelDynamicData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.LevelLogListView;

public class LevelLogListPresenter {
    private LevelLogListView mView;

    public LevelLogListPresenter(LevelLogListView view){
        this.mView = view;
    }

    public void getLevelDynamicList(int userId, int page, int pageSize){
        NetSubscriber<Response<PersonalLevelDynamicData>> subscriber = new NetSubscriber<Response<PersonalLevelDynamicData>>(){

            @Override
            public void onNext(Response<PersonalLevelDynamicData> data) {
                if(!data.isSuccess() || data == null){
                    mView.getLevelLogListError(data.getResult());
                }else {
                    mView.getLevelLogListSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getLevelLogListError(e.getMessage());
            }
        };

        ZPApplication.getInstance().netWorkManager.getLevelDynamicList(subscriber,userId,page,pageSize);
    }
}
