/*
 * Sets the layout and title for the answer-customer screen and hosts one AnswerFragment in
 * answer_customer_container; the activity holds no list state of its own and uses BaseActivity's
 * setTitleStr for the title.
 */
package pelvevio.zpchat.activity;

import android.os.Bundle;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.fragment.AnswerFragment;

/**
 * 抢答客户：承载 AnswerFragment 的抢答列表
 */
public class AnswerCustomerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_customer);
        setTitleStr("抢答客户");
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.answer_customer_container, new AnswerFragment())
                    .commit();
        }
    }
}
