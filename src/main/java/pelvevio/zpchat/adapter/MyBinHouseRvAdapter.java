/*
 * Binds editable house-order rows: a name, submit and delete buttons routed through
 * BaseQuickAdapter's child-click mechanism, and an order-number EditText. Changes to that field
 * are reported to OnEdittextChangeListener with the text, the item id, the view and the adapter
 * position. A report is made only when the text is not a number or differs from the item's sortID.
 * Each bind stores its TextWatcher in the EditText's tag under R.id.order_num_edt, so the next
 * bind can remove it before calling setText.
 */
package pelvevio.zpchat.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.BinHouseData;
import pelvevio.zpchat.util.StringUtil;

public class MyBinHouseRvAdapter extends BaseQuickAdapter<BinHouseData.ContentBean.ModelListBean, BaseViewHolder> {
    /**
     * Null until setOnEdittextChangeListener is called, and every callback site checks for null
     * first.
     */
    private OnEdittextChangeListener onEdittextChangeListener=null;
    private onOrderNumChangeListener orderNumListener;

    public MyBinHouseRvAdapter(@Nullable List<BinHouseData.ContentBean.ModelListBean> data) {
        super(R.layout.item_my_bin_house_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BinHouseData.ContentBean.ModelListBean item) {
        helper.setText(R.id.item_house_name_tv,item.getNewHouse02());
        // These ids are registered as child views whose clicks reach the adapter's item-child
        // click listener, not a listener set here.
        helper.addOnClickListener(R.id.item_submit_tv);
        helper.addOnClickListener(R.id.delete_tv);

        EditText edtOrderNum=helper.getView(R.id.order_num_edt);
        // The old watcher must be removed before setText below; otherwise setting the new item's
        // text would fire the previous item's watcher.
        Object oldWatcher=edtOrderNum.getTag(R.id.order_num_edt);
        if (oldWatcher instanceof TextWatcher){
            edtOrderNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A sortID of 0 means no order number, so the field is cleared instead of showing "0".
        if (item.getSortID()!=0) {
            edtOrderNum.setText(item.getSortID() + "");
        }else {
            edtOrderNum.setText("");
        }
        // Returns true for the Done action, marking it handled; every other action is passed on to
        // the default handling.
        edtOrderNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    return true;
                }
                return false;
            }
        });
        // A new watcher is added on every bind and the previous one is removed, so a recycled
        // EditText notifies only for its current item.
        TextWatcher orderNumWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field reports nothing, so clearing the number never reaches the
                // listener.
                String str=edtOrderNum.getText().toString();
                if (StringUtil.isEmpty(str)){
                    return;
                }
                // Out-of-range text is passed on as typed; the activity refuses it on save.
                int counts;
                // Text that does not parse, such as "12a" or a value beyond int range such as
                // "99999999999", is reported as typed.
                try {
                    counts=Integer.parseInt(str);
                } catch (NumberFormatException e) {
                    if (onEdittextChangeListener != null)
                        onEdittextChangeListener.orderNumChange(s.toString(),item.getId(),edtOrderNum,helper.getAdapterPosition());
                    return;
                }

                // With a sortID of 3, typing "3" reports nothing and typing "4" reports "4".
                if (item.getSortID() == counts){

                }else {
                    if (onEdittextChangeListener != null)
                        onEdittextChangeListener.orderNumChange(s.toString(),item.getId(),edtOrderNum,helper.getAdapterPosition());
                }
            }

        };
        edtOrderNum.addTextChangedListener(orderNumWatcher);
        edtOrderNum.setTag(R.id.order_num_edt, orderNumWatcher);
        // Gaining focus repeats the same comparison on the trimmed text, so a value that still
        // differs from sortID is reported again when the field is re-entered.
        edtOrderNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    String str=edtOrderNum.getText().toString();
                    if (StringUtil.isEmpty(str)){
                        return;
                    }
                    int counts;
                    try {
                        counts=Integer.parseInt(str);
                    } catch (NumberFormatException e) {
                        if (onEdittextChangeListener != null)
                            onEdittextChangeListener.orderNumChange(edtOrderNum.getText().toString().trim(), item.getId(), edtOrderNum,helper.getAdapterPosition());
                        return;
                    }

                    if (item.getSortID() == counts){

                    }else {
                        if (onEdittextChangeListener != null)
                            onEdittextChangeListener.orderNumChange(edtOrderNum.getText().toString().trim(), item.getId(), edtOrderNum,helper.getAdapterPosition());
                    }
                }
            }
        });

    }

    /**
     * Replaces any earlier listener; watchers created on earlier binds read this field when they
     * fire, so they use the new listener.
     */
    public void setOnEdittextChangeListener(OnEdittextChangeListener onEdittextChangeListener) {
        this.onEdittextChangeListener = onEdittextChangeListener;
    }
    public void setOrderNumListener(onOrderNumChangeListener orderNumListener){
        this.orderNumListener=orderNumListener;
    }

    /**
     * position comes from getAdapterPosition when the callback fires, which RecyclerView reports
     * as NO_POSITION (-1) once the row is no longer bound to an item.
     */
    public interface OnEdittextChangeListener {
        void orderNumChange(String s, int id, EditText edt, int position);
    }

    public interface onOrderNumChangeListener {
        void orderNumChange(String s, int id, EditText edt, int position);
    }
}
