/*
 * Binds each site entry of a website list to a row that shows only its site name.
 */
package pelvevio.zpchat.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.WebsiteListBean;

public class WebsiteListRvAdapter extends BaseQuickAdapter<WebsiteListBean.SiteListBean, BaseViewHolder> {
    public WebsiteListRvAdapter(@Nullable List<WebsiteListBean.SiteListBean> data) {
        super(R.layout.item_website_list_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebsiteListBean.SiteListBean item) {
        helper.setText(R.id.item_tv, item.getSiteName());
    }
}
