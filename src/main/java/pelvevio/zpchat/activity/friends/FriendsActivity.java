/*
 * Puts FriendsFragment in as the whole content of the screen, and adds it only when the activity
 * starts fresh rather than being recreated.
 */
package pelvevio.zpchat.activity.friends;

import android.os.Bundle;

import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.fragment.FriendsFragment;

/**
 * 好友：承载 FriendsFragment 的好友分组列表（消息页“好友”进入）
 */
public class FriendsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier FriendsFragment by itself, so
        // adding one again here would stack a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FriendsFragment())
                    .commit();
        }
    }
}
