/*
 * Asks the shared network manager for app version data and reports the outcome to an AboutUsView.
 * A reply counts as a success only when its root, data and item are all present; every other
 * reply, and any network error, goes to the error callback.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.VersionData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.view.AboutUsView;

public class AboutUsPresenter {

    private AboutUsView view;

    public AboutUsPresenter(AboutUsView view) {
        this.view = view;
    }

    public void getAppVersion(){
        NetSubscriber subscriber = new NetSubscriber<VersionData>(){
            @Override
            public void onNext(VersionData versionData) {
                // Each level is checked before the next is read, so a partial reply cannot throw
                // here; e.g. root present but data null takes the error path with root's msg, and
                // a missing root passes null.
                if(versionData.getRoot() != null && versionData.getRoot().getData() != null && versionData.getRoot().getData().getItem() != null){
                    view.getAppVersionSuccess(versionData);
                } else{
                    view.getAppVersionError(versionData.getRoot() != null ? versionData.getRoot().getMsg() : null);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getAppVersionError(e.getMessage());
            }
        };
        ZPApplication.getInstance().netWorkManager.getAppVersion(subscriber);
    }
}
