package pelvevio.zpchat.model.mine;

import java.util.List;

/**
 * Content of GetMyAutoReplySet: one page of the keyword replies set for one house.
 */
public class AddFragmentData {

    private int totalCount;
    private int totalPage;
    private List<ModelListBean> modelList;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    /**
     * One keyword reply.
     */
    public static class ModelListBean {
        private int Id;
        private boolean IsEnable;//是否启用
        /**
         * Label of the row; the screen numbers the rows itself ("关键词1", ...).
         */
        private String KeyTitle;
        private String KeyWord;//关键词
        private List<String> KeyWords;//关键词拆分
        private String Content;//回复内容

        public int getId() {
            return Id;
        }

        public boolean isIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(boolean IsEnable) {
            this.IsEnable = IsEnable;
        }

        public String getKeyTitle() {
            return KeyTitle;
        }

        public void setKeyTitle(String KeyTitle) {
            this.KeyTitle = KeyTitle;
        }

        public String getKeyWord() {
            return KeyWord;
        }

        public List<String> getKeyWords() {
            return KeyWords;
        }

        public String getContent() {
            return Content;
        }
    }
}
