/*
 * Uploads a list of files and posts a comment, reporting each outcome to a DpEditView. Both
 * requests treat isSuccess() alone as success, with no getRet() check, and pass the exception
 * message to the error callback on a network failure.
 */
package pelvevio.zpchat.network.presenter;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.DpEditView;

public class DpEditPresenter {

    private DpEditView view;

    public DpEditPresenter(DpEditView view) {
        this.view = view;
    }

    /**
     * The list goes to the network manager as given, with no empty or null check here; on success
     * the view receives the reply typed with UploadFileData.
     */
    public void postFile(List<String> fileList){
        NetSubscriber subscriber = new NetSubscriber<Response<UploadFileData>>(){
            @Override
            public void onNext(Response<UploadFileData> response) {
                    if(response.isSuccess()){
                        view.postFileSuccess(response);
                    } else{
                        view.postFileError(response.getResult());
                    }
                    }

            @Override
            public void onError(Throwable e) {
                view.postFileError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.postFile(subscriber,fileList);
    }

    /**
     * Only the token is forwarded to the network manager's postAddComment.
     */
    public void postAddComment(String token){
        NetSubscriber subscriber = new NetSubscriber<Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess()){
                    view.postAddCommentSuccess(response);
                } else{
                    view.postAddCommentError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postAddCommentError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.postAddComment(subscriber,token);
    }

}
