/*
 * House-choosing step of the wizard. A search from the button or from the keyboard's search action
 * sends the trimmed text through getHouseList. The results come back through the getHouseListOfAu
 * callbacks and fill houseList, which the adapter shows. Tapping a row copies that house onto the
 * activity, and next moves to page 3 only once a houseId is set.
 */
package pelvevio.zpchat.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.AuStep3RvAdapter;
import pelvevio.zpchat.model.HouseInfoOfAuBean;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.util.StringUtil;

/**
 * Step 3: search the houses open to authentication (GetZplHouseList) and choose the one the agent
 * serves. The choice is kept on the activity (houseId, houseName, houseType).
 */
public class AuStep3Fragment extends AuBaseFragment implements View.OnClickListener {

    private EditText searchEt;
    private TextView houseTv;
    private AuStep3RvAdapter adapter;
    /**
     * The adapter is built on this same list, so the list is changed in place and then
     * notifyDataSetChanged() is called; replacing the list would disconnect it.
     */
    private List<HouseInfoOfAuBean> houseList = new ArrayList<>();

    public AuStep3Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_au_step3, container, false);
        searchEt = view.findViewById(R.id.au_step3_search_et);
        houseTv = view.findViewById(R.id.au_step3_house_tv);
        view.findViewById(R.id.au_step3_search_tv).setOnClickListener(this);
        view.findViewById(R.id.au_step3_submit_tv).setOnClickListener(this);

        // Returning true consumes the search action, so the keyboard does nothing else with it.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        RecyclerView houseRv = view.findViewById(R.id.au_step3_rv);
        houseRv.setLayoutManager(new LinearLayoutManager(auStepActivity));
        adapter = new AuStep3RvAdapter(houseList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes houseList directly, because the adapter shows that list.
                HouseInfoOfAuBean bean = houseList.get(position);
                // Tapping another row replaces the earlier choice; only the last tapped house is
                // kept.
                auStepActivity.houseId = bean.getHouseId();
                auStepActivity.houseName = bean.getHouseName();
                auStepActivity.houseType = bean.getHouseType();
                houseTv.setText(bean.getHouseName());
            }
        });
        houseRv.setAdapter(adapter);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && auStepActivity != null) {
            auStepActivity.setActionBarTitle("身份认证");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.au_step3_search_tv:
                search();
                break;
            case R.id.au_step3_submit_tv:
                // Only houseId is checked; an empty or missing value keeps the user on this page.
                if (StringUtil.isNotEmpty(auStepActivity.houseId))
                    auStepActivity.setPagerIndex(3);
                else
                    Toast.makeText(auStepActivity, "请选择楼盘", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void search() {
        // An empty query is still sent.
        getHouseList(searchEt.getText().toString().trim());
    }

    @Override
    public void getHouseListOfAuSuccess(Response<List<HouseInfoOfAuBean>> response) {
        // Each search replaces the earlier results. A null content counts as no results and leads
        // to the not-found message below.
        houseList.clear();
        if (response.getContent() != null) {
            houseList.addAll(response.getContent());
        }
        adapter.notifyDataSetChanged();
        if (houseList.size() == 0) {
            Toast.makeText(auStepActivity, "没有找到相关楼盘", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getHouseListOfAuError(String s) {
        // The error text is shown to the user as it is.
        Toast.makeText(auStepActivity, s, Toast.LENGTH_LONG).show();
    }
}
