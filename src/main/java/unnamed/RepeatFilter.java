/*
 * Applies the same test as PoolEntry.isConsumed: a loader counts as repeated once its use count is
 * above zero.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 已被取用过的广告不再重复给出
 */
public final class RepeatFilter {
    private RepeatFilter() {
    }

    public static boolean isRepeated(AdLoader loader) {
        return loader.getUseCount() > 0;
    }
}
