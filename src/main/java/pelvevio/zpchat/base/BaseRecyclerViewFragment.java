/*
 * BaseFragment for list screens: the fragment counterpart of HomeBaseRecyclerViewActivity (list,
 * paging fields, status footer, refresh and load-more wiring, posting dialog) with lazy loading:
 * onNetworkLazyLoad runs once, when the fragment's view exists and it is first visible.
 */
package pelvevio.zpchat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import pelvevio.zpchat.R;
import pelvevio.zpchat.interfaces.IRefreshTopMoreListener;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.v7.FooterStatusView;
import pelvevio.zpchat.v7.HeaderRefreshView;
import pelvevio.zpchat.v7.RecyclerViewWrap;

/**
 * Subclasses must implement createView and onNetworkLazyLoad. The refresh, load-more, item-click
 * and footer-click callbacks below do nothing by default, so a subclass overrides only the ones it
 * wires up.
 */
public abstract class BaseRecyclerViewFragment extends BaseFragment implements IRefreshTopMoreListener,
        BaseAdapter.OnItemClickListener, FooterStatusView.OnFooterViewClickListener {

    protected RecyclerViewWrap recyclerview;
    /**
     * Neither field is read or written in this class; subclasses keep paging state in them.
     */
    protected int page;
    protected boolean is_last_page;
    protected LinearLayout loadview_ll;
    protected FooterStatusView footer_status_view;
    protected int footer_params_width = 0;
    protected int footer_params_height = 0;
    /**
     * lazy_loaded never resets, so onNetworkLazyLoad runs at most once per fragment instance, even
     * when the view is built again.
     */
    private boolean view_created;
    private boolean lazy_loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // findViewById returns null when the layout has no loadview_ll.
        loadview_ll = view.findViewById(R.id.loadview_ll);
        // This flag must be set before lazyLoad runs. Otherwise a fragment that is already visible
        // when its view is built would wait for the next visibility change.
        view_created = true;
        lazyLoad();
        return view;
    }

    /**
     * Builds (or returns the kept) root view of this fragment.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Runs the first network load, once, when the fragment is first shown.
     */
    public abstract void onNetworkLazyLoad();

    /**
     * A pager may call this before onCreateView; lazyLoad then does nothing until view_created is
     * true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * This covers fragments shown and hidden by a transaction rather than by a pager.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoad();
    }

    private void lazyLoad() {
        // All four conditions must hold. For example, a hidden fragment whose view exists stays
        // unloaded until onHiddenChanged(false) arrives.
        if (view_created && !lazy_loaded && getUserVisibleHint() && !isHidden()) {
            lazy_loaded = true;
            onNetworkLazyLoad();
        }
    }

    public boolean isEmpty(Object o) {
        return CommonUtils.isEmpty(o);
    }

    public void setViewVisible(View view, boolean... visible) {
        CommonUtils.setViewVisible(view, visible);
    }

    /**
     * Wires this fragment as both refresh and load-more listener; pull-to-refresh starts on and
     * load-more starts off.
     */
    protected void setRefreshLister(RecyclerViewWrap view) {
        HeaderRefreshView headerRefreshView = new HeaderRefreshView(context);
        headerRefreshView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.getDimen_(context, R.dimen.x200)));
        view.setRefreshHeaderView(headerRefreshView);
        view.setOnRefreshListener(this);
        view.setOnLoadMoreListener(this);
        view.setLoadMoreEnabled(false);
        view.setRefreshEnabled(true);
    }

    /**
     * Creates the status footer and adds it to the list on the first call only. Later calls resize
     * it when the width or height differs from the stored values, then set its status and end
     * text.
     */
    protected void addFooterView(int status, int width, int footerViewHeight, String endStatusString) {
        int h = footerViewHeight;
        // -1 sizes the footer to the list's own height.
        if (h == -1) {
            h = recyclerview.getMeasuredHeight();
            // Before layout the list measures 0, so the footer falls back to MATCH_PARENT.
            if (h <= 0) {
                h = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        if (null == footer_status_view) {
            footer_status_view = new FooterStatusView(context);
            footer_params_width = width;
            footer_params_height = h;
            footer_status_view.setLayoutParams(new RecyclerView.LayoutParams(width, h));
            recyclerview.addFooterView(footer_status_view);
            footer_status_view.setOnFooterViewClickListener(this);
        }
        // For example, a first call with -1 before layout stores a height of MATCH_PARENT. A later
        // call with -1, once the list measures 800, gives h = 800, so the footer is resized to
        // 800.
        if (width != footer_params_width || h != footer_params_height) {
            footer_params_width = width;
            footer_params_height = h;
            ViewGroup.LayoutParams layoutParams = footer_status_view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = h;
            footer_status_view.setLayoutParams(layoutParams);
        }
        // The status is applied on every call, including the call that created the footer.
        footer_status_view.setViewStatusChange(status, endStatusString);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore(View view) {

    }

    @Override
    public void onItemClick(View view, int position, int... type) {

    }

    @Override
    public void onFooterEmptyClick(View v) {

    }

    @Override
    public void onFooterEndClick(View v) {

    }

    @Override
    public void onFooterErrorClick(View v) {

    }
}
