/*
 * Uploads a list of files and posts a visit record as a data string, each reporting to an
 * UploadCustomerEnterView. The two requests are separate calls to the shared network manager, each
 * with its own subscriber. Nothing here orders or links them, and the view receives each result on
 * its own callbacks.
 */
package pelvevio.zpchat.network.presenter.mine;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.mine.UploadCustomerEnterView;

public class UploadCustomerEnterPresenter {
    private UploadCustomerEnterView mView;

    public UploadCustomerEnterPresenter(UploadCustomerEnterView view){
        this.mView = view;
    }

    /**
     * files is handed to postFile unchanged. A false isSuccess() reaches postFileError with
     * getResult(), and a thrown error reaches it with the Throwable's message.
     */
    public void postFile(List<String> files){
        NetSubscriber<Response<UploadFileData>> subscriber = new NetSubscriber<Response<UploadFileData>>(){

            @Override
            public void onNext(Response<UploadFileData> data) {
                if(!data.isSuccess()){
                    mView.postFileError(data.getResult());
                }else {
                    mView.postFileSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postFileError(e.getMessage());
            }
        };

        ZPApplication.getInstance().netWorkManager.postFile(subscriber,files);
    }

    public void postData(String data){
        // The subscriber uses the raw Response type, so no content type is fixed and the view
        // receives the Response as delivered, judged only by its isSuccess() flag.
        NetSubscriber<Response> subscriber = new NetSubscriber<Response>(){

            @Override
            public void onNext(Response data) {
                if(!data.isSuccess()){
                    mView.postAddVisitDataError(data.getResult());
                }else {
                    mView.postAddVisitDataSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.postAddVisitDataError(e.getMessage());
            }
        };

        ZPApplication.getInstance().netWorkManager.postAddVisitData(subscriber,data);
    }
}
