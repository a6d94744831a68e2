/* Stand-in for iknow android utils (not served here): callback that receives one result object. */
package iknow.android.utils.callback;

public interface SimpleCallback {

    void success(Object obj);
}
