/*
 * Searches houses by keyword, changes a bound house and adds a new one, reporting each outcome to
 * a ChangeBindHouseView. The search succeeds on isSuccess() alone, while the two posts also
 * require getRet() to be 0. All three report network errors with one fixed message instead of the
 * exception text.
 */
package pelvevio.zpchat.network.presenter;

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.model.mine.BindHouseSearchData;
import pelvevio.zpchat.network.NetSubscriber;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.view.ChangeBindHouseView;

public class ChangeBindHousePresenter {

    private ChangeBindHouseView view;

    public ChangeBindHousePresenter(ChangeBindHouseView view) {
        this.view = view;
    }

    /**
     * The keyword is sent without a token, unlike the two post methods; the paging values pass
     * through unchanged.
     */
    public void getSearchBindHouse(int pageIndex, int pageSize, String keyword){
        NetSubscriber subscriber = new NetSubscriber<Response<BindHouseSearchData>>(){
            @Override
            public void onNext(Response<BindHouseSearchData> response) {
                if(response.isSuccess()){
                    view.getHouseCardSuccess(response);
                } else{
                    view.getHouseCardError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.getHouseCardError("网络请求失败");
            }

        };

        ZPApplication.getInstance().netWorkManager.getSearchBindHouse(subscriber, pageIndex, pageSize, keyword);
    }

    /**
     * The house names are not sent with the request; the subscriber captures them (hence final)
     * and gives them back to the view alongside the reply only on success.
     */
    public void postChangeBindHouse(String token, final String oldHouseName, final String newHouseName){
        NetSubscriber subscriber = new NetSubscriber<Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() == 0){
                    view.postChangeBindHouseSuccess(response, oldHouseName, newHouseName);
                } else{
                    view.postChangeBindHouseError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postChangeBindHouseError("网络请求失败");
            }

        };

        ZPApplication.getInstance().netWorkManager.postChangeBindHouse(subscriber, token);
    }

    /**
     * newHouseName is handled the same way: it is carried to postAddNewHouseSuccess, never sent,
     * and dropped on error.
     */
    public void postAddNewHouse(String token, final String newHouseName){
        NetSubscriber subscriber = new NetSubscriber<Response>(){
            @Override
            public void onNext(Response response) {
                if(response.isSuccess() && response.getRet() == 0){
                    view.postAddNewHouseSuccess(response, newHouseName);
                } else{
                    view.postAddNewHouseError(response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.postAddNewHouseError("网络请求失败");
            }

        };

        ZPApplication.getInstance().netWorkManager.postAddNewHouse(subscriber, token);
    }
}
