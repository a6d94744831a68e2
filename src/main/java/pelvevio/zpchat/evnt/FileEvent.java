package pelvevio.zpchat.evnt;

/**
 * Asks the main screen to delete a cached image file or directory. The only type is
 * DELETE_IMAGE_CACHE, which the path constructor sets.
 */
public class FileEvent {
    public static final String DELETE_IMAGE_CACHE = "delete_image_cache";

    private String type;
    private String filePath;

    public FileEvent(String filePath) {
        this.type = DELETE_IMAGE_CACHE;
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }
}
