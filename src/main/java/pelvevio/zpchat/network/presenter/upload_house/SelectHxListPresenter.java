/*
 * Fetches Hx data in two forms: a per-project count summary filtered by house type and keyword,
 * and a paged, filtered detail list. Both methods send their arguments straight to the
 * application-wide network manager with a fresh subscriber. They report back to the
 * SelectHxListView held from construction. On success the view receives only the unwrapped
 * content, not the Response. On failure it receives either the server's result text or the
 * exception message.
 */
package pelvevio.zpchat.network.presenter.upload_house;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.upload_house.HouseModelCountListData;
import pelvevio.zpchat.model.upload_house.HxTypeHouseModelListData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.upload_house.SelectHxListView;

public class SelectHxListPresenter {
    private SelectHxListView view;

    public SelectHxListPresenter(SelectHxListView view) {
        this.view = view;
    }

    /**
     * 获取项目户型数量概要信息
     *
     * @param houseTypeId
     * @param keyword
     */
    public void getHouseModelCountList(int houseTypeId, String keyword) {
        NetSubscriber subscriber = new NetSubscriber<Response<List<HouseModelCountListData>>>() {
            @Override
            public void onNext(Response<List<HouseModelCountListData>> response) {
                if (response.isSuccess()) {
                    // getContent() is passed on unchanged, so an empty list, or null content on a
                    // successful response, reaches the view as is.
                    view.getHouseModelCountListSuccess(response.getContent());
                } else {
                    view.getHouseModelCountListError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception's own message is forwarded and can be null.
                view.getHouseModelCountListError(e.getMessage());
            }
        };

        ZPApplication.getInstance().netWorkManager.getHxHouseModelCountList(subscriber, houseTypeId, keyword);

    }

    /**
     * 根据类型获取项目户型详细信息
     *
     * @param pageIndex
     * @param pageSize
     * @param houseId
     * @param modelTypeId
     * @param soldOut
     * @param typeFlag
     * @param louDongId
     * @param isMainForce
     */
    public void getTypeHouseModelList(int pageIndex, int pageSize, int houseId, int modelTypeId
            , int soldOut, String typeFlag, int louDongId, int isMainForce) {
        // The values go to the network manager unchanged, in the query order of NetApi.
        NetSubscriber subscriber = new NetSubscriber<Response<HxTypeHouseModelListData>>() {
            // The presenter keeps no paging state. Each page's response is passed on by itself, so
            // the caller must track pageIndex and merge pages.
            @Override
            public void onNext(Response<HxTypeHouseModelListData> response) {
                if (response.isSuccess()) {
                    // Only the HxTypeHouseModelListData content goes to the view. Response fields
                    // such as ret are not available to it on this path.
                    view.getTypeHouseModelListSuccess(response.getContent());
                } else {
                    view.getTypeHouseModelListError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getTypeHouseModelListError(e.getMessage());
            }
        };

        ZPApplication.getInstance().netWorkManager.getTypeHouseModelList(subscriber, pageIndex, pageSize
                , houseId, modelTypeId, soldOut, typeFlag, louDongId, isMainForce);

    }
}
