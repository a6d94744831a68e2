/*
 * Drives the screen for composing a personal news post: it fetches the class and tag lists, pages
 * through bindable houses, uploads files and submits the post, each through the application-wide
 * network manager. Each public method builds a one-shot subscriber, hands it to the matching
 * network manager call and returns at once; the reply arrives later in onNext or onError. A reply
 * counts as success only when isSuccess() is true and getRet() is 0, and then the whole Response
 * goes to the view's success callback; otherwise its Result text goes to the error callback.
 * Transport failures drop the exception and report a fixed network-failure message.
 */
package pelvevio.zpchat.network.presenter;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.BindHouseData;
import pelvevio.zpchat.model.PersonalNewsClassBean;
import pelvevio.zpchat.model.PersonalNewsTagBean;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.EditPersonalNewsView;

public class EditPersonalNewsPresenter {

    /**
     * Target of every success and error callback; assigned once in the constructor, so all
     * requests from this presenter report to the same view.
     */
    private EditPersonalNewsView view;

    public EditPersonalNewsPresenter(EditPersonalNewsView view) {
        this.view = view;
    }

    /**
     * start is forwarded unchanged to the network manager, and the list in the reply reaches the
     * view still wrapped in its Response.
     */
    public void getPersonalNewsClass(final int start) {
        NetSubscriber subscriber = new NetSubscriber<Response<List<PersonalNewsClassBean>>>() {
            @Override
            public void onNext(Response<List<PersonalNewsClassBean>> personalNewsClassBeanResponse) {
                // Both flags must agree: a reply with Success true but a non-zero ret is still
                // routed to the error callback, carrying the server's Result text.
                if (personalNewsClassBeanResponse.isSuccess() && personalNewsClassBeanResponse.getRet() == 0) {
                    view.getPersonalNewsClassSuccess(personalNewsClassBeanResponse);
                } else {
                    view.getPersonalNewsClassError(personalNewsClassBeanResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is discarded, so the view only sees this fixed message and never
                // the cause.
                view.getPersonalNewsClassError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };

        ZPApplication.getInstance().netWorkManager.getPersonalNewsClass(subscriber, start);
    }

    public void getPersonalNewsTag() {
        NetSubscriber subscriber = new NetSubscriber<Response<List<PersonalNewsTagBean>>>() {
            @Override
            public void onNext(Response<List<PersonalNewsTagBean>> personalNewsTagBeanResponse) {
                // Same acceptance rule as the class request; an empty tag list with ret 0 still
                // counts as success.
                if (personalNewsTagBeanResponse.isSuccess() && personalNewsTagBeanResponse.getRet() == 0) {
                    view.getPersonalNewsTagSuccess(personalNewsTagBeanResponse);
                } else {
                    view.getPersonalNewsTagError(personalNewsTagBeanResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getPersonalNewsTagError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };

        ZPApplication.getInstance().netWorkManager.getPersonalNewsTag(subscriber);
    }

    /**
     * pageIndex, pageSize and key are passed straight through; no range or null check happens
     * here.
     */
    public void getBindHouses(int pageIndex, int pageSize, String key) {
        NetSubscriber subscriber = new NetSubscriber<Response<BindHouseData>>() {
            @Override
            public void onNext(Response<BindHouseData> bindHouseDataResponse) {
                if (bindHouseDataResponse.isSuccess() && bindHouseDataResponse.getRet() == 0) {
                    view.getBindHousesSuccess(bindHouseDataResponse);
                } else {
                    view.getBindHousesError(bindHouseDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getBindHousesError("网络请求失败");
            }
        };

        ZPApplication.getInstance().netWorkManager.getBindHouses(subscriber, pageIndex, pageSize, key);
    }

    /**
     * param is sent as-is, and the success callback gets the raw Response because this reply has
     * no typed content.
     */
    public void postPersonalNews(String param) {
        NetSubscriber subscriber = new NetSubscriber<Response>() {

            @Override
            public void onNext(Response response) {
                if (response.isSuccess() && response.getRet() == 0) {
                    view.postPersonalNewsSuccess(response);
                } else {
                    view.postPersonalNewsError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postPersonalNewsError("网络请求失败");
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.postPersonalNews(subscriber, param);
    }

    /**
     * content is forwarded as one list in a single call, so the view gets one success or one error
     * for the whole batch, not one per item.
     */
    public void postFile(List<String> content) {
        NetSubscriber subscriber = new NetSubscriber<Response<UploadFileData>>() {
            @Override
            public void onNext(Response<UploadFileData> uploadFileDataResponse) {
                if (uploadFileDataResponse.isSuccess() && uploadFileDataResponse.getRet() == 0) {
                    view.postFileSuccess(uploadFileDataResponse);
                } else {
                    view.postFileError(uploadFileDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postFileError("网络请求失败");
            }
        };
        ZPApplication.getInstance().netWorkManager.postFile(subscriber, content);
    }
}
