package pelvevio.zpchat.evnt;

/**
 * Result of the video select / trim screens for the video dynamic editor. Type 3 carries the local
 * path of the chosen video.
 */
public class EditVideoEvent {
    private int type;
    private String videoPath;

    public EditVideoEvent(int type, String videoPath) {
        this.type = type;
        this.videoPath = videoPath;
    }

    public int getType() {
        return type;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
