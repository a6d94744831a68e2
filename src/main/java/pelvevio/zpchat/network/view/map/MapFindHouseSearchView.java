/*
 * Receives the results of four fetches: hot keywords and a searched house list, each in two
 * variants named New and Zpb. The New callbacks get their own data objects, while both Zpb
 * callbacks get the same list of search-result beans.
 */
package pelvevio.zpchat.network.view.map;

import java.util.List;

import pelvevio.zpchat.model.map.MapFindHouseOptionData;
import pelvevio.zpchat.model.map.MapSearchNewHouseListData;
import pelvevio.zpchat.model.map.SearchHouseListZpbBean;
import pelvevio.zpchat.network.Response;

public interface MapFindHouseSearchView {

    void getNewHotKeyWordsSuccess(Response<MapFindHouseOptionData> response);

    void getNewHotKeyWordsError(String msg);

    void getNewSearchHouseListSuccess(Response<MapSearchNewHouseListData> response);

    void getNewSearchHouseListError(String msg);


    void getZpbHotKeyWordsSuccess(Response<List<SearchHouseListZpbBean>> response);

    void getZpbHotKeyWordsError(String msg);

    void getZpbSearchHouseListSuccess(Response<List<SearchHouseListZpbBean>> response);

    void getZpbSearchHouseListError(String msg);

}
