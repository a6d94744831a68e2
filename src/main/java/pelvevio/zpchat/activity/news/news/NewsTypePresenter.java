/*
 * Fetches the list of news categories and forwards it to the attached view, reporting a message
 * instead when the request fails.
 */
package pelvevio.zpchat.activity.news.news;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.news.NewsTypeData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.news.NewsTypeView;

public class NewsTypePresenter {
    private NewsTypeView view;
    public NewsTypePresenter(NewsTypeView view){
        this.view = view;
    }

    public void getNewsType(){
        NetSubscriber<Response<NewsTypeData>> subscriber = new NetSubscriber<Response<NewsTypeData>>() {
            @Override
            public void onNext(Response<NewsTypeData> response) {
                // A success response that carries no content is also treated as an error and
                // reported with its result text.
                if (response.isSuccess() && response.getContent()!= null) {
                    view.getNewsTypeSuccess(response);
                } else {
                    view.getNewsTypeError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures get a fixed message rather than the exception text.
                view.getNewsTypeError("网络错误");
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.getNewsType(subscriber);
    }
}
