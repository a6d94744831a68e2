/*
 * Receives poster image creation and poster data fetch outcomes; image success carries a
 * PosterAddListData model alongside the image string.
 */
package pelvevio.zpchat.network.view.share;

import pelvevio.zpchat.model.share.CreatePosterData;
import pelvevio.zpchat.model.share.PosterAddListData;
import pelvevio.zpchat.network.Response;

public interface SelectHouseView {
    void postCreateImageSuccess(String imgBase64, PosterAddListData model);
    void postCreateImageError(String msg);

    void getCreatePostSuccess(Response<CreatePosterData> response);
    void getCreatePostError(String msg);

}
