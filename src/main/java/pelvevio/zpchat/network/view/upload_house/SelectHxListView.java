/*
 * Receives two request outcomes: the count list arrives as a plain List and the type model list as
 * one data object, neither wrapped in Response.
 */
package pelvevio.zpchat.network.view.upload_house;

import java.util.List;

import pelvevio.zpchat.model.upload_house.HouseModelCountListData;
import pelvevio.zpchat.model.upload_house.HxTypeHouseModelListData;

public interface SelectHxListView {
    void getHouseModelCountListSuccess(List<HouseModelCountListData> list);
    void getHouseModelCountListError(String msg);

    void getTypeHouseModelListSuccess(HxTypeHouseModelListData data);
    void getTypeHouseModelListError(String msg);

}
