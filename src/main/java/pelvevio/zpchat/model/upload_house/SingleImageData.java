package pelvevio.zpchat.model.upload_house;

/**
 * One picture of an image grid with an optional caption; an empty URL shows the "add" icon.
 */
public class SingleImageData {
    private String imageUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
