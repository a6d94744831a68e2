package pelvevio.zpchat.model;

/**
 * The part of a floor-plan card (msgType 5, the JSON of HouseModelData.ModelListBean) that the
 * conversation previews show, parsed with Gson.
 */
public class HxCardBean {
    private String housename;//楼盘名
    private String name;//户型名

    public String getHousename() {
        return housename;
    }

    public String getName() {
        return name;
    }
}
