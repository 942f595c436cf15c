/*
 * Tests AdLoaderPool, a keyed pool that keeps loaders in descending ecpm order. obtain only looks,
 * while acquire and acquirePair hand loaders out and count their use. The tests also cover pruning
 * of expired and destroyed entries, trimming to a size limit, and moving or clearing keys. Both
 * pools and ReuseConfig are shared, so setUp empties the pools, turns reuse mode off and sets the
 * size limit to 5. AdCandidateManagerTest also uses the static loader and put helpers.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderPoolTest {
    private final AdLoaderPool pool = AdLoaderPool.primaryFactory();

    @Before
    public void setUp() {
        AdLoaderPool.primaryFactory().pool.clear();
        AdLoaderPool.secondaryFactory().pool.clear();
        // Reuse mode changes which loaders acquire serves, so it starts off and only the reuse
        // test turns it on.
        ReuseConfig.getInstance().reuseEnabled = false;
        ReuseConfig.getInstance().maxPoolSize = 5;
    }

    static AdLoader loader(String session, double ecpm) {
        AdLoader loader = new AdLoader("src");
        loader.sessionId = session;
        loader.ecpm = ecpm;
        loader.adType = "video";
        // inBudget true makes the loader eligible for obtain with a budget argument of 1; the
        // budget test clears it to exercise that rule.
        loader.inBudget = true;
        return loader;
    }

    static AdLoader put(AdLoaderPool pool, String key, String session, double ecpm) {
        AdLoader loader = loader(session, ecpm);
        pool.putLoader(key, loader);
        return loader;
    }

    private List<String> sessions(AdLoaderPool pool, String key) {
        List<String> list = new ArrayList<>();
        for (PoolEntry entry : pool.getEntries(key)) {
            list.add(entry.loader.getSessionId());
        }
        return list;
    }

    private static PoolQuery query(String key, boolean rejectRepeat) {
        PoolQuery query = new PoolQuery(key);
        query.rejectRepeat = rejectRepeat;
        return query;
    }

    @Test
    public void loadersComeBackByEcpmAndUsedOnesOnlyOnce() {
        AdLoader low = put(pool, "k", "low", 1);
        AdLoader high = put(pool, "k", "high", 3);
        AdLoader mid = put(pool, "k", "mid", 2);
        // obtain returns the highest-ecpm loader without handing it out, since acquire below still
        // returns the same loader first.
        assertSame(high, pool.obtain("k", "video", 1));

        assertSame(high, pool.acquire(query("k", true)));
        // acquire counts one use, and with rejectRepeat true the next acquire skips the loader.
        assertEquals(1, high.getUseCount());
        assertSame(mid, pool.acquire(query("k", true)));
        // A used loader that a later acquire skips records restoredBudget 1.
        assertEquals(1, high.getStatInfo().restoredBudget);
        assertSame(low, pool.acquire(query("k", true)));
        // All three loaders are used, so a fourth acquire returns null, yet countAvailable still
        // reports 3: handing a loader out does not remove it from the pool.
        assertNull(pool.acquire(query("k", true)));
        assertEquals(3, pool.countAvailable("k", true));
    }

    @Test
    public void obtainKeepsToTheBudgetRuleAndAdType() {
        AdLoader high = put(pool, "k", "high", 3);
        AdLoader mid = put(pool, "k", "mid", 2);
        high.inBudget = false;
        // With budget argument 1 the out-of-budget high is passed over for mid, and with 0 high
        // wins again; another ad type or key finds nothing.
        assertSame(mid, pool.obtain("k", "video", 1));
        assertSame(high, pool.obtain("k", "video", 0));
        assertNull(pool.obtain("k", "banner", 1));
        assertNull(pool.obtain("other", "video", 1));
    }

    @Test
    public void expiredAndDestroyedLoadersArePrunedAndReported() {
        AdLoader expired = put(pool, "k", "expired", 3);
        AdLoader destroyed = put(pool, "k", "destroyed", 2);
        put(pool, "k", "fresh", 1);
        // Entries come back in ecpm order, so the first one is the price-3 "expired" loader.
        pool.getEntries("k").iterator().next().setExpired(true);
        destroyed.destroyed = true;

        // countAvailable prunes as it counts, recording removedReason 1 for the expired entry and
        // 2 for the destroyed one, so only fresh remains.
        assertEquals(1, pool.countAvailable("k", true));
        assertEquals(1, expired.getStatInfo().removedReason);
        assertEquals(2, destroyed.getStatInfo().removedReason);
        assertEquals(List.of("fresh"), sessions(pool, "k"));
    }

    @Test
    public void acquirePairHandsOutTheTwoBestAndSkipsRepeats() {
        AdLoader used = put(pool, "k", "used", 4);
        // useCount 1 makes this price-4 loader a repeat, so acquirePair with rejectRepeat passes
        // it over for high and mid.
        used.useCount = 1;
        AdLoader high = put(pool, "k", "high", 3);
        AdLoader mid = put(pool, "k", "mid", 2);
        put(pool, "k", "low", 1);

        assertArrayEquals(new AdLoader[]{high, mid}, pool.acquirePair(query("k", true)));
        assertEquals(1, used.getStatInfo().restoredBudget);
        assertEquals(1, mid.getUseCount());
        // A key with no loaders yields an array of two nulls rather than null.
        assertArrayEquals(new AdLoader[2], pool.acquirePair(query("none", true)));
    }

    @Test
    public void reuseModeServesOnlyUsedLoadersUnlessBudgetIsIgnored() {
        AdLoader high = put(pool, "k", "high", 3);
        // Reuse mode is switched on after high was put, and high has never been used, so hasLoader
        // is false and a plain acquire finds nothing.
        ReuseConfig.getInstance().reuseEnabled = true;
        assertFalse(pool.hasLoader("k"));
        assertNull(pool.acquire(query("k", false)));
        PoolQuery ignoreBudget = query("k", false);
        ignoreBudget.ignoreBudget = true;
        // With ignoreBudget set, acquire hands out high despite reuse mode. high is now used, so
        // hasLoader turns true and countAvailable without rejectRepeat counts it.
        assertSame(high, pool.acquire(ignoreBudget));
        assertTrue(pool.hasLoader("k"));
        assertEquals(1, pool.countAvailable("k", false));
    }

    @Test
    public void poolOverItsSizeIsTrimmedUnlessPaused() {
        // With a limit of 2, putting low, high, kept and mid trims low as the lowest trimmable
        // entry. kept is not trimmable, so it stays at the end with ecpm 0, leaving three entries.
        ReuseConfig.getInstance().maxPoolSize = 2;
        put(pool, "k", "low", 1);
        put(pool, "k", "high", 3);
        AdLoader kept = loader("kept", 0);
        kept.trimmable = false;
        pool.putLoader("k", kept);
        put(pool, "k", "mid", 2);
        assertEquals(List.of("high", "mid", "kept"), sessions(pool, "k"));

        // A pool made by newSecondaryFactory keeps all three entries, which exceeds the limit of
        // 2.
        AdLoaderPool paused = AdLoaderPool.newSecondaryFactory("p");
        put(paused, "k", "a", 1);
        put(paused, "k", "b", 2);
        put(paused, "k", "c", 3);
        assertEquals(3, paused.getEntries("k").size());
    }

    @Test
    public void removeRecycleClearAndDump() {
        AdLoader a = put(pool, "k", "a", 2);
        put(pool, "k", "b", 1);
        pool.removeLoader("k", a);
        assertEquals(List.of("b"), sessions(pool, "k"));
        // The remaining session id appears in the dumpPrimary text.
        assertTrue(pool.dumpPrimary().contains("b"));

        // recycle moves the entries of k under k2, which leaves k with no loader.
        pool.recycle("k2", pool.getEntries("k"));
        assertFalse(pool.hasLoaderFor("k", true));
        assertEquals(List.of("b"), sessions(pool, "k2"));
        pool.clearKey("k2");
        assertFalse(pool.hasLoaderFor("k2", true));
    }
}
