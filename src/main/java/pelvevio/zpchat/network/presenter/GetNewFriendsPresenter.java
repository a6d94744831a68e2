/*
 * Parses a new-friends reply into a list of NewFriends objects and forwards it with the Success
 * flag and Result text to a GetNewFriendsView. Parsing failures are caught separately from
 * failures reading the top-level fields.
 */
package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;
import pelvevio.zpchat.model.NewFriends;
import pelvevio.zpchat.util.Util;

/**
 * 获取新好友
 */

public class GetNewFriendsPresenter extends BasePresenter {

    public interface GetNewFriendsView extends IBaseView {
        void onSuccessGetNewFriends(int requestTaskId, int page, List<NewFriends> content, Boolean success, String result);
    }

    public GetNewFriendsPresenter(GetNewFriendsView view, boolean isLoading) {
        super(view, isLoading);
    }

    @Override
    protected void onSuccess(JSONObject response, int requestTaskId, int page, Bundle requestParams) {
        Boolean success = false;
        String result = "";
        List<NewFriends> content = new ArrayList<>();
        try {
            // If Success is missing, the outer catch leaves success at its initial false and the
            // list empty.
            success = response.getBoolean("Success");
            response.getInt("ret");
            result = response.getString("Result");
            if (success) {
                String[] strings = new String[]{"Content"};
                // This inner catch means only a parse failure sets success to false here, while
                // the Result text already read is still passed to the view.
                try {
                    content = Util.parseArray(response, NewFriends.class, strings);
                } catch (Exception e) {
                    success = false;
                }
            }
        } catch (Exception e) {
        }

        ((GetNewFriendsView) view).onSuccessGetNewFriends(requestTaskId, page, content , success, result);
    }
}
