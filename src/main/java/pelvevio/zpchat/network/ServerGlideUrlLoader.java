package pelvevio.zpchat.network;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

import pelvevio.zpchat.config.UrlApi;

/**
 * Glide's loader for every http(s) picture: the address goes through UrlApi.toServer, so pictures
 * follow the zpchat.server setting as the app's requests do. Without the setting it is unchanged.
 */
public class ServerGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        return http.buildLoadData(new GlideUrl(UrlApi.toServer(model.toStringUrl())), width, height, options);
    }

    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ServerGlideUrlLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
