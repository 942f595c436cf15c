/*
 * A plain config tree: one cache section holding price thresholds, each a frequency with a minimum
 * price, and an expiry in minutes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告策略设置
 */
public class AdStrategyConfig {
    /**
     * This stays null until assigned, so readers must check it.
     */
    public CacheConfig cacheConfig;

    public static class CacheConfig {
        public List<PriceThreshold> priceThresholds = new ArrayList<>();
        /**
         * The expiry starts at AdCandidateManager's default unless it is overwritten.
         */
        public int expiryMinutes = AdCandidateManager.DEFAULT_EXPIRY_MINUTES;
    }

    public static class PriceThreshold {
        public int frequency;
        public double minPrice;

        public PriceThreshold(int frequency, double minPrice) {
            this.frequency = frequency;
            this.minPrice = minPrice;
        }
    }
}
