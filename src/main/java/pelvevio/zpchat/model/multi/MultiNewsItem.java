package pelvevio.zpchat.model.multi;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import pelvevio.zpchat.model.ad.ListAdBean;
import pelvevio.zpchat.model.news.NewsListData;

/**
 * One row of the news list: an article (item types 1 to 3, by picture layout) or a list ad
 * (item type 4).
 */
public class MultiNewsItem implements MultiItemEntity {
    private int itemType;
    private NewsListData.DataListBean newsItemBean;
    private ListAdBean listAdBean;

    public MultiNewsItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public NewsListData.DataListBean getNewsItemBean() {
        return newsItemBean;
    }

    public void setNewsItemBean(NewsListData.DataListBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }

    public ListAdBean getListAdBean() {
        return listAdBean;
    }

    public void setListAdBean(ListAdBean listAdBean) {
        this.listAdBean = listAdBean;
    }
}
