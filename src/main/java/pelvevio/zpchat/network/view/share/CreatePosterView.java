package pelvevio.zpchat.network.view.share;

import pelvevio.zpchat.model.share.CreatePosterData;
import pelvevio.zpchat.network.Response;

public interface CreatePosterView {
    /**
     * Success passes back only the house id, not the generated image.
     */
    void postCreateImageSuccess(String houseId);
    void postCreateImageError(String msg);

    void getCreatePostSuccess(Response<CreatePosterData> response);
    void getCreatePostError(String msg);

}
