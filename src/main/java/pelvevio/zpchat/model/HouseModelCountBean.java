/*
 * Holds one house model type with its id and name, three counts and a checked flag for selection.
 * The int fields default to 0 and the flag to false.
 */
package pelvevio.zpchat.model;

/**
 * 方便统计户型个数
 */
public class HouseModelCountBean {
    private int ModeTypeID;
    private String ModeTypeName;
    /**
     * Nothing here keeps count equal to outCount plus notoutCount. Callers must set all three
     * themselves.
     */
    private int count;
    private int outCount;
    private int notoutCount;
    private boolean isCheck;

    /**
     * The getter is isCheck and the setter is setCheck over a field also named isCheck. Any
     * name-based property mapping sees the property as "check".
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getModeTypeID() {
        return ModeTypeID;
    }

    public void setModeTypeID(int modeTypeID) {
        ModeTypeID = modeTypeID;
    }

    public String getModeTypeName() {
        return ModeTypeName;
    }

    public void setModeTypeName(String modeTypeName) {
        ModeTypeName = modeTypeName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getOutCount() {
        return outCount;
    }

    public void setOutCount(int outCount) {
        this.outCount = outCount;
    }

    public int getNotoutCount() {
        return notoutCount;
    }

    public void setNotoutCount(int notoutCount) {
        this.notoutCount = notoutCount;
    }
}
