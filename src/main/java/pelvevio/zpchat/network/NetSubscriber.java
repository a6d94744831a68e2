/*
 * Base RxJava observer whose callbacks do nothing by default, so subclasses override only the
 * events they need to handle.
 */
package pelvevio.zpchat.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

public class NetSubscriber<T> implements Observer<T> {

	@Override
	public void onSubscribe(Disposable d) {
	}

	@Override
	public void onNext(T entity) {
	}

	@Override
	public void onError(Throwable e) {
		try {
			if (e instanceof SocketTimeoutException
					|| e.equals("time out")) {
				new Throwable("网络连接超时");
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	@Override
	public void onComplete() {
	}
}
