/*
 * Sends audit material and fetches the house list for audit, reporting each outcome to an AuView.
 * Both methods build an anonymous NetSubscriber that sends a reply with isSuccess() to the success
 * callback and anything else, including a thrown error, to the matching error callback. Each
 * subscriber is then handed to the application's shared network manager.
 */
package pelvevio.zpchat.network.presenter;

import java.util.List;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.HouseInfoOfAuBean;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.AuView;

public class AuPresenter {

    private AuView view;

    public AuPresenter(AuView view) {
        this.view = view;
    }

    /**
     * The seven strings are forwarded after the subscriber in this exact order; since every one is
     * a String, a swapped argument here would still compile, so the order must match the network
     * manager's uploadAuFile parameters.
     */
    public void uploadAuFile(String auditImages, String id, String idAuditVideo, String idName, String idNumber, String videoInfo, String token){
        NetSubscriber subscriber = new NetSubscriber<Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess()){
                    view.uploadAuFileSuccess(response);
                } else{
                    view.uploadAuFileError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.uploadAuFileError(e.getMessage());
            }

        };
        ZPApplication.getInstance().netWorkManager.uploadAuFile(subscriber, auditImages, id, idAuditVideo, idName,idNumber,videoInfo,token);
    }

    public void getHouseListOfAu(String token){
        NetSubscriber subscriber = new NetSubscriber<Response<List<HouseInfoOfAuBean>>>(){
            @Override
            public void onNext(Response<List<HouseInfoOfAuBean>> response) {
                if(response.isSuccess()){
                    view.getHouseListOfAuSuccess(response);
                } else{
                    view.getHouseListOfAuError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getHouseListOfAuError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        ZPApplication.getInstance().netWorkManager.getHouseListOfAu(subscriber,token);
    }


}
