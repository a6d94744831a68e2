/*
 * Gathers a task summary into one mutable object: an integral total, one rule bean holding a show
 * flag and an H5Url string, a list of task entries and a ranking list. All nested types are static
 * beans with plain getters and setters. The outer object only stores references to them, so a
 * caller builds each part separately and then attaches it. Nothing is validated, sorted or
 * computed here, and unset references read as null.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class TaskCenterData {
    /**
     * Stored independently of the ranking entries' Integral values; no sum is computed here.
     */
    private int IntegralTotal;
    private IntegralRuleBean IntegralRule;
    private List<ReTaskBean> ReTask;
    /**
     * Entries stay in the order the supplied list holds them; nothing here sorts by Integral, so
     * the rank order is whatever the caller provided.
     */
    private List<TaskRankingBean> TaskRanking;

    public int getIntegralTotal() {
        return IntegralTotal;
    }

    public void setIntegralTotal(int IntegralTotal) {
        this.IntegralTotal = IntegralTotal;
    }

    public IntegralRuleBean getIntegralRule() {
        return IntegralRule;
    }

    public void setIntegralRule(IntegralRuleBean IntegralRule) {
        this.IntegralRule = IntegralRule;
    }

    public List<ReTaskBean> getReTask() {
        return ReTask;
    }

    public void setReTask(List<ReTaskBean> ReTask) {
        this.ReTask = ReTask;
    }

    public List<TaskRankingBean> getTaskRanking() {
        return TaskRanking;
    }

    public void setTaskRanking(List<TaskRankingBean> TaskRanking) {
        this.TaskRanking = TaskRanking;
    }

    /**
     * isShow defaults to false, and H5Url is an unchecked string that stays null until set.
     */
    public static class IntegralRuleBean {
        private boolean isShow;
        private String H5Url;

        /**
         * The getter is named isIsShow; setIsShow needs this because its parameter has the same
         * name as the field.
         */
        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public String getH5Url() {
            return H5Url;
        }

        public void setH5Url(String H5Url) {
            this.H5Url = H5Url;
        }
    }

    /**
     * One task entry. TaskTotal, CompletedTask and IsCompleted are independent: storing TaskTotal
     * 3 and CompletedTask 3 leaves IsCompleted false until it is set explicitly, and CompletedTask
     * may exceed TaskTotal because no bound is checked.
     */
    public static class ReTaskBean {
        private String Title;
        private String Describe;
        private String JfDescribe;
        private String Icon;
        private String HotIcon;
        private int TaskTotal;
        private int CompletedTask;
        private boolean IsCompleted;
        /**
         * Kept as given; nothing here checks that TaskKey is unique across the entries of ReTask.
         */
        private String TaskKey;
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

    /**
     * One ranking row. Integral is a plain int, and PersonalID is not checked against any other
     * list.
     */
    public static class TaskRankingBean {
        private int PersonalID;
        private String PersonalName;
        private String PersonalLogo;
        private String MainHouse;
        private int Integral;

        public String getPersonalLogo() {
            return PersonalLogo;
        }

        /**
         * The parameter differs from the field only in case, so the unqualified assignment sets
         * the field.
         */
        public void setPersonalLogo(String personalLogo) {
            PersonalLogo = personalLogo;
        }

        public int getPersonalID() {
            return PersonalID;
        }

        public void setPersonalID(int PersonalID) {
            this.PersonalID = PersonalID;
        }

        public String getPersonalName() {
            return PersonalName;
        }

        public void setPersonalName(String PersonalName) {
            this.PersonalName = PersonalName;
        }

        public String getMainHouse() {
            return MainHouse;
        }

        public void setMainHouse(String MainHouse) {
            this.MainHouse = MainHouse;
        }

        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int Integral) {
            this.Integral = Integral;
        }
    }
}
