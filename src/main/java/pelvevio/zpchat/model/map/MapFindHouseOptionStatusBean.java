package pelvevio.zpchat.model.map;

/**
 * One sale status of the new-house map's "more" filter (for example 1 待售, 2 在售), built in the
 * app.
 */
public class MapFindHouseOptionStatusBean {
    private int status;//状态值，作为 states 参数
    private String name;//状态名
    private boolean isSelect;

    public MapFindHouseOptionStatusBean(int status, String name, boolean isSelect) {
        this.status = status;
        this.name = name;
        this.isSelect = isSelect;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
