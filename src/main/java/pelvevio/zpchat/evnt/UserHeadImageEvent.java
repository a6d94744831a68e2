package pelvevio.zpchat.evnt;

/**
 * The user's avatar changed; carries the new image URL (empty when the upload failed).
 */
public class UserHeadImageEvent {
    private String imageUrl;

    public UserHeadImageEvent(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
