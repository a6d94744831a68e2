package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;
import pelvevio.zpchat.model.User;

/**
 * Parses the raw JSON reply to a user modification and passes it to the ModifyUserView.
 */
public class ModifyPresenter extends BasePresenter {

    public ModifyPresenter(ModifyUserView view, boolean isShowWaiting) {
        super(view, isShowWaiting);
    }

    public interface ModifyUserView extends IBaseView {
        // 用户修改
        void onSuccessModifyUser(int what, int mode, User user, Boolean success, String error);
    }

    @Override
    protected void onSuccess(JSONObject result, int what, int mode, Bundle bundle) {
        String err = "";
        User user = null;
        boolean success = false;
        try {
            // Any missing key or parse failure stops here; the view is then told the call failed,
            // with the exception text when no Result was read.
            success = result.getBoolean("Success");
            // The value is read but discarded; its only effect is to throw when ret is missing,
            // which skips Result and the user parsing.
            result.getInt("ret");
            err = result.getString("Result");
            if (success) {
                // Content is parsed into a User only when Success is true; otherwise user stays
                // null.
                String json = result.getJSONObject("Content").toString();
                user = JSON.parseObject(json, User.class);
            }
        } catch (Exception e) {
            success = false;
            if (err.isEmpty()) err = e.toString();
        }
        ((ModifyUserView) view).onSuccessModifyUser(what, mode, user, success, err);
    }
}
