package pelvevio.zpchat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;

import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.dao.DbHelper;
import pelvevio.zpchat.network.NetImgWorkManage;
import pelvevio.zpchat.network.NetWorkManager;
import pelvevio.zpchat.network.NetWorkManagerZpb;
import stubserver.StubServer;

/**
 * Base of the tests: one stand-in server for the whole run, named by the "zpchat.server" setting before
 * the application starts, and a fresh app state for each test.
 */
public abstract class ServerTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("zpchat.server", server.url());
        }
    }

    /**
     * The app keeps process-wide singletons; each Robolectric test has a new application, so they are
     * dropped after each test, as when the process ends.
     */
    @After
    public void endProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{NetWorkManager.class, NetImgWorkManage.class, NetWorkManagerZpb.class, DbHelper.class}) {
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
        Field user = ZPApplication.class.getDeclaredField("user");
        user.setAccessible(true);
        user.set(null, null);
        ZPApplication.websiteId = 1;
        // FileProvider keeps each authority's roots, and Robolectric gives each test new directories
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field initTime = MainActivityHome.class.getDeclaredField("initTime");
        initTime.setAccessible(true);
        initTime.setInt(null, 0);
        // screens left open by a test must not hear the next test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife ignores clicks until a posted runnable, which a test's end may drop, enables them
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on it).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
