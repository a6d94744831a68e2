package pelvevio.zpchat.interfaces;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;

/**
 * 描述：上滑加载，下滑刷新监听器
 */
public interface IRefreshTopMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
