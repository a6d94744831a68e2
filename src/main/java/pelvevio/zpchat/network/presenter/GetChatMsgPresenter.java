/*
 * Parses a chat-history reply into a list of ChatMessage objects and a Page, then passes them with
 * the Success flag and Result text to a GetChatMsgView. The list starts empty and the page null,
 * so when Success is false or a read fails before the list is built, the view still gets an empty,
 * non-null list.
 */
package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;
import pelvevio.zpchat.model.ChatMessage;
import pelvevio.zpchat.model.Page;
import pelvevio.zpchat.util.Util;

/**
 * 获取聊天记录
 */

public class GetChatMsgPresenter extends BasePresenter {

    public interface GetChatMsgView extends IBaseView {
        void onSuccessGetChatMsg(int requestTaskId, int page, List<ChatMessage> content, Page pageData, Boolean success, String result);
    }

    public GetChatMsgPresenter(GetChatMsgView view, boolean isLoading) {
        super(view, isLoading);
    }

    @Override
    protected void onSuccess(JSONObject response, int requestTaskId, int page, Bundle requestParams) {
        Boolean success = false;
        String result = "";
        List<ChatMessage> content = new ArrayList<>();
        Page pageObj = null;

        try {
            success = response.getBoolean("Success");
            // A missing or non-integer ret throws into the catch and marks the whole reply as
            // failed.
            response.getInt("ret");
            result = response.getString("Result");
            // Content and page are read only when Success is true; a failed reply keeps the empty
            // list and the null page.
            if (success) {
                String[] strings = new String[]{"Content"};
                content = Util.parseArray(response, ChatMessage.class, strings);

                // The page is parsed in a second step: the org.json object is turned back into
                // text and fastjson maps it onto Page.
                JSONObject pageObjStr = response.getJSONObject("page");
                pageObj = JSON.parseObject(pageObjStr.toString(), Page.class);
            }
        } catch (Exception e) {
            success = false;
        }

        ((GetChatMsgView) view).onSuccessGetChatMsg(requestTaskId, page, content, pageObj, success, result);
    }
}
