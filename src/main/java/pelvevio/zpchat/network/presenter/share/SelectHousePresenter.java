/*
 * Makes the same two requests as the poster creation flow, poster data and image generation, but
 * reports to a SelectHouseView. The image request also carries a caller-chosen list item through
 * to its result. Each call builds its own subscriber and hands it to the application-wide network
 * manager.
 */
package pelvevio.zpchat.network.presenter.share;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.share.CreatePosterData;
import pelvevio.zpchat.model.share.PosterAddListData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.share.SelectHouseView;

public class SelectHousePresenter {
    private SelectHouseView mView;

    public SelectHousePresenter(SelectHouseView selectHouseView) {
        this.mView = selectHouseView;
    }

    /**
     * 生成海报
     */
    public void getPosterData(int shareSourceId, int shareObjectId) {

        NetSubscriber subscriber = new NetSubscriber<Response<CreatePosterData>>() {
            @Override
            public void onNext(Response<CreatePosterData> response) {
                // Success here depends on isSuccess() alone and ret is ignored, while the image
                // request below also requires ret == 0.
                if (response.isSuccess()) {
                    mView.getCreatePostSuccess(response);
                } else {
                    mView.getCreatePostError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getCreatePostError("网络请求出错");
            }
        };
        ZPApplication.getInstance().netWorkManager.getCreatePost(subscriber, shareSourceId, shareObjectId);
    }

    /**
     * 生成图片
     */
    public void postCreateImage(String sharePoster,PosterAddListData beanData) {
        NetSubscriber subscriber = new NetSubscriber<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                if (response.isSuccess() && response.getRet() == 0) {
                    mView.postCreateImageSuccess(response.getContent(),beanData);
                } else {
                    mView.postCreateImageError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postCreateImageError("网络请求出错");
            }
        };
        ZPApplication.getInstance().netWorkManager.postCreateImage(subscriber, sharePoster);
    }
}
