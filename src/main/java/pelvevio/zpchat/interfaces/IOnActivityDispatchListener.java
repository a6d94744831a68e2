package pelvevio.zpchat.interfaces;

/**
 * activity 实现这个接口，用于向fragment数据分发
 */

public interface IOnActivityDispatchListener {
	/**
	 * activity 传递数据给fragment
	 */
	Object onDispatchData(int type, Object... args);
}
