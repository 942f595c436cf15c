/*
 * Moves a loader's remaining count onto another loader and zeroes the old one. Nothing moves when
 * the new loader is null or is the same loader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 从池中移除的未使用广告交给新广告接管：剩余次数转给新广告
 */
public final class LoaderTransfer {
    private LoaderTransfer() {
    }

    public static void transfer(AdLoader old, AdLoader newLoader) {
        if (newLoader != null && newLoader != old) {
            newLoader.remainingCount += old.getRemainingCount();
            old.remainingCount = 0;
        }
    }
}
