/*
 * Requests map search options and the houses inside a visible map area, and reports each result to
 * a MapFindHouseView. Each public method builds a one-off subscriber and sends its request through
 * the application instance's netWorkManager. Results come back later through the view's paired
 * Success and Error methods.
 */
package pelvevio.zpchat.network.presenter.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.map.MapFindHouseBean;
import pelvevio.zpchat.model.map.MapFindHouseOptionData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.map.MapFindHouseView;

public class MapFindHousePresenter {

    private MapFindHouseView view;

    public MapFindHousePresenter(MapFindHouseView view) {
        this.view = view;
    }

    public void getMapFindHouseOption() {
        NetSubscriber<Response<MapFindHouseOptionData>> loadingSubscriber = new NetSubscriber<Response<MapFindHouseOptionData>>() {
            @Override
            public void onNext(Response<MapFindHouseOptionData> resp) {
                // Options count as a success when isSuccess() is true and the content is non-null.
                // The ret code is not checked here.
                if (resp.isSuccess() && resp.getContent() != null) {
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
        ZPApplication.getInstance().netWorkManager.
                getMapFindHouseOption(loadingSubscriber, ZPApplication.websiteId);
    }

    public void getMapFindHouseData(LatLng northEast, LatLng southWest, String district, String checkIn, String discount) {
        NetSubscriber<Response<List<MapFindHouseBean>>> loadingSubscriber = new NetSubscriber<Response<List<MapFindHouseBean>>>() {
            @Override
            public void onNext(Response<List<MapFindHouseBean>> resp) {
                // Only the ret code decides here. Ret 0 counts as a success even when isSuccess()
                // is false or the content is null, so the success callback may receive a response
                // with no content.
                if (resp.getRet() == 0) {
                    view.getMapFindHouseDataSuccess(resp);
                }else {
                    view.getMapFindHouseDataError(resp.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getMapFindHouseDataError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // The bounds are sent as longitude then latitude, north-east corner first and south-west
        // second. Both corners must be non-null, because their fields are read before the request
        // starts. Two argument slots get empty strings, and websiteId goes last.
        ZPApplication.getInstance().netWorkManager.getMapFindHouseData(loadingSubscriber,northEast.longitude,northEast.latitude,southWest.longitude,southWest.latitude,"",district,checkIn,discount,"",ZPApplication.websiteId);
    }
}
