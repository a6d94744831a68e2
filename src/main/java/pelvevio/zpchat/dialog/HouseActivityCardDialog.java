/*
 * Popup listing activity cards in a vertical RecyclerView, with a title and an optional content
 * line. The constructor copies the caller's items into the dialog's own list and keeps the texts.
 * onCreate builds the adapter over that copy and forwards row taps to the listener from
 * setRecyclerItemListener. The listener receives the dialog and the row position, so the callback
 * can dismiss it.
 */
package pelvevio.zpchat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.chat.HouseActivityCardAdapter;
import pelvevio.zpchat.model.chat.HouseActivityCardData;
import pelvevio.zpchat.util.StringUtil;

public class HouseActivityCardDialog extends BaseDialog {
    private Context mContext;
    private String textTitle, contentStr;
    /**
     * A separate list object, so later adds or removes on the caller's list do not change the
     * rows.
     */
    private List<HouseActivityCardData.ModelListBean> dataList = new ArrayList<>();
    private OnRecyclerItemClickListener listener = null;

    public HouseActivityCardDialog(Context context, String str, String contentStr, List<HouseActivityCardData.ModelListBean> list) {
        super(context, R.style.HalfTransparentDialog);
        mContext = context;
        textTitle = str;
        dataList.clear();
        // A null or empty list leaves the dialog with no rows.
        if (list != null  && list.size() > 0) dataList.addAll(list);
        this.contentStr = contentStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as HouseRedCardDialog, so view ids here must stay in step with it.
        setContentView(R.layout.dialog_red_activity_crad);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RecyclerView conRecycleView = findViewById(R.id.recycler_content);
        HouseActivityCardAdapter adapter = new HouseActivityCardAdapter(mContext, dataList);
        conRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        conRecycleView.setAdapter(adapter);
        // The listener is read at tap time, so it may be set before or after show; without one,
        // taps do nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null)
                listener.onClick(this, position);
        });

        TextView title_tv = findViewById(R.id.title_tv);
        title_tv.setText(textTitle);

        TextView content_tv = findViewById(R.id.content_tv);
        // Empty or absent content hides the line with GONE, which removes it from layout so no
        // blank gap remains.
        if (StringUtil.isNotEmpty(contentStr)) {
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(contentStr);
        } else {
            content_tv.setVisibility(View.GONE);
        }

        // Touches outside the dialog no longer dismiss it; the close icon below does.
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
