package pelvevio.zpchat.util;

import android.os.Looper;

/**
 * 线程检查
 */
public class ThreadUtil {

    /**
     * 在主线程调用时抛出 IllegalStateException（用于必须在子线程执行的阻塞操作）
     */
    public static void assertBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("must not be called on the main thread");
        }
    }
}
