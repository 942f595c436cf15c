/*
 * Wraps one AdLoader for a pool and keeps its load time and a sequence number, so that entries
 * sort in a strict order. compareTo puts a higher ecpm first, then a newer load time, then the
 * loader that was numbered first. Entries for the same loader always compare equal. An entry is
 * expired when it is flagged or when 30 minutes have passed since its load time, and it is
 * consumed once its loader has been used.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 池中的一条广告：高 ecpm 在前，相同时新的在前
 */
public class PoolEntry implements Comparable<PoolEntry> {
    public static final long EXPIRY_MILLIS = 30L * 60 * 1000;

    /**
     * The weak keys let a loader's number go away with the loader, while entries made while the
     * loader lives share one number.
     */
    private static final Map<AdLoader, Long> ORDERS = new WeakHashMap<>();
    private static long nextOrder;

    public final AdLoader loader;
    private final long createTime;
    private final long order;
    private volatile boolean expired;

    public PoolEntry(AdLoader loader) {
        this.loader = loader;
        this.createTime = loader.getLoadTime();
        this.order = orderOf(loader);
    }

    public static PoolEntry of(AdLoader loader) {
        return new PoolEntry(loader);
    }

    private static synchronized long orderOf(AdLoader loader) {
        Long order = ORDERS.get(loader);
        if (order == null) {
            order = ++nextOrder;
            ORDERS.put(loader, order);
        }
        return order;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isExpired() {
        // For example, with a createTime of 1,000, the entry expires once elapsedRealtime reaches
        // 1,801,000, because EXPIRY_MILLIS is 1,800,000.
        return expired || SystemClock.elapsedRealtime() - createTime >= EXPIRY_MILLIS;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isConsumed() {
        return loader.getUseCount() > 0;
    }

    public Object getPayload() {
        return loader.getRenderData();
    }

    @Override
    public int compareTo(PoolEntry other) {
        if (loader == other.loader) {
            return 0;
        }
        int result = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (result == 0) {
            result = Long.compare(other.createTime, createTime);
        }
        return result != 0 ? result : Long.compare(order, other.order);
    }

    @Override
    public String toString() {
        return loader.getSessionId() + "/" + loader.getEcpm();
    }
}
