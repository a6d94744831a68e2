package pelvevio.zpchat.model.map;

import java.util.List;

/**
 * Content of map SearchHouse: one page of new houses matching the search text, each in the same
 * shape as a house_search item.
 */
public class MapSearchNewHouseListData {

    private int totalCount;
    private List<MapFindHouseBean> modelList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<MapFindHouseBean> getModelList() {
        return modelList;
    }
}
