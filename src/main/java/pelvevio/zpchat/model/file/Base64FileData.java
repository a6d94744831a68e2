package pelvevio.zpchat.model.file;

/**
 * Content of PostImgFileToBase64: where the uploaded image was stored.
 */
public class Base64FileData {
    private String Url;//图片地址

    public String getUrl() {
        return Url;
    }
}
