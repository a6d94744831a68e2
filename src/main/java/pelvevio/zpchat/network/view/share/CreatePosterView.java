/*
 * Receives two request outcomes, poster image creation and poster data fetch, each succeeding with
 * its result or failing with a message.
 */
package pelvevio.zpchat.network.view.share;

import pelvevio.zpchat.model.share.CreatePosterData;
import pelvevio.zpchat.network.Response;

public interface CreatePosterView {
    /**
     * Success passes back the generated poster as Base64.
     */
    void postCreateImageSuccess(String imgBase64);
    void postCreateImageError(String msg);

    void getCreatePostSuccess(Response<CreatePosterData> response);
    void getCreatePostError(String msg);

}
