/*
 * Checks DbHelper's search history. A repeated keyword is stored once and moves to the front, and
 * newest entries come first. The list keeps at most fifteen entries, and deleting clears it.
 */
package pelvevio.zpchat.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest extends ServerTest {

    @Test
    public void searchHistoryKeepsEachWordOnceNewestFirstAtMostFifteen() throws Exception {
        DbHelper db = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        for (String kw : new String[]{"万科", "碧桂园", "万科"}) {
            db.insertSearchHistory(kw);
            // Each short sleep gives the next insert a later time, so the newest-first order is
            // not left to ties.
            Thread.sleep(5);
        }
        assertEquals(Arrays.asList("万科", "碧桂园"), db.getSearchHistory());
        // Plain search history is kept apart from the map search history, which stays empty here.
        assertTrue(db.getSearchHistoryMapNew().isEmpty());

        for (int i = 0; i < 20; i++) {
            db.insertSearchHistory("kw" + i);
            Thread.sleep(2);
        }
        List<String> history = db.getSearchHistory();
        assertEquals(15, history.size());
        assertEquals("kw19", history.get(0));

        db.deleteSearchHistory();
        assertTrue(db.getSearchHistory().isEmpty());
    }
}
