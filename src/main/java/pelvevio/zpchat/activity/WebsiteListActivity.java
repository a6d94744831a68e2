/*
 * Shows the city sites the server offers and lets the user switch the app's current site.
 * WebsiteListPresenter delivers the sites in groups, and the success callback flattens the groups
 * into siteList for the adapter. A tap stores the chosen site id in ZPApplication.websiteId, posts
 * a LocationEvent over HermesEventBus with the cleaned site name, and closes the screen.
 */
package pelvevio.zpchat.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.WebsiteListRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.event.LocationEvent;
import pelvevio.zpchat.model.WebsiteListBean;
import pelvevio.zpchat.network.presenter.WebsiteListPresenter;
import pelvevio.zpchat.network.view.WebsiteListView;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 城市站点列表：选中的站点成为 ZPApplication.websiteId，并通过 LocationEvent 告诉发现页
 */
public class WebsiteListActivity extends BaseActivity implements WebsiteListView {

    private WebsiteListPresenter presenter;
    private WebsiteListRvAdapter adapter;
    /**
     * The click handler indexes this list by adapter position, so it must match what the adapter
     * shows. It is changed only in getWebsiteListSuccess, which notifies the adapter right after.
     */
    private List<WebsiteListBean.SiteListBean> siteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_list);
        setTitleStr("选择城市");

        RecyclerView recyclerView = findViewById(R.id.website_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WebsiteListRvAdapter(siteList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                WebsiteListBean.SiteListBean site = siteList.get(position);
                // websiteId is set before the event is posted, so any receiver that reads it sees
                // the new site.
                ZPApplication.websiteId = site.getSiteID();
                // FindFragment compares the title with the site name without "站" and shows it as
                // the city label.
                LocationEvent event = new LocationEvent();
                // Example: a site named "杭州站" becomes "杭州". Every 站 in the name is removed, and
                // then surrounding spaces are trimmed.
                event.setWebSiteTitle(site.getSiteName().replace("站", "").trim());
                HermesEventBus.getDefault().post(event);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);

        presenter = new WebsiteListPresenter(this);
        presenter.getWebsitesData();
    }

    @Override
    public void getWebsiteListSuccess(List<WebsiteListBean> response) {
        // A null response leaves the list empty instead of keeping the previous sites.
        siteList.clear();
        // The groups (one per first letter) are shown as one list, in the server's order.
        if (response != null) {
            for (WebsiteListBean group : response) {
                if (group.getSiteList() != null) {
                    siteList.addAll(group.getSiteList());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getWebsiteListError(String error) {
        // On error the list keeps the sites it showed before; only the message is shown.
        ToastUtil.showShort(this, error);
    }
}
