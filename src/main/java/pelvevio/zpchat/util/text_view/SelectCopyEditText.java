package pelvevio.zpchat.util.text_view;

import android.content.Context;
import android.widget.EditText;

/**
 * 只读的文字控件：不能编辑，但可以长按选择和复制（聊天气泡里的文字）
 */
public class SelectCopyEditText extends EditText {

    public SelectCopyEditText(Context context) {
        super(context);
        setBackground(null);
    }

    @Override
    protected boolean getDefaultEditable() {
        return false;
    }
}
