package pelvevio.zpchat.model;

/**
 * Content of GetBindWeChatQRCode: the QR code image the agent scans in WeChat to bind message
 * push.
 */
public class BindWxChatCodeImageData {
    private String QRCodeUrl;//二维码图片地址

    public String getQRCodeUrl() {
        return QRCodeUrl;
    }
}
