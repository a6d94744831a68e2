/*
 * Fetches hot search keywords and paged house search results from two backends and reports each
 * result to a MapFindHouseSearchView. The "New" methods use the application instance's
 * netWorkManager, and the "Zpb" methods use the static netWorkManagerZpb. Every method builds its
 * own subscriber, so calls do not share state apart from the view. Each method has its own pair of
 * Success and Error callbacks on the view. Success always means isSuccess() is true and the
 * content is non-null; the ret code is not checked.
 */
package pelvevio.zpchat.network.presenter.map;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.map.MapFindHouseOptionData;
import pelvevio.zpchat.model.map.MapSearchNewHouseListData;
import pelvevio.zpchat.model.map.SearchHouseListZpbBean;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.map.MapFindHouseSearchView;

public class MapFindHouseSearchPresenter {

    private MapFindHouseSearchView view;

    public MapFindHouseSearchPresenter(MapFindHouseSearchView view) {
        this.view = view;
    }

    public void getNewHotKeyWords() {
        // Hot keywords come from the same map-option endpoint that MapFindHousePresenter uses for
        // options. Here the response goes to the hot-keyword callbacks instead.
        NetSubscriber<Response<MapFindHouseOptionData>> loadingSubscriber = new NetSubscriber<Response<MapFindHouseOptionData>>() {
            @Override
            public void onNext(Response<MapFindHouseOptionData> resp) {
                // A successful response with null content counts as an error, and the server's
                // result text is forwarded.
                if (resp.isSuccess() && resp.getContent() != null) {
                    view.getNewHotKeyWordsSuccess(resp);
                }else {
                    view.getNewHotKeyWordsError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any Throwable is reduced to the fixed network-failure message, and the exception
                // is dropped.
                view.getNewHotKeyWordsError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.
                getMapFindHouseOption(loadingSubscriber, ZPApplication.websiteId);
    }

    public void getNewSearchHouseList(int curPage, int bookType,String key) {
        NetSubscriber<Response<MapSearchNewHouseListData>> loadingSubscriber = new NetSubscriber<Response<MapSearchNewHouseListData>>() {
            @Override
            public void onNext(Response<MapSearchNewHouseListData> resp) {
                if (resp.isSuccess() && resp.getContent() != null) {
                    view.getNewSearchHouseListSuccess(resp);
                }else {
                    view.getNewSearchHouseListError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getNewSearchHouseListError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // curPage, bookType and key are forwarded unchanged. No page range or empty key is checked
        // here.
        ZPApplication.getInstance().netWorkManager.getSearchHouseList(loadingSubscriber, curPage,bookType,key);
    }

    public void getZpbHotKeyWords(int locationId) {
        NetSubscriber<Response<List<SearchHouseListZpbBean>>> loadingSubscriber = new NetSubscriber<Response<List<SearchHouseListZpbBean>>>() {
            @Override
            public void onNext(Response<List<SearchHouseListZpbBean>> resp) {
                if (resp.isSuccess() && resp.getContent() != null) {
                    view.getZpbHotKeyWordsSuccess(resp);
                }else {
                    view.getZpbHotKeyWordsError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getZpbHotKeyWordsError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // The hot-keyword lookup on the Zpb backend sends the current websiteId together with the
        // caller's locationId.
        ZPApplication.netWorkManagerZpb.getZpbSearchHotKeyWords(loadingSubscriber, ZPApplication.websiteId,locationId);
    }

    public void getZpbSearchHouseList(int curPage, int bookType,String key) {
        NetSubscriber<Response<List<SearchHouseListZpbBean>>> loadingSubscriber = new NetSubscriber<Response<List<SearchHouseListZpbBean>>>() {
            @Override
            public void onNext(Response<List<SearchHouseListZpbBean>> resp) {
                if (resp.isSuccess() && resp.getContent() != null) {
                    view.getZpbSearchHouseListSuccess(resp);
                }else {
                    view.getZpbSearchHouseListError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getZpbSearchHouseListError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // Takes the same arguments as getNewSearchHouseList but goes to the other backend. It
        // expects a list of SearchHouseListZpbBean, so an empty list still counts as a success.
        ZPApplication.netWorkManagerZpb.getZpbSearchHouseList(loadingSubscriber, curPage,bookType,key);
    }
}
