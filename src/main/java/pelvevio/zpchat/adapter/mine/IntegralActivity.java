/*
 * Hosts the points pages in a ViewPager with four fragments in a fixed order: mall, all gifts,
 * record and exchange. A bottom bar of four icon and label pairs drives it. onCreate binds views,
 * then initData reads the intent extras and builds the fragments, then initViews attaches them and
 * selects the starting page. The page indexes 0 to 3 are shared by the fragment list, the MALL to
 * EXCHANGE constants and the cases of setupBottomViewsBg, so all three must change together.
 */
package pelvevio.zpchat.adapter.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.SimpleFragmentPagerAdapter;
import pelvevio.zpchat.fragment.integral.IntegralAllGiftFragment;
import pelvevio.zpchat.fragment.integral.IntegralExchangeFragment;
import pelvevio.zpchat.fragment.integral.IntegralMallFragment;
import pelvevio.zpchat.fragment.integral.IntegralRecordFragment;

public class IntegralActivity extends AppCompatActivity {

    @BindView(R.id.integral_bottom_home_iv)
    ImageView homeIv;
    @BindView(R.id.integral_bottom_home_tv)
    TextView homeTv;
    @BindView(R.id.integral_bottom_chat_iv)
    ImageView chatIv;
    @BindView(R.id.integral_bottom_chat_tv)
    TextView chatTv;
    @BindView(R.id.integral_bottom_news_iv)
    ImageView newsIv;
    @BindView(R.id.integral_bottom_news_tv)
    TextView newsTv;
    @BindView(R.id.integral_bottom_mine_iv)
    ImageView mineIv;
    @BindView(R.id.integral_bottom_mine_tv)
    TextView mineTv;

    @BindView(R.id.integral_content_vp)
    ViewPager viewPager;

    private SimpleFragmentPagerAdapter adapter;
    private List<Fragment> fragments;

    /**
     * Placeholder text for the points total. initData overwrites it with the intent extra, which
     * is null when the caller did not supply one.
     */
    private String totalIntegral = "- -";
    /**
     * Starting page index, taken from the "index" extra; it defaults to 0, the mall page.
     */
    private int vpIndex;

    /**
     * Page positions matching the order in which initData adds the fragments.
     */
    private final int MALL = 0;
    private final int GIFT = 1;
    private final int RECORD = 2;
    private final int EXCHANGE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Binding must come before initData and initViews, because initViews uses the bound
        // ViewPager and bottom-bar views.
        ButterKnife.bind(this);

        initData();
        initViews();
    }

    private void initData() {
        totalIntegral = getIntent().getStringExtra("total_integral");
        vpIndex = getIntent().getIntExtra("index", 0);

        fragments = new ArrayList<>();
        IntegralMallFragment mallFragment = new IntegralMallFragment();
        IntegralAllGiftFragment giftFragment = new IntegralAllGiftFragment();
        IntegralRecordFragment recordFragment = new IntegralRecordFragment();
        Bundle bundle = new Bundle();
        // Only the record page receives the points total, passed under the same key the activity
        // read it from.
        bundle.putString("total_integral", totalIntegral);
        recordFragment.setArguments(bundle);
        IntegralExchangeFragment exchangeFragment = new IntegralExchangeFragment();
        fragments.add(mallFragment);
        fragments.add(giftFragment);
        fragments.add(recordFragment);
        fragments.add(exchangeFragment);
    }

    private void initViews() {
        // A limit of 3 keeps the other three pages alive beside the current one, so switching tabs
        // does not recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // The tab highlight is set straight from the index. For example, an index extra of 2
        // highlights the third tab and opens the record page.
        setupBottomViewsBg(vpIndex);
        viewPager.setCurrentItem(vpIndex);
    }

    @OnClick({R.id.integral_bottom_home_ll, R.id.integral_bottom_chat_ll, R.id.integral_bottom_news_ll, R.id.integral_bottom_mine_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_bottom_home_ll:
                setupBottomViewsBg(0);
                viewPager.setCurrentItem(MALL);
                break;
            case R.id.integral_bottom_chat_ll:
                setupBottomViewsBg(1);
                viewPager.setCurrentItem(GIFT);
                break;
            case R.id.integral_bottom_news_ll:
                setupBottomViewsBg(2);
                viewPager.setCurrentItem(RECORD);
                break;
            case R.id.integral_bottom_mine_ll:
                setupBottomViewsBg(3);
                viewPager.setCurrentItem(EXCHANGE);
                break;
        }
    }

    /**
     * Sets all four icons and labels at once, so no earlier highlight survives. The selected tab
     * gets its alternate icon and a red label; the others get their plain icon and a grey label.
     * An index outside 0 to 3 matches no case and leaves the bar as it was.
     */
    private void setupBottomViewsBg(int index) {
        switch (index) {
            case 0:
                homeIv.setImageResource(R.drawable.my_jfsz02);
                homeTv.setTextColor(Color.parseColor("#EF4340"));
                chatIv.setImageResource(R.drawable.my_allsp);
                chatTv.setTextColor(Color.parseColor("#999999"));
                newsIv.setImageResource(R.drawable.my_d05);
                newsTv.setTextColor(Color.parseColor("#999999"));
                mineIv.setImageResource(R.drawable.my_huans);
                mineTv.setTextColor(Color.parseColor("#999999"));
                break;
            case 1:
                homeIv.setImageResource(R.drawable.my_jfsz);
                homeTv.setTextColor(Color.parseColor("#999999"));
                chatIv.setImageResource(R.drawable.my_allsp02);
                chatTv.setTextColor(Color.parseColor("#EF4340"));
                newsIv.setImageResource(R.drawable.my_d05);
                newsTv.setTextColor(Color.parseColor("#999999"));
                mineIv.setImageResource(R.drawable.my_huans);
                mineTv.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                homeIv.setImageResource(R.drawable.my_jfsz);
                homeTv.setTextColor(Color.parseColor("#999999"));
                chatIv.setImageResource(R.drawable.my_allsp);
                chatTv.setTextColor(Color.parseColor("#999999"));
                newsIv.setImageResource(R.drawable.my_d06);
                newsTv.setTextColor(Color.parseColor("#EF4340"));
                mineIv.setImageResource(R.drawable.my_huans);
                mineTv.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                homeIv.setImageResource(R.drawable.my_jfsz);
                homeTv.setTextColor(Color.parseColor("#999999"));
                chatIv.setImageResource(R.drawable.my_allsp);
                chatTv.setTextColor(Color.parseColor("#999999"));
                newsIv.setImageResource(R.drawable.my_d05);
                newsTv.setTextColor(Color.parseColor("#999999"));
                mineIv.setImageResource(R.drawable.my_huans02);
                mineTv.setTextColor(Color.parseColor("#EF4340"));
                break;
        }
    }
}
