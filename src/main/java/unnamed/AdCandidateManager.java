package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告候选列表管理类
 * <p>
 * 选择器：PrimaryPoolSelector, SecondaryPoolSelector，由 CompositeSelector 合并
 * 排序规则：价格优先，价格相同时按过期标记或加载时间处理
 * 过滤器：有效性, 价格阈值, 缓存时长
 */
public class AdCandidateManager {
    private static final String TAG = StringDecoder.decode("");
    public static final int DEFAULT_EXPIRY_MINUTES = 10;
    public static final int MILLIS_PER_MINUTE = 60000;
    public static final int MILLIS_PER_SECOND = 1000;

    private final CandidateMapListener listener;
    private final AdFilter filter;
    private final AdSelector selector;

    public AdCandidateManager(CandidateMapListener listener) {
        this.listener = listener;
        // 过滤器链：有效性 → 阈值 → 年龄
        AdFilter ageFilter = new AgeFilter(null);
        AdFilter thresholdFilter = new ThresholdFilter(ageFilter);
        this.filter = new ValidityFilter(thresholdFilter);

        // 选择器组合：Primary → Secondary
        PrimaryPoolSelector primary = new PrimaryPoolSelector();
        SecondaryPoolSelector secondary = new SecondaryPoolSelector();
        this.selector = new CompositeSelector(primary, secondary);
    }

    /**
     * 打印广告候选映射表
     */
    public static void report(HashMap<Integer, PoolEntry> map) {
        long t = System.currentTimeMillis();
        logCandidates(map);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709024995122L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 打印候选广告日志
     */
    private static void logCandidates(HashMap<Integer, PoolEntry> map) {
        long t = System.currentTimeMillis();
        if (map.size() > 0) {
            for (Integer frequency : map.keySet()) {
                PoolEntry candidate = map.get(frequency);
                AdLoader adLoader = candidate != null ? candidate.loader : null;
                if (adLoader != null) {
                    String levelName = adLoader.isHighLevel() ? StringDecoder.decode("")
                            : adLoader.isMiddleLevel() ? StringDecoder.decode("")
                            : StringDecoder.decode("");
                    AdLogger.log(TAG, StringDecoder.decode("")
                            + levelName + StringDecoder.decode("")
                            + frequency + StringDecoder.decode("") + adLoader.getSourceName()
                            + StringDecoder.decode("") + adLoader.getCodeId()
                            + StringDecoder.decode("") + adLoader.getPrice());
                }
            }
        } else {
            AdLogger.log(TAG, StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709024995122L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 获取指定 key 的候选广告并回调结果
     */
    @WorkerThread
    public void fetchCandidate(int frequency, CandidateCallback callback) {
        long t = System.currentTimeMillis();
        HashMap<Integer, PoolEntry> target = selector.select(filter, false);
        PoolEntry candidate = target.get(frequency);
        if (candidate == null) {
            AdLogger.log(TAG, StringDecoder.decode("") + frequency + StringDecoder.decode(""));
            AdExecutor.post(() -> {
                long t1 = System.currentTimeMillis();
                callback.onResult(null);
                long e = System.currentTimeMillis() - t1;
                if (e > 1709024995122L) {
                    System.out.println(e + "ms)");
                }
            });
        } else {
            AdExecutor.post(() -> {
                long t1 = System.currentTimeMillis();
                callback.onResult(new CandidateInfo(candidate.loader.getFrequency(), candidate.loader.getPrice(), candidate.getPayload()));
                long e = System.currentTimeMillis() - t1;
                if (e > 1709024995122L) {
                    System.out.println(e + "ms)");
                }
            });
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709024995122L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 分发广告候选列表
     */
    @WorkerThread
    public void dispatchCandidates() {
        long t = System.currentTimeMillis();
        HashMap<Integer, PoolEntry> target = selector.select(filter, true);
        if (listener != null) {
            listener.onCandidates(target != null ? target : new HashMap<>());
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709024995122L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 广告选择器接口
     */
    public interface AdSelector {
        HashMap<Integer, PoolEntry> select(AdFilter filter, boolean isDispatch);
    }

    /**
     * 组合选择器，合并多个选择结果
     */
    public static final class CompositeSelector implements AdSelector {
        private final List<AdSelector> selectors;

        private CompositeSelector(AdSelector... selectors) {
            this.selectors = Arrays.asList(selectors);
        }

        @Override
        public HashMap<Integer, PoolEntry> select(AdFilter filter, boolean isDispatch) {
            long t = System.currentTimeMillis();
            HashMap<Integer, PoolEntry> map = new HashMap<>();
            for (AdSelector selector : selectors) {
                HashMap<Integer, PoolEntry> selected = selector.select(filter, isDispatch);
                if (selected != null) {
                    for (Map.Entry<Integer, PoolEntry> entry : selected.entrySet()) {
                        mergeCandidate(map, entry.getKey(), entry.getValue(), isDispatch);
                    }
                }
            }
            if (isDispatch) {
                removeExpired(map);
            }
            report(map);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995121L) {
                System.out.println(elapsed + "ms)");
            }
            return map;
        }

        /**
         * 合并候选广告，价格高者优先，价格相同时按过期标记或加载时间处理
         */
        private void mergeCandidate(HashMap<Integer, PoolEntry> map, Integer frequency, PoolEntry candidate, boolean isDispatch) {
            long t = System.currentTimeMillis();
            if (!map.containsKey(frequency)) {
                map.put(frequency, candidate);
            } else {
                PoolEntry existing = map.get(frequency);
                double existingPrice = existing != null && existing.loader != null ? existing.loader.getPrice() : 0.0;
                int priceCompare = Double.compare(candidate.loader.getPrice(), existingPrice);
                if (priceCompare > 0) {
                    map.put(frequency, candidate);
                } else if (priceCompare == 0) {
                    if (isDispatch) {
                        if (existing.isExpired() || candidate.isExpired()) {
                            existing.setExpired(true);
                        }
                    } else {
                        if (existing.getCreateTime() < candidate.getCreateTime()) {
                            map.put(frequency, candidate);
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995121L) {
                System.out.println(elapsed + "ms)");
            }
        }

        /**
         * 移除过期候选广告
         */
        private void removeExpired(HashMap<Integer, PoolEntry> map) {
            long t = System.currentTimeMillis();
            if (map != null && map.size() > 0) {
                List<Integer> expiredKeys = new ArrayList<>();
                for (Map.Entry<Integer, PoolEntry> entry : map.entrySet()) {
                    if (entry.getValue().isExpired()) {
                        expiredKeys.add(entry.getKey());
                    }
                }
                if (expiredKeys.size() > 0) {
                    for (Integer key : expiredKeys) {
                        PoolEntry expired = map.remove(key);
                        if (expired != null) {
                            AdLoader adLoader = expired.loader;
                            String levelName = adLoader.isHighLevel() ? StringDecoder.decode("")
                                    : adLoader.isMiddleLevel() ? StringDecoder.decode("")
                                    : StringDecoder.decode("");
                            AdLogger.log(TAG, StringDecoder.decode("")
                                    + levelName + StringDecoder.decode("")
                                    + key + StringDecoder.decode("") + adLoader.getSourceName()
                                    + StringDecoder.decode("") + adLoader.getCodeId()
                                    + StringDecoder.decode("") + adLoader.getPrice()
                                    + StringDecoder.decode(""));
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995121L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    /**
     * 主队列选择器
     */
    public static final class PrimaryPoolSelector implements AdSelector {
        private PrimaryPoolSelector() {}

        @Override
        public HashMap<Integer, PoolEntry> select(AdFilter filter, boolean isDispatch) {
            long t = System.currentTimeMillis();
            Collection<? extends SortedSet<PoolEntry>> lists = AdLoaderPool.primaryFactory().allEntries();
            if (lists.size() == 0) {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }
            HashMap<Integer, PoolEntry> map = new HashMap<>();
            for (SortedSet<PoolEntry> list : lists) {
                Iterator<PoolEntry> iterator = list.iterator();
                while (iterator.hasNext()) {
                    PoolEntry candidate = iterator.next();
                    if (!filter.accept(candidate)) continue;
                    AdLoader adLoader = candidate.loader;
                    int frequency = adLoader.getFrequency();
                    if (isDispatch && candidate.isExpired()) {
                        AdLogger.log(TAG, StringDecoder.decode("")
                                + adLoader.getFrequency() + StringDecoder.decode("")
                                + adLoader.getCodeId() + StringDecoder.decode("") + adLoader.getPrice()
                                + StringDecoder.decode(""));
                        map.put(frequency, candidate);
                    } else if (map.get(frequency) == null) {
                        AdLogger.log(TAG, StringDecoder.decode("")
                                + adLoader.getFrequency() + StringDecoder.decode("")
                                + adLoader.getCodeId() + StringDecoder.decode("") + adLoader.getPrice());
                        map.put(frequency, candidate);
                    }
                    break;
                }
            }
            if (map.size() > 0) {
                for (Integer frequency : map.keySet()) {
                    PoolEntry candidate = map.get(frequency);
                    AdLoader adLoader = candidate != null ? candidate.loader : null;
                    if (adLoader != null) {
                        AdLogger.log(TAG, StringDecoder.decode("")
                                + frequency + StringDecoder.decode("")
                                + adLoader.getCodeId() + StringDecoder.decode("")
                                + adLoader.getPrice());
                    }
                }
            } else {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995121L) {
                System.out.println(elapsed + "ms)");
            }
            return map;
        }
    }

    /**
     * 副队列选择器
     */
    public static final class SecondaryPoolSelector implements AdSelector {
        private SecondaryPoolSelector() {}

        @Override
        public HashMap<Integer, PoolEntry> select(AdFilter filter, boolean isDispatch) {
            long t = System.currentTimeMillis();
            Collection<? extends SortedSet<PoolEntry>> lists = AdLoaderPool.secondaryFactory().allEntries();
            if (lists.size() == 0) {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }
            HashMap<Integer, PoolEntry> map = new HashMap<>();
            for (SortedSet<PoolEntry> list : lists) {
                Iterator<PoolEntry> iterator = list.iterator();
                while (iterator.hasNext()) {
                    PoolEntry candidate = iterator.next();
                    if (!filter.accept(candidate)) continue;
                    AdLoader adLoader = candidate.loader;
                    int frequency = adLoader.getFrequency();
                    if (isDispatch && candidate.isExpired()) {
                        AdLogger.log(TAG, StringDecoder.decode("")
                                + adLoader.getFrequency() + StringDecoder.decode("")
                                + adLoader.getCodeId() + StringDecoder.decode("") + adLoader.getPrice()
                                + StringDecoder.decode(""));
                        map.put(frequency, candidate);
                    } else if (map.get(frequency) == null) {
                        AdLogger.log(TAG, StringDecoder.decode("")
                                + adLoader.getFrequency() + StringDecoder.decode("")
                                + adLoader.getCodeId() + StringDecoder.decode("") + adLoader.getPrice());
                        map.put(frequency, candidate);
                    }
                    break;
                }
            }
            if (map.size() > 0) {
                for (Integer frequency : map.keySet()) {
                    PoolEntry candidate = map.get(frequency);
                    AdLoader adLoader = candidate != null ? candidate.loader : null;
                    if (adLoader != null) {
                        AdLogger.log(TAG, StringDecoder.decode("")
                                + frequency + StringDecoder.decode("")
                                + adLoader.getCodeId() + StringDecoder.decode("")
                                + adLoader.getPrice());
                    }
                }
            } else {
                AdLogger.log(TAG, StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995122L) {
                System.out.println(elapsed + "ms)");
            }
            return map;
        }
    }

    /**
     * 广告过滤器接口
     */
    public interface AdFilter {
        boolean accept(PoolEntry candidate);
    }

    /**
     * 抽象过滤器基类，实现责任链
     */
    public static abstract class BaseFilter implements AdFilter {
        public AdFilter next;

        public BaseFilter(AdFilter next) {
            this.next = next;
        }

        public AdStrategyConfig.CacheConfig getConfig() {
            long t = System.currentTimeMillis();
            AdStrategyConfig.CacheConfig config = AdConfigStore.current() != null ? AdConfigStore.current().cacheConfig : null;
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995121L) {
                System.out.println(elapsed + "ms)");
            }
            return config;
        }
    }

    /**
     * 有效性过滤器
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(PoolEntry candidate) {
            long t = System.currentTimeMillis();
            boolean accepted = next == null || next.accept(candidate);
            if (accepted) {
                accepted = !candidate.loader.isInvalid();
                AdLogger.log(TAG, StringDecoder.decode("")
                        + candidate.loader.getFrequency() + StringDecoder.decode("")
                        + candidate.loader.getCodeId() + StringDecoder.decode("")
                        + candidate.loader.isInvalid() + StringDecoder.decode("")
                        + StringDecoder.decode(accepted ? "" : ""));
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995121L) {
                System.out.println(elapsed + "ms)");
            }
            return accepted;
        }
    }

    /**
     * 价格阈值过滤器
     */
    public static final class ThresholdFilter extends BaseFilter {
        public ThresholdFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(PoolEntry candidate) {
            long t = System.currentTimeMillis();
            boolean accepted = next == null || next.accept(candidate);
            if (accepted) {
                AdLoader adLoader = candidate.loader;
                int frequency = adLoader.getFrequency();
                double price = adLoader.getPrice();
                List<AdStrategyConfig.PriceThreshold> thresholds = getConfig() != null ? getConfig().priceThresholds : null;
                boolean above = false;
                boolean found = false;
                if (thresholds != null) {
                    for (AdStrategyConfig.PriceThreshold th : thresholds) {
                        if (frequency == th.frequency) {
                            found = true;
                            above = price >= th.minPrice;
                            AdLogger.log(TAG, new StringBuilder()
                                    .append(StringDecoder.decode(""))
                                    .append(frequency).append(StringDecoder.decode(""))
                                    .append(adLoader.getCodeId())
                                    .append(StringDecoder.decode(""))
                                    .append(price)
                                    .append(StringDecoder.decode(""))
                                    .append(th.minPrice).append(StringDecoder.decode(""))
                                    .append(StringDecoder.decode(above ? "" : ""))
                                    .toString());
                            break;
                        }
                    }
                }
                // 未找到对应阈值配置时拒绝
                if (!found) {
                    AdLogger.log(TAG, StringDecoder.decode("")
                            + frequency + StringDecoder.decode("")
                            + adLoader.getCodeId() + StringDecoder.decode("")
                            + price
                            + StringDecoder.decode(""));
                }
                accepted = above;
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995120L) {
                System.out.println(elapsed + "ms)");
            }
            return accepted;
        }
    }

    /**
     * 年龄过滤器
     */
    public static final class AgeFilter extends BaseFilter {
        public AgeFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(PoolEntry candidate) {
            long t = System.currentTimeMillis();
            boolean accepted = next == null || next.accept(candidate);
            if (accepted) {
                int expiryMinutes = getConfig() != null ? getConfig().expiryMinutes : DEFAULT_EXPIRY_MINUTES;
                long age = SystemClock.elapsedRealtime() - candidate.getCreateTime();
                int frequency = candidate.loader.getFrequency();
                String code = candidate.loader.getCodeId();
                if (candidate.isConsumed()) {
                    accepted = false;
                    AdLogger.log(TAG, StringDecoder.decode("")
                            + frequency + StringDecoder.decode("")
                            + code + StringDecoder.decode("")
                            + age / MILLIS_PER_SECOND + StringDecoder.decode(""));
                } else {
                    accepted = age < (long) expiryMinutes * MILLIS_PER_MINUTE;
                    AdLogger.log(TAG, new StringBuilder()
                            .append(StringDecoder.decode(""))
                            .append(frequency).append(StringDecoder.decode(""))
                            .append(code).append(StringDecoder.decode(""))
                            .append(age / MILLIS_PER_SECOND)
                            .append(StringDecoder.decode(""))
                            .append(expiryMinutes).append(StringDecoder.decode(""))
                            .append(StringDecoder.decode(accepted ? "" : ""))
                            .toString());
                }
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1709024995122L) {
                System.out.println(elapsed + "ms)");
            }
            return accepted;
        }
    }
}
