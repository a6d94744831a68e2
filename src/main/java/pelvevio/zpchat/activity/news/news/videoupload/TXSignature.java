/*
 * Builds the upload signature that the video upload service checks: the parameters are joined
 * into a query string, signed with HMAC-SHA1 under the secret key, and the signature bytes
 * followed by the query string are Base64-encoded.
 */
package pelvevio.zpchat.activity.news.news.videoupload;

import android.util.Base64;

import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TXSignature {
    private static final String HMAC_ALGORITHM = "HmacSHA1";
    private static final String CONTENT_CHARSET = "UTF-8";

    private String secretId;
    private String secretKey;
    private int vodSubAppId;
    /**
     * Unix time in seconds; with signValidDuration it gives the expiry time.
     */
    private long currentTime;
    private int random;
    /**
     * Seconds the signature stays valid.
     */
    private int signValidDuration;

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setVodSubAppId(int vodSubAppId) {
        this.vodSubAppId = vodSubAppId;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public void setSignValidDuration(int signValidDuration) {
        this.signValidDuration = signValidDuration;
    }

    /**
     * For example secretId "id", time 1000, duration 600, random 7 and sub app 0 sign
     * "secretId=id&currentTimeStamp=1000&expireTime=1600&random=7&vodSubAppId=0".
     */
    public String getUploadSignature() throws Exception {
        long expireTime = currentTime + signValidDuration;
        String contextStr = "secretId=" + URLEncoder.encode(secretId, CONTENT_CHARSET)
                + "&currentTimeStamp=" + currentTime
                + "&expireTime=" + expireTime
                + "&random=" + random
                + "&vodSubAppId=" + vodSubAppId;

        Mac mac = Mac.getInstance(HMAC_ALGORITHM);
        mac.init(new SecretKeySpec(secretKey.getBytes(CONTENT_CHARSET), HMAC_ALGORITHM));
        byte[] hash = mac.doFinal(contextStr.getBytes(CONTENT_CHARSET));
        byte[] original = contextStr.getBytes(CONTENT_CHARSET);

        byte[] sigBuf = new byte[hash.length + original.length];
        System.arraycopy(hash, 0, sigBuf, 0, hash.length);
        System.arraycopy(original, 0, sigBuf, hash.length, original.length);
        return Base64.encodeToString(sigBuf, Base64.NO_WRAP);
    }
}
