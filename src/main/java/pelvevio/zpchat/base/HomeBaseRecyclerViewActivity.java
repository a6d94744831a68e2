/*
 * A base activity that gives a RecyclerViewWrap list one status footer and a reusable submitting
 * dialog. addFooterView builds the footer on its first call, adds it to the list and registers
 * this activity as its click listener. Later calls reuse that footer, resize it only when the
 * requested width or height changed, and always pass on the new status and end text. The three
 * footer click callbacks are empty hooks here.
 */
package pelvevio.zpchat.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pelvevio.zpchat.v7.FooterStatusView;
import pelvevio.zpchat.v7.RecyclerViewWrap;
import pelvevio.zpchat.widget.dialog.SubmittingDialog;

public class HomeBaseRecyclerViewActivity extends HomeBaseActionbarActivity implements
        FooterStatusView.OnFooterViewClickListener {

	protected FooterStatusView footer_status_view;
	/**
	 * 列表控件
	 */
	protected RecyclerViewWrap recyclerview;
	/**
	 * Last size applied to the footer, compared on each call so the layout params are reset only
	 * on a change.
	 */
	protected int footer_params_width = 0;
	protected int footer_params_height = 0;

	protected void addFooterView(int status, int width, int footerViewHeight, String endStatusString) {
		addFooterView(recyclerview, status, width, footerViewHeight, endStatusString);
	}

	protected void addFooterView(RecyclerViewWrap recyclerView, int status, int width, int footerViewHeight, String endStatusString) {
		int h = footerViewHeight;
		// A height of -1 asks for the list's own measured height, so a 1200 px list gives a 1200
		// px footer. Before the list is measured that height is 0, so MATCH_PARENT is used
		// instead.
		if (h == -1) {
			h = recyclerView.getMeasuredHeight();
			if(h <= 0) {
				h = ViewGroup.LayoutParams.MATCH_PARENT;
			}
		}
		if (null == footer_status_view) {
			footer_status_view = new FooterStatusView(getContext());
			footer_params_width = width;
			footer_params_height = h;
	        RecyclerView.LayoutParams footerParams = new RecyclerView.LayoutParams(width, h);
	        footer_status_view.setLayoutParams(footerParams);
			recyclerView.addFooterView(footer_status_view);
			setFooterStatusViewListener();
		}
		
		// Right after creation the stored size equals width and h, so this runs only on later
		// calls that bring a new size.
		if(width != footer_params_width || h != footer_params_height){
			footer_params_width = width;
			footer_params_height = h;
			ViewGroup.LayoutParams layoutParams = footer_status_view.getLayoutParams();
			layoutParams.width = width;
	        layoutParams.height = h;
	        footer_status_view.setLayoutParams(layoutParams);
		}
		footer_status_view.setViewStatusChange(status, endStatusString);
	}
	
	protected void setFooterStatusViewListener(){
		footer_status_view.setOnFooterViewClickListener(this);
	}
	
	public SubmittingDialog postingDialog;
	public void showPostingDialog(){
        // Built once, then the same dialog is shown again on every later call.
        if(postingDialog==null){
            postingDialog=new SubmittingDialog(this);
        }
        postingDialog.show();
    }
	
	public void dismissPostingDialog(){
		// There is nothing to dismiss if the dialog was never created.
		if(postingDialog==null){
            return;
        }
		if(postingDialog.isShowing()){
			postingDialog.dismiss();
		}
    }

	@Override
	public void onFooterEmptyClick(View v) {
		
	}

	@Override
	public void onFooterEndClick(View v) {
		
	}

	@Override
	public void onFooterErrorClick(View v) {
		
	}
}
