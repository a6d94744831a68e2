package pelvevio.zpchat.interfaces;

/**
 * fragment 实现这个接口，用于向activity传递数据
 **/

public interface IOnFragmentDispatchListener {
	
	/**
	 * fragment 传递数据给activity
	 */
	Object onDispatchData(int type, Object... args);
}
