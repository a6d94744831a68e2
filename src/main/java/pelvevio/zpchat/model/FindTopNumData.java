/*
 * Holds two counts returned by the find call. Both are kept as strings, so callers must parse them
 * and handle null or non-numeric text.
 */
package pelvevio.zpchat.model;

//find接口回传数据
public class FindTopNumData {//发现top个数数据
    private String RushAnswerCount;//抢话述职数
    private String CustomerNum;//消息条数

    public String getRushAnswerCount() {
        return RushAnswerCount;
    }

    public void setRushAnswerCount(String rushAnswerCount) {
        RushAnswerCount = rushAnswerCount;
    }

    public String getCustomerNum() {
        return CustomerNum;
    }

    public void setCustomerNum(String customerNum) {
        CustomerNum = customerNum;
    }
}
