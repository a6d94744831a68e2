/*
 * An empty PopupWindow subclass that adds no behaviour of its own.
 */
package pelvevio.zpchat.widget;

import android.widget.PopupWindow;

public class ChooseImgPopup extends PopupWindow {
}
