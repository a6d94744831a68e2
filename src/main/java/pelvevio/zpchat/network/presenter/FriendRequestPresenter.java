/*
 * Turns the raw JSON reply to a friend request into plain values and hands them to a
 * FriendRequestView through the view held by BasePresenter. Any missing or mistyped field reports
 * success as false while keeping whichever fields were read before the failure.
 */
package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;

/**
 * 申请添加好友
 */

public class FriendRequestPresenter extends BasePresenter {

    public interface FriendRequestView extends IBaseView {
        void onSuccessFriendRequest(int requestTaskId, int page, Boolean success, String result, Boolean content);
    }

    public FriendRequestPresenter(FriendRequestView view, boolean isLoading) {
        super(view, isLoading);
    }

    @Override
    protected void onSuccess(JSONObject response, int requestTaskId, int page, Bundle requestParams) {
        Boolean success = false;
        String result = "";
        Boolean content = false;

        try {
            success = response.getBoolean("Success");
            // A missing or non-integer ret throws here, so the reply is reported as failed even
            // when Success was true.
            response.getInt("ret");
            result = response.getString("Result");
            // Content is read as a boolean, so a non-boolean Content also ends in failure.
            content = response.getBoolean("Content");

        } catch (Exception e) {
            success = false;
        }

        ((FriendRequestView) view).onSuccessFriendRequest(requestTaskId, page, success, result, content);
    }
}
