package pelvevio.zpchat.model;

import java.util.List;

/**
 * Content of PostImgFileToFormData: one entry per uploaded file, in the order sent.
 */
public class UploadFileData {

    private List<FileMesListBean> FileMesList;

    public List<FileMesListBean> getFileMesList() {
        return FileMesList;
    }

    /**
     * One uploaded file; only entries with State true were stored.
     */
    public static class FileMesListBean {
        private String Url;//原图地址
        private String Surl;//缩略图地址
        private boolean State;//是否上传成功

        public String getUrl() {
            return Url;
        }

        public String getSurl() {
            return Surl;
        }

        public boolean isState() {
            return State;
        }
    }
}
