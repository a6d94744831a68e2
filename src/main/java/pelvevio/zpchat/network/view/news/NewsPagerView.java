/*
 * Receives the news list request's outcome: a typed response on success, or an error message.
 */
package pelvevio.zpchat.network.view.news;

import pelvevio.zpchat.model.news.NewsListData;
import pelvevio.zpchat.network.Response;

public interface NewsPagerView {
    void getNewsListSuccess(Response<NewsListData> response);
    void getNewsListError(String msg);

}
