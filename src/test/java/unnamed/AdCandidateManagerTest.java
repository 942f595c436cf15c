/*
 * Tests how AdCandidateManager filters ad loaders and picks the best one for each frequency from
 * the primary and secondary AdLoaderPool. Both pools are shared, and AdConfigStore holds one
 * current config. setUp therefore empties both pools and installs a cache config with a price
 * threshold of 3 for frequencies 1 to 3. fetchCandidate answers later on the main looper, and
 * dispatchCandidates hands a map of frequency to PoolEntry to the callback given to the
 * constructor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdCandidateManagerTest {
    private static final long MINUTE = AdCandidateManager.MILLIS_PER_MINUTE;
    private final List<CandidateInfo> results = new ArrayList<>();
    private HashMap<Integer, PoolEntry> dispatched;
    /**
     * The constructor's callback stores the map that dispatchCandidates produces, so tests can
     * read it from dispatched.
     */
    private final AdCandidateManager manager = new AdCandidateManager(map -> dispatched = map);
    private AdStrategyConfig.CacheConfig cacheConfig;

    @Before
    public void setUp() {
        AdLoaderPool.primaryFactory().pool.clear();
        AdLoaderPool.secondaryFactory().pool.clear();
        AdStrategyConfig config = new AdStrategyConfig();
        cacheConfig = new AdStrategyConfig.CacheConfig();
        // Frequencies 1, 2 and 3 each get threshold 3, while frequency 9 gets none, which the
        // filter test uses to show that an unpriced loader is rejected.
        for (int frequency = 1; frequency <= 3; frequency++) {
            cacheConfig.priceThresholds.add(new AdStrategyConfig.PriceThreshold(frequency, 3));
        }
        config.cacheConfig = cacheConfig;
        AdConfigStore.setCurrent(config);
    }

    private static AdLoader loader(int frequency, double price, long ageMillis) {
        AdLoader loader = AdLoaderPoolTest.loader("s" + price, price);
        loader.frequency = frequency;
        // loadTime is set on the elapsedRealtime clock, so the age filters see an age of exactly
        // ageMillis.
        loader.loadTime = SystemClock.elapsedRealtime() - ageMillis;
        // renderData points at the loader itself, so a candidate's payload can be compared by
        // identity with the loader put in the pool.
        loader.renderData = loader;
        return loader;
    }

    private static AdLoader put(AdLoaderPool pool, String key, int frequency, double price, long ageMillis) {
        AdLoader loader = loader(frequency, price, ageMillis);
        pool.putLoader(key, loader);
        return loader;
    }

    private CandidateInfo fetch(int frequency) {
        manager.fetchCandidate(frequency, results::add);
        // The result is posted rather than delivered during fetchCandidate, so the list stays
        // empty until the main looper is idled.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The element may be null, as it is for a frequency with no candidate.
        CandidateInfo info = results.get(0);
        results.clear();
        return info;
    }

    @Test
    public void fetchAndDispatchTakeTheBestFreshCandidateOfBothPools() {
        put(AdLoaderPool.primaryFactory(), "a", 1, 5, 0);
        AdLoader best = put(AdLoaderPool.secondaryFactory(), "b", 1, 8, 0);
        put(AdLoaderPool.primaryFactory(), "c", 2, 2, 0);

        // Loaders a (price 5, primary) and b (price 8, secondary) share frequency 1, so 8 wins
        // across the pools. c, at frequency 2, has price 2, which is under the threshold of 3, so
        // frequency 2 gets null.
        CandidateInfo info = fetch(1);
        assertEquals(1, info.frequency);
        assertEquals(8, info.price, 0);
        assertSame(best, info.payload);
        assertNull(fetch(2));

        manager.dispatchCandidates();
        // Only frequency 1 has a candidate, so the dispatched map holds that single key.
        assertEquals(Set.of(1), dispatched.keySet());
        assertSame(best, dispatched.get(1).loader);
    }

    @Test
    public void filtersRejectInvalidUnpricedOldAndConsumedCandidates() {
        // The chain runs validity, then the price threshold, then age, and the age filter closes
        // the chain with null.
        AdCandidateManager.AdFilter chain = new AdCandidateManager.ValidityFilter(
                new AdCandidateManager.ThresholdFilter(new AdCandidateManager.AgeFilter(null)));
        // A price equal to the threshold is accepted. With expiryMinutes unset, a 9-minute age
        // passes and a 10-minute age fails below.
        assertTrue(chain.accept(PoolEntry.of(loader(1, 3, 9 * MINUTE))));
        AdLoader invalid = loader(1, 5, 0);
        invalid.invalid = true;
        assertFalse(chain.accept(PoolEntry.of(invalid)));
        // Frequency 9 has no price threshold in the config, so this loader is rejected.
        assertFalse(chain.accept(PoolEntry.of(loader(9, 5, 0))));
        assertFalse(chain.accept(PoolEntry.of(loader(1, 5, 10 * MINUTE))));
        AdLoader consumed = loader(1, 5, 0);
        consumed.markUsed();
        assertFalse(chain.accept(PoolEntry.of(consumed)));

        PoolEntry sixMinutes = PoolEntry.of(loader(1, 5, 6 * MINUTE));
        // expiryMinutes is read from the live config, so changing it after setup lowers the limit
        // to 5 minutes and the 6-minute entry now fails.
        cacheConfig.expiryMinutes = 5;
        assertFalse(chain.accept(sixMinutes));
        AdConfigStore.setCurrent(null);
        // With no current config, the age filter on its own accepts the same 6-minute entry.
        assertTrue(new AdCandidateManager.AgeFilter(null).accept(sixMinutes));
    }

    @Test
    public void selectorsSkipRejectedAndMergeByPriceThenLoadTime() {
        // At frequency 1 both pools offer price 5, so the loader with the later load time (age 0
        // versus 1000 ms) wins.
        AdLoader newer = put(AdLoaderPool.primaryFactory(), "a", 1, 5, 0);
        put(AdLoaderPool.secondaryFactory(), "b", 1, 5, 1000);
        // At frequency 2, primary price 7 beats secondary price 4.
        put(AdLoaderPool.primaryFactory(), "c", 2, 7, 0);
        put(AdLoaderPool.secondaryFactory(), "d", 2, 4, 0);
        // Key e holds an invalid price-9 loader and a valid price-4 one, so the selector skips the
        // invalid one and returns 4.
        put(AdLoaderPool.primaryFactory(), "e", 3, 9, 0).invalid = true;
        put(AdLoaderPool.primaryFactory(), "e", 3, 4, 0);

        assertSame(newer, fetch(1).payload);
        assertEquals(7, fetch(2).price, 0);
        assertEquals(4, fetch(3).price, 0);
    }

    @Test
    public void dispatchDropsAFrequencyWhoseCandidateIsMarkedExpired() {
        put(AdLoaderPool.primaryFactory(), "a", 1, 5, 0);
        // Here the pool entry is marked expired, not the loader. Dispatch is expected to drop
        // frequency 1 even though b at the same price is fresh.
        AdLoaderPool.primaryFactory().getEntries("a").iterator().next().setExpired(true);
        put(AdLoaderPool.secondaryFactory(), "b", 1, 5, 0);
        put(AdLoaderPool.primaryFactory(), "c", 2, 6, 0);

        manager.dispatchCandidates();
        assertEquals(Set.of(2), dispatched.keySet());
    }
}
