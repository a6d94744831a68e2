/*
 * HomeBaseActivity for screens whose layout carries the app's action bar: initActionbar shows the
 * title and makes the back button close the screen.
 */
package pelvevio.zpchat.base;

import android.view.View;
import android.widget.TextView;

import pelvevio.zpchat.R;

public class HomeBaseActionbarActivity extends HomeBaseActivity {

    protected void initActionbar(String title) {
        TextView titleTv = fv(R.id.action_bar_title_tv);
        titleTv.setText(title);
        fv(R.id.action_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
