/*
 * Popup listing red cards in a vertical RecyclerView under a title, built on the layout that
 * HouseActivityCardDialog also uses. The constructor copies the caller's items into the dialog's
 * own list and keeps the title; onCreate binds an adapter to that copy. Row taps reach the
 * listener registered with setRecyclerItemListener, together with the dialog and the position.
 */
package pelvevio.zpchat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.chat.HouseRedCardAdapter;
import pelvevio.zpchat.model.chat.HouseRedCardData;

public class HouseRedCardDialog extends BaseDialog {
    private Context mContext;
    private String textTitle;
    private List<HouseRedCardData.ModelListBean> dataList = new ArrayList<>();
    private OnRecyclerItemClickListener listener = null;

    public HouseRedCardDialog(Context context, String str, List<HouseRedCardData.ModelListBean> list) {
        super(context, R.style.HalfTransparentDialog);
        mContext = context;
        textTitle = str;
        dataList.clear();
        // Null or empty input yields an empty list and therefore no rows.
        if (list != null && list.size() > 0) dataList.addAll(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_activity_crad);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RecyclerView conRecycleView = findViewById(R.id.recycler_content);
        HouseRedCardAdapter adapter = new HouseRedCardAdapter(mContext, dataList);
        conRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        conRecycleView.setAdapter(adapter);
        // The listener is looked up at tap time, so registering it after show works; taps are
        // ignored while it is null.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null)
                listener.onClick(this, position);
        });
        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText(textTitle);

        // Outside touches are blocked from dismissing; the close icon is wired to dismiss instead.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_close_iv).setOnClickListener(v -> dismiss());
    }


    public void setRecyclerItemListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onClick(Dialog dialog, int position);
    }
}
