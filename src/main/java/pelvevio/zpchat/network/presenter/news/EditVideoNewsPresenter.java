/*
 * Issues three network requests for the video news editing screen: looking up bound houses,
 * posting the news and uploading a Base64 cover. Each outcome goes back to the single
 * EditVideoNewsView given at construction. Each method builds a fresh subscriber, hands it and its
 * arguments to the application-wide network manager, and returns at once. The view later receives
 * the matching success or error callback for that request. A response counts as success only when
 * isSuccess() is true and getRet() equals 0.
 */
package pelvevio.zpchat.network.presenter.news;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.model.file.Base64FileData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.news.EditVideoNewsView;

public class EditVideoNewsPresenter {

    /**
     * Target of every callback in this presenter; it is assigned only in the constructor and used
     * by all three requests.
     */
    private EditVideoNewsView mView;

    public EditVideoNewsPresenter(EditVideoNewsView view) {
        this.mView = view;
    }


    /**
     * 获取绑定的楼盘
     *
     * @param bindType 绑定类型
     * @param pageSize
     * @param keyword
     */
    public void getBindHouses(int bindType, int pageSize, String keyword) {
        NetSubscriber subscriber = new NetSubscriber<Response<BindHouseData>>() {
            @Override
            public void onNext(Response<BindHouseData> response) {
                // Both checks must pass. A response with isSuccess() true but a non-zero ret still
                // takes the error path, carrying the server's result text.
                if (response.isSuccess() && response.getRet() == 0) {
                    mView.getBindHousesSuccess(response);
                } else {
                    mView.getBindHousesError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped. The view only gets this fixed message, so different
                // transport failures look the same to it.
                mView.getBindHousesError("网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.getBindHouses(subscriber, bindType, pageSize, keyword);
    }

    /**
     * 发送动态信息
     *
     * @param json
     */
    public void postPersonalNews(String json) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.isSuccess() && response.getRet() == 0) {
                    mView.postPersonalNewsSuccess(response);
                } else {
                    mView.postPersonalNewsError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postPersonalNewsError("网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.postPersonalNews(subscriber, json);
    }

    /**
     * 封面Base存储
     *
     * @param json
     */
    public void postBase64(String json) {
        // The view receives the whole Response, so it must read the stored file data out of the
        // Base64FileData content itself.
        NetSubscriber subscriber = new NetSubscriber<Response<Base64FileData>>() {
            @Override
            public void onNext(Response<Base64FileData> response) {
                if (response.isSuccess() && response.getRet() == 0) {
                    mView.postBase64Success(response);
                } else {
                    mView.postBase64Error(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postBase64Error("网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.postBase64(subscriber, json);
    }
}
