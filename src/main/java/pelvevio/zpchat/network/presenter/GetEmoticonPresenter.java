/*
 * Parses an emoticon reply into a list of Emoticon objects and forwards it with the Success flag
 * and Result text to a GetEmoticonView. No page data is read, so the whole list arrives in one
 * reply.
 */
package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;
import pelvevio.zpchat.model.Emoticon;
import pelvevio.zpchat.util.Util;

/**
 * 获取表情
 */

public class GetEmoticonPresenter extends BasePresenter {

    public interface GetEmoticonView extends IBaseView {
        void onSuccessGetEmoticon(int requestTaskId, int page, List<Emoticon> content, Boolean success, String result);
    }

    public GetEmoticonPresenter(GetEmoticonView view, boolean isLoading) {
        super(view, isLoading);
    }

    @Override
    protected void onSuccess(JSONObject response, int requestTaskId, int page, Bundle requestParams) {
        Boolean success = false;
        String result = "";
        // Starts empty, so a reply with Success false, or one that fails before parsing, still
        // hands the view a non-null list.
        List<Emoticon> content = new ArrayList<>();
        try {
            success = response.getBoolean("Success");
            // A missing or non-integer ret throws and turns the reply into a failure.
            response.getInt("ret");
            result = response.getString("Result");
            if (success) {
                String[] strings = new String[]{"Content"};
                // Emoticons are parsed from the Content array only when Success is true.
                content = Util.parseArray(response, Emoticon.class, strings);
            }
        } catch (Exception e) {
            success = false;
        }

        ((GetEmoticonView) view).onSuccessGetEmoticon(requestTaskId, page, content, success, result);
    }
}
