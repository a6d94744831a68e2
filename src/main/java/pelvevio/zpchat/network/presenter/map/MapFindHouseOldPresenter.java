/*
 * Sends the old-style map house-search requests and reports each result to a MapFindHouseOldView.
 * Each public method builds its own NetSubscriber, hands it to a network manager and returns at
 * once. The result arrives later through that subscriber, which calls one of the view's paired
 * Success or Error methods. The only state the calls share is the view set in the constructor, so
 * the requests do not depend on each other and may be issued in any order.
 */
package pelvevio.zpchat.network.presenter.map;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.map.MapFindHouseAreaZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseCommunityZpbData;
import pelvevio.zpchat.model.map.MapFindHouseListZpbData;
import pelvevio.zpchat.model.map.MapFindHouseOptionZpbBean;
import pelvevio.zpchat.model.map.MapFindHouseTypeZpbBean;
import pelvevio.zpchat.model.map.WebsiteLatLngData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.map.MapFindHouseOldView;

public class MapFindHouseOldPresenter {

    /**
     * Every subscriber below reports to this view. Only the constructor sets it, so a null view
     * makes the first response throw when a callback uses it.
     */
    private MapFindHouseOldView view;

    public MapFindHouseOldPresenter(MapFindHouseOldView view) {
        this.view = view;
    }

    /**
     * 获取本地最近的中心点经纬度
     */
    public void getWebsiteLatLng() {
        // Each call gets a new subscriber, so overlapping calls report to the view separately.
        // onComplete is empty, so the view hears only from onNext and onError.
        NetSubscriber<Response<WebsiteLatLngData>> loadingSubscriber = new NetSubscriber<Response<WebsiteLatLngData>>() {
            @Override
            public void onNext(Response<WebsiteLatLngData> resp) {
                // A response counts as a success only when isSuccess() is true and ret is 0. For
                // example, isSuccess() true with ret 1 takes the error path, which forwards the
                // server's result text rather than a fixed message.
                if (resp.isSuccess() && resp.getRet() == 0) {
                    view.getWebsiteLatLngSuccess(resp);
                }else {
                    view.getWebsiteLatLngError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any Throwable becomes the same fixed message meaning the network request failed.
                // The exception itself is not passed to the view.
                view.getWebsiteLatLngError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };

        // Unlike the other methods in this class, this request goes through the application
        // instance's netWorkManager rather than the static netWorkManagerZpb, and it sends only
        // the current websiteId.
        ZPApplication.getInstance().netWorkManager.
                getWebsiteLatLng(loadingSubscriber, ZPApplication.websiteId);
    }

    /**
     * 获取地图找房区域
     */
    public void getMapFindHouseArea(final int browseMode) {
        NetSubscriber<Response<List<MapFindHouseAreaZpbBean>>> loadingSubscriber = new NetSubscriber<Response<List<MapFindHouseAreaZpbBean>>>() {
            @Override
            public void onNext(Response<List<MapFindHouseAreaZpbBean>> resp) {
                if (resp.isSuccess() && resp.getRet() == 0) {
                    view.getMapFindHouseAreaSuccess(resp);
                }else {
                    view.getMapFindHouseAreaError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getMapFindHouseAreaError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // browseMode is passed on unchanged, with an empty string before it and the current
        // websiteId after it.
        ZPApplication.netWorkManagerZpb.getMapFindHouseAreaZpb(loadingSubscriber,"",browseMode, ZPApplication.websiteId);
    }

    public void getMapFindHouseOption() {
        NetSubscriber<Response<List<MapFindHouseOptionZpbBean>>> loadingSubscriber = new NetSubscriber<Response<List<MapFindHouseOptionZpbBean>>>() {
            @Override
            public void onNext(Response<List<MapFindHouseOptionZpbBean>> resp) {
                if (resp.isSuccess() && resp.getRet() == 0) {
                    view.getMapFindHouseOptionSuccess(resp);
                }else {
                    view.getMapFindHouseOptionError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getMapFindHouseOptionError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // The option request always sends a fixed 0 alongside the subscriber, so callers cannot
        // choose that value.
        ZPApplication.netWorkManagerZpb.getMapFindHouseOptionZpb(loadingSubscriber,0);
    }

    public void getHouseType() {
        NetSubscriber<Response<List<MapFindHouseTypeZpbBean>>> loadingSubscriber = new NetSubscriber<Response<List<MapFindHouseTypeZpbBean>>>() {
            @Override
            public void onNext(Response<List<MapFindHouseTypeZpbBean>> resp) {
                if (resp.isSuccess() && resp.getRet() == 0) {
                    view.getMapFindHouseTypeSuccess(resp);
                }else {
                    view.getMapFindHouseTypeError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getMapFindHouseTypeError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.netWorkManagerZpb.getHouseTypeZpb(loadingSubscriber);
    }


    public void getMapFindHouseCommunity(String keyWords) {
        NetSubscriber<Response<MapFindHouseCommunityZpbData>> loadingSubscriber = new NetSubscriber<Response<MapFindHouseCommunityZpbData>>() {
            @Override
            public void onNext(Response<MapFindHouseCommunityZpbData> resp) {
                if (resp.isSuccess() && resp.getRet() == 0) {
                    view.getMapFindHouseCommunitySuccess(resp);
                }else {
                    view.getMapFindHouseCommunityError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getMapFindHouseCommunityError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };

        // keyWords is passed on as given. Empty or null values are not checked here.
        ZPApplication.netWorkManagerZpb.getPostMapFindHouseCommunityZpb(loadingSubscriber,keyWords);
    }

    public void getMapFindHouseList(String keyWords) {

        NetSubscriber<Response<MapFindHouseListZpbData>> loadingSubscriber = new NetSubscriber<Response<MapFindHouseListZpbData>>() {
            @Override
            public void onNext(Response<MapFindHouseListZpbData> resp) {
                if (resp.isSuccess() && resp.getRet() == 0) {
                    view.getMapFindHouseListSuccess(resp);
                }else {
                    view.getMapFindHouseListError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getMapFindHouseListError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // Keywords are forwarded the same way as in the community lookup, but the response goes to
        // the list callbacks.
        ZPApplication.netWorkManagerZpb.getPostMapFindHouseListZpb(loadingSubscriber,keyWords);
    }
}
