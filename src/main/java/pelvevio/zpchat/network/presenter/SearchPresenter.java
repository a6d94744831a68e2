/*
 * Turns a raw JSON search reply into a list of Contacts for a SearchView. BasePresenter calls
 * onSuccess with the JSON. It reads Success, ret and Result, parses the Content array only on
 * success, and then calls onSuccessSearch once with what, mode and the outcome.
 */
package pelvevio.zpchat.network.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pelvevio.zpchat.base.BasePresenter;
import pelvevio.zpchat.model.Contacts;
import pelvevio.zpchat.util.Util;

public class SearchPresenter extends BasePresenter {

    public SearchPresenter(SearchView view, boolean isShowWaiting) {
        super(view, isShowWaiting);
    }

    public interface SearchView extends IBaseView {
        // 搜索结果
        void onSuccessSearch(int what, int mode, List<Contacts> lstSearch, Boolean success, String error);
    }

    @Override
    protected void onSuccess(JSONObject result, int what, int mode, Bundle bundle) {
        // The list starts empty, so when the reply fails or parsing throws, the view gets an empty
        // list rather than null.
        List<Contacts> lstSearch = new ArrayList<>();
        String error = "";
        boolean success = false;
        try {
            success = result.getBoolean("Success");
            // ret is read only to require the key; a missing ret throws and turns the result into
            // a failure.
            result.getInt("ret");
            error = result.getString("Result");
            if (success) {
                lstSearch = Util.parseArray(result, Contacts.class, new String[]{"Content"});
            }
        } catch (Exception e) {
            success = false;
        }
        ((SearchView) view).onSuccessSearch(what, mode, lstSearch, success, error);
    }
}
