/*
 * Runs a five-page identity-verification flow inside one screen. onCreate builds one fragment per
 * step in a fixed order and hands them to a ViewPager through SimpleFragmentPagerAdapter. The
 * public fields and the two public setters are open to other code, such as the hosted fragments,
 * for sharing collected names, ids, file paths and bitmaps and for moving the pager or changing
 * the title. Leaving through the back icon asks for confirmation before the screen finishes.
 */
package pelvevio.zpchat.activity.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.SimpleFragmentPagerAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.fragment.AuStep1Fragment;
import pelvevio.zpchat.fragment.AuStep2Fragment;
import pelvevio.zpchat.fragment.AuStep3Fragment;
import pelvevio.zpchat.fragment.AuStep4Fragment;
import pelvevio.zpchat.fragment.AuStep5Fragment;
import pelvevio.zpchat.widget.dialog.SimpleDialog;

public class AuStepActivity extends BaseActivity {

    @BindView(R.id.au_step_vp)
    ViewPager viewPager;
    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;

    /**
     * The order of this list fixes the page indexes: index 0 is AuStep1Fragment and index 4 is
     * AuStep5Fragment.
     */
    private List<Fragment> fragments;

    public String houseId;
    public String houseName;
    public String houseType;
    public String name;
    public String nameCode;
    /**
     * The path fields start as empty strings rather than null, so string methods can be called on
     * them before a path is assigned.
     */
    public String headFilePath = "";
    public String cardFilePath = "";
    public String businessFilePath = "";
    public Bitmap step1Bitmap;
    public Bitmap step4Bitmap;
    public Bitmap step2Bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_au_step);
        ButterKnife.bind(this);
        actionBarTitleTv.setText("身份验证");
        fragments = new ArrayList<>();
        fragments.add(new AuStep1Fragment());
        fragments.add(new AuStep2Fragment());
        fragments.add(new AuStep3Fragment());
        fragments.add(new AuStep4Fragment());
        fragments.add(new AuStep5Fragment());
        // With five pages, a limit of five keeps every other page alive from any position. No step
        // fragment is torn down and rebuilt while the user moves between steps, so their state is
        // kept.
        viewPager.setOffscreenPageLimit(5);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.action_bar_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                showBackDialog();
                break;
        }
    }

    private void showBackDialog() {
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setOnclickListener(new SimpleDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick() {
                finish();
            }
        });
        dialog.show();
        dialog.setContent(getString(R.string.au_back_cue));
    }

    /**
     * position is a zero-based index into fragments, so 0 shows the first step and 4 shows the
     * fifth.
     */
    public void setPagerIndex(int position){
        viewPager.setCurrentItem(position);
    }

    public void setActionBarTitle(String title){
        // Guards against a call arriving before ButterKnife.bind has filled the field.
        if (actionBarTitleTv != null) {
            actionBarTitleTv.setText(title);
        }
    }
}
