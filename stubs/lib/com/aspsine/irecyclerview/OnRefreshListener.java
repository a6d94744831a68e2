/* Stand-in for aspsine IRecyclerView (not served here): told when the list is pulled down to refresh. */
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
