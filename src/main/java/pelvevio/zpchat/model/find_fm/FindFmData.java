/*
 * Holds one points-and-tasks payload: a point total, a ranking value, a display rule made of a
 * flag and a page address, and a list of task entries. There is no logic here. Each setter stores
 * its argument as given, and each getter returns the stored field, so the task list and the nested
 * rule object are shared with the caller rather than copied. Fields never set stay null, 0 or
 * false. The field names mirror the keys in the sample comments, so renaming a field breaks that
 * match for any mapper that pairs keys with fields by name.
 */
package pelvevio.zpchat.model.find_fm;

import java.util.List;

/**基本信息类
 *
 */
public class FindFmData {

    /**
     * IntegralTotal : 0
     * TaskRanking : 0
     */

    private IntegralRuleBean IntegralRule;
    /**
     * Defaults to 0, which is also the sample value, so a 0 here cannot tell an unset total from a
     * real zero.
     */
    private int IntegralTotal;
    /**
     * Declared as a String although the sample shows 0, so a caller needing a number must parse it
     * and handle null first.
     */
    private String TaskRanking;
    /**
     * Null until setReTask is called, so check before iterating; an empty list and a missing list
     * are different states.
     */
    private List<ReTaskBean> ReTask;

    public IntegralRuleBean getIntegralRule() {
        return IntegralRule;
    }

    /**
     * Keeps the passed object itself, so later changes made through the caller's reference show up
     * here too.
     */
    public void setIntegralRule(IntegralRuleBean IntegralRule) {
        this.IntegralRule = IntegralRule;
    }

    public int getIntegralTotal() {
        return IntegralTotal;
    }

    public void setIntegralTotal(int IntegralTotal) {
        this.IntegralTotal = IntegralTotal;
    }

    public String getTaskRanking() {
        return TaskRanking;
    }

    public void setTaskRanking(String TaskRanking) {
        this.TaskRanking = TaskRanking;
    }

    public List<ReTaskBean> getReTask() {
        return ReTask;
    }

    public void setReTask(List<ReTaskBean> ReTask) {
        this.ReTask = ReTask;
    }

    /**
     * Read together: the flag says whether to show the rule, and H5Url is the page address to use
     * when it is shown.
     */
    public static class IntegralRuleBean {
        /**
         * IsShow : true
         */

        private boolean isShow;
        /**
         * Not in the sample above, so it stays null when the source leaves it out.
         */
        private String H5Url;

        /**
         * Returns the field isShow; with setIsShow this forms a bean property named isShow,
         * although the sample key is IsShow.
         */
        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean IsShow) {
            this.isShow = IsShow;
        }

        public String getH5Url() {
            return H5Url;
        }

        public void setH5Url(String H5Url) {
            this.H5Url = H5Url;
        }
    }

    /**
     * One task card: display texts and icons, progress counts, a done flag, a key and a page
     * address, all stored as given.
     */
    public static class ReTaskBean {
        /**
         * Title : 完善信息
         * Describe : 完善出行人信息
         * JfDescribe : 100积分
         * Icon : overridue/Resources/User/upinfo_.png
         * HotIcon : overridue/Resources/User/hot_upinfo.png
         * TaskTotal : 1
         * CompletedTask : 0
         * IsCompleted : false
         * TaskKey : PerfectInformation
         */

        private String Title;
        /**
         * Describe and JfDescribe are free text shown as is; the points figure inside JfDescribe
         * (100 in the sample) is not parsed out into a number.
         */
        private String Describe;
        private String JfDescribe;
        /**
         * Icon and HotIcon hold relative paths like the sample values; nothing here resolves them
         * against a host.
         */
        private String Icon;
        private String HotIcon;
        /**
         * TaskTotal and CompletedTask are independent ints, with no check that CompletedTask stays
         * within 0..TaskTotal.
         */
        private int TaskTotal;
        private int CompletedTask;
        /**
         * Stored separately from the counts and never derived from them; in the sample, 1 total, 0
         * completed and false agree only because they were sent that way.
         */
        private boolean IsCompleted;
        /**
         * Opaque identifier string such as PerfectInformation; this class never compares or
         * validates it.
         */
        private String TaskKey;
        /**
         * Same name as IntegralRuleBean.H5Url but a separate field per task; either can be null.
         */
        private String H5Url;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public String getJfDescribe() {
            return JfDescribe;
        }

        public void setJfDescribe(String JfDescribe) {
            this.JfDescribe = JfDescribe;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getHotIcon() {
            return HotIcon;
        }

        public void setHotIcon(String HotIcon) {
            this.HotIcon = HotIcon;
        }

        public int getTaskTotal() {
            return TaskTotal;
        }

        public void setTaskTotal(int TaskTotal) {
            this.TaskTotal = TaskTotal;
        }

        public int getCompletedTask() {
            return CompletedTask;
        }

        public void setCompletedTask(int CompletedTask) {
            this.CompletedTask = CompletedTask;
        }

        /**
         * Named isIsCompleted because the bean getter prefix "is" is added to the property name
         * IsCompleted.
         */
        public boolean isIsCompleted() {
            return IsCompleted;
        }

        public void setIsCompleted(boolean IsCompleted) {
            this.IsCompleted = IsCompleted;
        }

        public String getTaskKey() {
            return TaskKey;
        }

        public void setTaskKey(String TaskKey) {
            this.TaskKey = TaskKey;
        }

        public String getH5Url() {
            return H5Url;
        }

        public void setH5Url(String H5Url) {
            this.H5Url = H5Url;
        }
    }
}
