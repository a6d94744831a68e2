/*
 * Callbacks for add, minus and delete item actions; only the add and minus calls also receive the
 * clicked View.
 */
package pelvevio.zpchat.interfaces;

import android.view.View;

public interface ItemOnClijeListener {
    void onAddClick(View view , int pasi);
    void onMinusClick(View view , int pasi);
    void OndeletClick(int pasi);
}
