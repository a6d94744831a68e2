/* Stand-in for aspsine IRecyclerView (not served here): told when the list reaches its end, with the
 * load-more footer view. */
package com.aspsine.irecyclerview;

import android.view.View;

public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
