/*
 * Holds the pool reuse settings in one shared instance. By default reuse is off and the pool size
 * is 5, and both fields are volatile so reads on other threads see writes. The designated ids sit
 * in a plain HashSet, and reads lock on the set itself, so writers must synchronize on
 * designatedIds as well.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * 广告池复用设置
 */
public class ReuseConfig {
    private static final ReuseConfig INSTANCE = new ReuseConfig();

    public volatile boolean reuseEnabled;
    public volatile int maxPoolSize = 5;
    public final Set<String> designatedIds = new HashSet<>();

    public static ReuseConfig getInstance() {
        return INSTANCE;
    }

    public boolean isReuseEnabled() {
        return reuseEnabled;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public boolean isDesignatedId(String id) {
        synchronized (designatedIds) {
            return designatedIds.contains(id);
        }
    }
}
