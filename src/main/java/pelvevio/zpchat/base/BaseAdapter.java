/*
 * RecyclerView adapter base over a list of items: subclasses create a BaseViewHolder per view type
 * and bind one item in it; a click on a whole row goes to the OnItemClickListener with the item's
 * position.
 */
package pelvevio.zpchat.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.ImageLoader;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter<T>.BaseViewHolder> {

    protected Context context;
    protected List<T> datas;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position within this adapter, also when the list wraps it with header
                    // and footer rows.
                    onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
                }
            }
        });
        holder.onBindData(datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public View inflateView(int layout, ViewGroup parent) {
        return CommonUtils.inflateView(context, layout, parent);
    }

    public void setText(TextView tv, CharSequence text) {
        CommonUtils.setText(tv, text);
    }

    public void loadImage(ImageView imageView, String url, int... placeholder) {
        ImageLoader.loadImage(imageView, url, placeholder);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int... type);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V fv(int id) {
            return itemView.findViewById(id);
        }

        public abstract void onBindData(T data, int position);
    }
}
