/*
 * Receives the news type request's outcome: a typed response on success, or an error message.
 */
package pelvevio.zpchat.network.view.news;

import pelvevio.zpchat.model.news.NewsTypeData;
import pelvevio.zpchat.network.Response;

public interface NewsTypeView {
    void getNewsTypeSuccess(Response<NewsTypeData> response);
    void getNewsTypeError(String msg);

}
