/*
 * Parameter, result and listener types of the video upload (TXUGCPublish).
 */
package pelvevio.zpchat.activity.news.news.videoupload;

public class TXUGCPublishTypeDef {

    /**
     * What to upload: the local video file and the upload signature made by TXSignature.
     */
    public static class TXPublishParam {
        public String signature;
        public String videoPath;
    }

    /**
     * Outcome of one upload. retCode 0 means the service stored the video; videoId and videoURL
     * then name it. Any other code comes with descMsg saying what went wrong.
     */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    /**
     * Both callbacks arrive on the main thread.
     */
    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
