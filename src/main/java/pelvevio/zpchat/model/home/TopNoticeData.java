/*
 * Holds one notice record: a show flag, an integer type and a list of content entries, each with a
 * title, URL, jump type, two untyped path values and button text. It has no logic; every accessor
 * reads or writes one field directly, and nothing checks or converts values.
 */
package pelvevio.zpchat.model.home;

import java.util.List;

public class TopNoticeData {

    private boolean IsShow;
    private int Type;
    /**
     * Null until setContents is called; the getter hands out the stored list itself, so changes
     * made through it are seen by every holder of this object.
     */
    private List<ContentsBean> Contents;

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public List<ContentsBean> getContents() {
        return Contents;
    }

    public void setContents(List<ContentsBean> Contents) {
        this.Contents = Contents;
    }

    public static class ContentsBean {

        private String Title;
        private String Url;
        private int JumpType;
        /**
         * Declared as Object, as is PathIOS, so any value can be stored; readers must check and
         * cast the type themselves.
         */
        private Object PathAndroid;
        private Object PathIOS;
        private String BtnText;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public Object getPathAndroid() {
            return PathAndroid;
        }

        public void setPathAndroid(Object PathAndroid) {
            this.PathAndroid = PathAndroid;
        }

        public Object getPathIOS() {
            return PathIOS;
        }

        public void setPathIOS(Object PathIOS) {
            this.PathIOS = PathIOS;
        }

        public String getBtnText() {
            return BtnText;
        }

        public void setBtnText(String BtnText) {
            this.BtnText = BtnText;
        }
    }
}
