/*
 * Parses a user reply into a single User and forwards it with the Success flag and Result text to
 * a GetUserView. The user stays null unless Success is true and Content parses.
 */
package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;
import pelvevio.zpchat.model.User;

/**
 * 获取用户
 */

public class GetUserPresenter extends BasePresenter {

    public interface GetUserView extends IBaseView {
        void onSuccessGetUser(int requestTaskId, int page, User user, Boolean success, String result);
    }

    public GetUserPresenter(GetUserView view, boolean isLoading) {
        super(view, isLoading);
    }

    @Override
    protected void onSuccess(JSONObject response, int requestTaskId, int page, Bundle requestParams) {
        Boolean success = false;
        String result = "";
        User user = null;
        try {
            success = response.getBoolean("Success");
            // A missing or non-integer ret throws into the catch, so the reply is reported as
            // failed.
            response.getInt("ret");
            // A missing Result throws, so the view gets an empty result, no user and success false.
            result = response.getString("Result");

            // Content must be a JSON object; fastjson maps its text onto User, and a missing or
            // non-object Content throws into the catch, leaving user null.
            if (success) {
                JSONObject jsonObject = response.getJSONObject("Content");
                user = JSON.parseObject(jsonObject.toString(), User.class);
            }

        } catch (Exception e) {
            success = false;
        }

        ((GetUserView) view).onSuccessGetUser(requestTaskId, page, user, success, result);
    }
}
