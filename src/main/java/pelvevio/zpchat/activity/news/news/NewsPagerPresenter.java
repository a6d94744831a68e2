/*
 * Requests a page of news items for the given category and filter values and reports the outcome
 * to the attached view. A successful response is passed through whole. A server-side failure or a
 * transport error becomes an error message instead.
 */
package pelvevio.zpchat.activity.news.news;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.news.NewsListData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.news.NewsPagerView;

public class NewsPagerPresenter {

    private NewsPagerView view;

    public NewsPagerPresenter(NewsPagerView view) {
        this.view = view;
    }

    /**
     * All seven arguments go unchanged to the application's network manager. The subscriber built
     * here only routes the result to the view, and completion does nothing.
     */
    public void getNewsList(int category, int page, int pageSize, int hotStatus, int orderType, String id, String uid) {
        NetSubscriber<Response<NewsListData>> subscriber = new NetSubscriber<Response<NewsListData>>() {
            @Override
            public void onNext(Response<NewsListData> response) {
                if (response.isSuccess()) {
                    view.getNewsListSuccess(response);
                } else {
                    view.getNewsListError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getNewsListError("网络错误");
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.getNewsList(subscriber, category, page, pageSize, hotStatus, orderType, id, uid);
    }


}
