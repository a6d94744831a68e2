/*
 * Parses a contacts reply into a Contacts list and a Page and forwards them with the Success flag
 * and Result text to a GetContactsView. Every read sits in one try block, so any exception sets
 * success to false while keeping the values assigned before it.
 */
package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;
import pelvevio.zpchat.model.Contacts;
import pelvevio.zpchat.model.Page;
import pelvevio.zpchat.util.Util;

/**
 * 获取联系人
 */

public class GetContactsPresenter extends BasePresenter {

    public interface GetContactsView extends IBaseView {
        void onSuccessGetContacts(int requestTaskId, int page, List<Contacts> content, Page pageData, Boolean success, String result);
    }

    public GetContactsPresenter(GetContactsView view, boolean isLoading) {
        super(view, isLoading);
    }

    @Override
    protected void onSuccess(JSONObject response, int requestTaskId, int page, Bundle requestParams) {
        Boolean success = false;
        String result = "";
        List<Contacts> content = new ArrayList<>();
        Page pageObj = null;

        try {
            success = response.getBoolean("Success");
            // A missing or non-integer ret throws here, so the catch reports failure even when
            // Success was true.
            response.getInt("ret");
            result = response.getString("Result");
            // Content and page are read only for a successful reply; otherwise the view gets the
            // empty list and a null page.
            if (success) {
                String[] strings = new String[]{"Content"};
                // The Content array is mapped onto Contacts through Util.parseArray using the
                // single key path Content.
                content = Util.parseArray(response, Contacts.class, strings);

                // A missing page object throws here, leaving the already parsed contacts with a
                // null page, and success is reported false.
                JSONObject contactsObj = response.getJSONObject("page");
                pageObj = JSON.parseObject(contactsObj.toString(), Page.class);
            }
        } catch (Exception e) {
            success = false;
        }

        ((GetContactsView) view).onSuccessGetContacts(requestTaskId, page, content, pageObj, success, result);
    }
}
