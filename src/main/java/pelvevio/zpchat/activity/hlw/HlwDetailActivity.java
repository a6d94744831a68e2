/*
 * Shows one question with its answers and related questions: it reloads the detail on every resume
 * and loads further answer pages on request. onCreate reads qid and website_id and builds both
 * presenters. onResume resets paging and asks HlwDetailPresenter for the detail; that success
 * callback fills the header, replaces both lists and decides whether "more" shows. A tap on "more"
 * raises pageIndex and asks HlwAllAnswerPresenter, whose success appends to answerList, while its
 * error rolls pageIndex back. answerList and totalCount are shared by both callbacks, and
 * showMoreAnswer compares them after each load.
 */
package pelvevio.zpchat.activity.hlw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.adapter.hlw.HlwDetailAboutRvAdapter;
import pelvevio.zpchat.adapter.hlw.HlwDetailAnswerRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.hlw.HlwDetailData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.hlw.HlwAllAnswerPresenter;
import pelvevio.zpchat.network.presenter.hlw.HlwDetailPresenter;
import pelvevio.zpchat.network.view.hlw.HlwAllAnswerView;
import pelvevio.zpchat.network.view.hlw.HlwDetailView;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

/**
 * 问题详情：问题、分页的回答、相关问题；"我来回答"打开 HlwEditAnswerActivity。
 * Extras: "qid" and "website_id" (ints), as HlwListFragment and MyQa fragments put them.
 */
public class HlwDetailActivity extends BaseActivity implements HlwDetailView, HlwAllAnswerView, View.OnClickListener {

    private TextView tagTv;
    private TextView titleTv;
    private TextView contentTv;
    private ImageView avatarIv;
    private TextView nameTv;
    private TextView timeTv;
    private TextView hitTv;
    private TextView answerNumTv;
    private TextView moreAnswerTv;

    private HlwDetailPresenter detailPresenter;
    private HlwAllAnswerPresenter allAnswerPresenter;
    private HlwDetailAnswerRvAdapter answerAdapter;
    private HlwDetailAboutRvAdapter aboutAdapter;
    /**
     * Backing list handed to answerAdapter once; it is only cleared and refilled in place, so the
     * adapter keeps seeing the same instance.
     */
    private List<HlwDetailData.AnswerListDTOBean.ModelListBean> answerList = new ArrayList<>();
    private List<HlwDetailData.RelevantQuestionListBean> aboutList = new ArrayList<>();

    private int qid;
    private int websiteId;
    private String qTitle;
    /**
     * The detail request brings answer page 1; "more" asks for the following pages.
     */
    private int pageIndex = 1;
    /**
     * The same size is sent with the detail request and with every later page request.
     */
    private int pageSize = 10;
    /**
     * The server's count of all answers, set from whichever response came last; showMoreAnswer
     * compares it with answerList.size().
     */
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hlw_detail);
        setTitleStr("问题详情");

        // A missing qid falls back to 0 and a missing website_id to 1.
        qid = getIntent().getIntExtra("qid", 0);
        websiteId = getIntent().getIntExtra("website_id", 1);

        initViews();
        // The presenters are built after the views because their callbacks write into those views
        // and adapters.
        detailPresenter = new HlwDetailPresenter(this);
        allAnswerPresenter = new HlwAllAnswerPresenter(this);
    }

    private void initViews() {
        tagTv = findViewById(R.id.hlw_detail_tag_tv);
        titleTv = findViewById(R.id.hlw_detail_title_tv);
        contentTv = findViewById(R.id.hlw_detail_content_tv);
        avatarIv = findViewById(R.id.hlw_detail_avatar_iv);
        nameTv = findViewById(R.id.hlw_detail_name_tv);
        timeTv = findViewById(R.id.hlw_detail_time_tv);
        hitTv = findViewById(R.id.hlw_detail_hit_tv);
        answerNumTv = findViewById(R.id.hlw_detail_answer_num_tv);
        moreAnswerTv = findViewById(R.id.hlw_detail_more_answer_tv);
        moreAnswerTv.setOnClickListener(this);
        findViewById(R.id.hlw_detail_to_answer_tv).setOnClickListener(this);

        RecyclerView answerRv = findViewById(R.id.hlw_detail_answer_rv);
        answerRv.setLayoutManager(new LinearLayoutManager(this));
        answerRv.setNestedScrollingEnabled(false);
        answerAdapter = new HlwDetailAnswerRvAdapter(answerList);
        answerRv.setAdapter(answerAdapter);

        RecyclerView aboutRv = findViewById(R.id.hlw_detail_about_rv);
        aboutRv.setLayoutManager(new LinearLayoutManager(this));
        aboutRv.setNestedScrollingEnabled(false);
        aboutAdapter = new HlwDetailAboutRvAdapter(aboutList);
        aboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a detail screen for the related question on the same website id as this
                // one.
                Intent intent = new Intent(HlwDetailActivity.this, HlwDetailActivity.class);
                intent.putExtra("qid", aboutList.get(position).getQuestionID());
                intent.putExtra("website_id", websiteId);
                startActivity(intent);
            }
        });
        aboutRv.setAdapter(aboutAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an answer posted from HlwEditAnswerActivity shows up.
        pageIndex = 1;
        // Arguments in NetApi order: qid, webID, answerPageSize.
        detailPresenter.getHlwQuestionDetail(qid, websiteId, pageSize);
    }

    @Override
    public void getHlwQuestionDetailSuccess(Response<HlwDetailData> response) {
        HlwDetailData data = response.getContent();
        // Kept so the answer screen can be given the title; it stays null until this callback has
        // run once.
        qTitle = data.getQ_title();
        tagTv.setText(data.getTabMsg());
        titleTv.setText(data.getQ_title());
        contentTv.setText(data.getQ_content());
        nameTv.setText(data.getQuestionerName());
        timeTv.setText(data.getCreate_date());
        // The counts are joined onto their labels, e.g. a hit count of 35 shows "35次浏览".
        hitTv.setText(data.getQ_hit() + "次浏览");
        answerNumTv.setText(data.getAnswerNumber() + "个回答");
        // The gray default avatar shows while the photo loads and when it fails; circleCrop makes
        // either one round.
        Glide.with(this)
                .load(data.getQuestionerPhoto())
                .apply(RequestOptions.placeholderOf(R.drawable.default_avatar_gray)
                        .error(R.drawable.default_avatar_gray)
                        .circleCrop())
                .into(avatarIv);

        // Replaces rather than appends, since each resume reloads from page 1; with totalCount
        // reset to 0, a response without an answer block gives 0 < 0, which hides "more".
        answerList.clear();
        totalCount = 0;
        if (data.getAnswerListDTO() != null) {
            totalCount = data.getAnswerListDTO().getTotalCount();
            if (data.getAnswerListDTO().getModelList() != null) {
                answerList.addAll(data.getAnswerListDTO().getModelList());
            }
        }
        answerAdapter.notifyDataSetChanged();
        showMoreAnswer();

        // Related questions are replaced in full on each reload; a null list leaves the section
        // empty.
        aboutList.clear();
        if (data.getRelevantQuestionList() != null) {
            aboutList.addAll(data.getRelevantQuestionList());
        }
        aboutAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHlwQuestionDetailError(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void getHlwAllAnswerSuccess(Response<HlwDetailData.AnswerListDTOBean> response) {
        // Appends after the answers already loaded by the detail and earlier pages, and takes the
        // newest total from this response.
        if (response.getContent() != null) {
            totalCount = response.getContent().getTotalCount();
            if (response.getContent().getModelList() != null) {
                answerList.addAll(response.getContent().getModelList());
            }
        }
        answerAdapter.notifyDataSetChanged();
        showMoreAnswer();
    }

    @Override
    public void getHlwAllAnswerError(String msg) {
        // The page that failed is asked for again on the next tap.
        pageIndex--;
        ToastUtil.showShort(this, msg);
    }

    /**
     * "More" stays while fewer answers are shown than the server counts.
     */
    private void showMoreAnswer() {
        // E.g. with totalCount 23 and size 10: after the detail 10 < 23 shows it, after page 2 20
        // < 23 shows it, and after page 3 23 < 23 hides it.
        moreAnswerTv.setVisibility(answerList.size() < totalCount ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hlw_detail_more_answer_tv:
                // Raised before the request goes out; getHlwAllAnswerError lowers it again if the
                // request fails.
                pageIndex++;
                // Arguments in NetApi order: qid, pageIndex, pageSize.
                allAnswerPresenter.getHlwAllAnswer(qid, pageIndex, pageSize);
                break;
            case R.id.hlw_detail_to_answer_tv:
                // Answering needs a login, as asking does in HlwListActivity.
                if (StringUtil.isEmpty(SPHelper.getString(this, "key_pass_uid"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, HlwEditAnswerActivity.class);
                    // Passes the title loaded by the detail request; it is null if that request
                    // has not yet succeeded.
                    intent.putExtra("q_title", qTitle);
                    intent.putExtra("qid", qid);
                    intent.putExtra("website_id", websiteId);
                    startActivity(intent);
                }
                break;
        }
    }
}
