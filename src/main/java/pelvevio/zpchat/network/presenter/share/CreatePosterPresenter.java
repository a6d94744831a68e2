/*
 * Requests poster data for a shared item and renders a poster description into an image,
 * forwarding each result to the CreatePosterView supplied at construction. Both methods build a
 * one-off subscriber and pass it to the application-wide network manager, which then drives the
 * callbacks.
 */
package pelvevio.zpchat.network.presenter.share;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.share.CreatePosterData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.share.CreatePosterView;

public class CreatePosterPresenter {
    private CreatePosterView mView;

    public CreatePosterPresenter(CreatePosterView createPosterView) {
        this.mView = createPosterView;
    }

    /**
     * 生成海报
     */
    public void getPosterData(int shareSourceId,int shareObjectId){

        NetSubscriber subscriber=new NetSubscriber<Response<CreatePosterData>>() {
            @Override
            public void onNext(Response<CreatePosterData> response) {
               // Unlike postCreateImage, this checks only isSuccess() and ignores ret. A
               // successful response with any ret value reaches the success callback.
               if(response.isSuccess()){
                   mView.getCreatePostSuccess(response);
               }else{
                   mView.getCreatePostError(response.getResult());
               }
            }

            @Override
            public void onError(Throwable e) {
                mView.getCreatePostError("网络请求出错");
            }
        };
        ZPApplication.getInstance().netWorkManager.getCreatePost(subscriber,shareSourceId,shareObjectId);
    }

    /**
     * 生成图片
     */
    public void postCreateImage(String sharePoster){
        NetSubscriber subscriber=new NetSubscriber<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                if (response.isSuccess()&&response.getRet()==0){
                    // Only the content string is passed on, not the Response, so on success the
                    // view never sees ret or the result text.
                    mView.postCreateImageSuccess(response.getContent());
                }else{
                    mView.postCreateImageError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postCreateImageError("网络请求出错");
            }
        };
        ZPApplication.getInstance().netWorkManager.postCreateImage(subscriber,sharePoster);
    }
}
