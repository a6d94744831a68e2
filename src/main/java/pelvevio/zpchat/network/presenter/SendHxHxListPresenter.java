/*
 * Loads two kinds of floor-plan data for one house and sends each to a SendHxHxListView: a count
 * list grouped by plan (户型分组), and a page of plans filtered by plan, keyword and status. Both
 * methods follow one pattern. Each gives a new subscriber to the shared network manager and lets
 * the success flag alone choose between the success and error callbacks. Each reports a fixed
 * message on a transport failure. The two calls share no state beyond the view, so the code needs
 * no particular order between them.
 */
package pelvevio.zpchat.network.presenter;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.HouseModelCountBean;
import pelvevio.zpchat.model.HouseModelData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.SendHxHxListView;

public class SendHxHxListPresenter {

    private SendHxHxListView view;

    public SendHxHxListPresenter(SendHxHxListView view) {
        this.view = view;
    }

    /**
     * 户型分组
     *
     * @param houseID
     */
    public void getHouseModelCountList(int houseID, String keyWords) {
        NetSubscriber subscriber = new NetSubscriber<Response<List<HouseModelCountBean>>>() {

            @Override
            public void onNext(Response<List<HouseModelCountBean>> houseModelCountBeanResponse) {//nextThread,请求成功
                if (houseModelCountBeanResponse.isSuccess()) {
                    // The whole Response, including its list, is handed over; the list is not
                    // checked for null or emptiness, since only the flag is tested.
                    view.getHouseModelCountListSuccess(houseModelCountBeanResponse);
                } else {
                    view.getHouseModelCountListError(houseModelCountBeanResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getHouseModelCountListError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        ZPApplication.getInstance().netWorkManager.getHouseModelCountList(subscriber, houseID, keyWords);
    }
    /**
     * 户型列表
     *
     * @param houseID
     */
    public void getHouseModel(int houseID, int houseModelID, int pageIndex, String keyWords, int pageSize, int houseStatus) {
        NetSubscriber subscriber = new NetSubscriber<Response<HouseModelData>>() {

            @Override
            public void onNext(Response<HouseModelData> houseModelDataResponse) {//nextThread,请求成功
                if (houseModelDataResponse.isSuccess()) {
                    view.getHouseModelSuccess(houseModelDataResponse);
                } else {
                    view.getHouseModelError(houseModelDataResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {//nextThread,请求失败
                view.getHouseModelError("网络请求失败");
            }

            @Override
            public void onComplete() {

            }
        };
        // The arguments pass through in signature order, with keyWords before pageSize.
        ZPApplication.getInstance().netWorkManager.getHouseModel(subscriber, houseID, houseModelID, pageIndex, keyWords, pageSize, houseStatus);
    }
}
