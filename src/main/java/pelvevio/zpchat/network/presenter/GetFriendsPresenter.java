/*
 * Parses a friends reply into a list of Group objects and forwards it with the Success flag and
 * Result text to a GetFriendsView. Any exception while reading sets success to false and keeps the
 * values read before it.
 */
package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;
import pelvevio.zpchat.model.Group;
import pelvevio.zpchat.util.Util;

/**
 * 获取好友列表
 */

public class GetFriendsPresenter extends BasePresenter {

    public interface GetFriendsView extends IBaseView {
        void onSuccessGetFriends(int requestTaskId, int page, List<Group> content, Boolean success, String result);
    }

    public GetFriendsPresenter(GetFriendsView view, boolean isLoading) {
        super(view, isLoading);
    }

    @Override
    protected void onSuccess(JSONObject response, int requestTaskId, int page, Bundle requestParams) {
        Boolean success = false;
        String result = "";
        // Stays empty unless Success is true and parsing completes, so the view never receives a
        // null list from these early paths.
        List<Group> content = new ArrayList<>();
        try {
            success = response.getBoolean("Success");
            // A missing or non-integer ret throws into the catch and reports failure.
            response.getInt("ret");
            result = response.getString("Result");
            if (success) {
                String[] strings = new String[]{"Content"};
                // The Content array is mapped onto Group through Util.parseArray using the single
                // key path Content.
                content = Util.parseArray(response, Group.class, strings);
            }
        } catch (Exception e) {
            success = false;
        }

        ((GetFriendsView) view).onSuccessGetFriends(requestTaskId, page, content , success, result);
    }
}
