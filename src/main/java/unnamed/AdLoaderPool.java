package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdLoaderPool {

    public static class Factories {
        private static final TertiaryFactory tertiaryFactory = new TertiaryFactoryImpl();
        private static final SecondaryFactory secondaryFactory = new SecondaryFactoryImpl();
        private static final QuaternaryFactory quaternaryFactory = new QuaternaryFactoryImpl();
        private static final PrimaryFactory primaryFactory = new PrimaryFactoryImpl();

        private Factories() { }

        public static TertiaryFactory getTertiaryFactory() {
            long startTime = System.currentTimeMillis();
            final TertiaryFactory factory = Factories.tertiaryFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return factory;
        }

        public static SecondaryFactory getSecondaryFactory() {
            long startTime = System.currentTimeMillis();
            final SecondaryFactory factory = Factories.secondaryFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return factory;
        }

        public static PrimaryFactory getPrimaryFactory() {
            long startTime = System.currentTimeMillis();
            final PrimaryFactory factory = Factories.primaryFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return factory;
        }

        public static QuaternaryFactory getQuaternaryFactory() {
            long startTime = System.currentTimeMillis();
            final QuaternaryFactory factory = Factories.quaternaryFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return factory;
        }
    }

    public static PrimaryFactory primaryFactory() {
        long startTime = System.currentTimeMillis();
        final PrimaryFactory factory = Factories.getPrimaryFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return factory;
    }

    public static SecondaryFactory secondaryFactory() {
        long startTime = System.currentTimeMillis();
        final SecondaryFactory factory = Factories.getSecondaryFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return factory;
    }

    public static TertiaryFactory tertiaryFactory() {
        long startTime = System.currentTimeMillis();
        final TertiaryFactory factory = Factories.getTertiaryFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return factory;
    }

    public String tag = StringDecoder.decode("");

    public boolean paused = false;

    public final Map<String, ConcurrentSkipListSet<PoolEntry>> pool = new ConcurrentHashMap<>();

    public AdLoaderPool() { }

    public AdLoaderPool(String placement) {
        tag += StringDecoder.decode("") + placement;
    }

    private PoolEntry findBestMatch(PoolEntry current) {
        long startTime = System.currentTimeMillis();
        PoolEntry best = null;

        String primaryKey = current.loader.getLoaderConfig() != null ? StringDecoder.decode("") + current.loader.getLoaderConfig().getPrimaryKey() : "";
        String secondaryKey = current.loader.getLoaderConfig() != null ? StringDecoder.decode("") + current.loader.getLoaderConfig().getSecondaryKey() : "";
        String reserveKey = current.loader.getLoaderConfig() != null ? current.loader.getLoaderConfig().getReserveKey() : "";
        try {
            for (final String key : pool.keySet()) {
                if (!key.equals(primaryKey) &&
                        !key.equals(secondaryKey) &&
                        !key.equals(reserveKey)) {
                    continue;
                }
                ConcurrentSkipListSet<PoolEntry> entries = pool.get(key);
                if (entries != null && entries.size() != 0) {
                    if (best == null) {
                        best = entries.first();
                    } else if (best.loader.getEcpm() < entries.first().loader.getEcpm()) {
                        best = entries.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return best;
    }

    /**
     * type 为 1 时要求在预算内，其他情况要求不在预算内
     */
    private boolean isUsable(AdLoader currentLoader, int type) {
        long startTime = System.currentTimeMillis();
        if (type == 1) {
            if (currentLoader.isInMediaBudget() || currentLoader.isInBudget()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
                return true;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
                return false;
            }
        } else {
            if (currentLoader.isInMediaBudget() || currentLoader.isInBudget()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return true;
        }
    }

    private AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        if (first == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return second;
        } else if (second == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return first;
        }
        if (first.getEcpm() >= second.getEcpm()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return first;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return second;
        }
    }

    public static PrimaryFactory newPrimaryFactory(String placement) {
        long startTime = System.currentTimeMillis();
        final PrimaryFactory factory = new PrimaryFactoryImpl(StringDecoder.decode("") + placement);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return factory;
    }

    public static SecondaryFactory newSecondaryFactory(String placement) {
        long startTime = System.currentTimeMillis();
        final SecondaryFactory factory = new SecondaryFactoryImpl(placement, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return factory;
    }

    public static TertiaryFactory newTertiaryFactory(String placement) {
        long startTime = System.currentTimeMillis();
        final TertiaryFactory factory = new TertiaryFactoryImpl(StringDecoder.decode("") + placement);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return factory;
    }

    public static QuaternaryFactory quaternaryFactory() {
        long startTime = System.currentTimeMillis();
        final QuaternaryFactory factory = Factories.getQuaternaryFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return factory;
    }

    public AdLoader obtain(String placement, String adType, int type) {
        long startTime = System.currentTimeMillis();
        if (adType == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return null;
        }
        if (!pool.containsKey(placement)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return null;
        }
        ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return null;
        }
        for (PoolEntry entry : entries) {
            if (entry.isExpired()) continue; //过期的不要

            AdLoader loader = entry.loader;
            if (loader != null && !loader.isDestroyed() && adType.equals(loader.getAdType())) {
                if (isUsable(loader, type)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
                    return loader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return null;
    }

    public boolean isEligible(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        final boolean eligible = loader != null && loader.getUseCount() == 0 && !loader.isReserved();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return eligible;
    }

    public boolean isReuseEnabled() {
        long startTime = System.currentTimeMillis();
        final boolean enabled = ReuseConfig.getInstance().isReuseEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return enabled;
    }

    public void onPoolEmpty(int loadType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    private void reportLoader(AdLoader loader, int failedReasonCode) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        final AdStatInfo statInfo = loader.getStatInfo();
        String reporterId = null;
        if (loader.getLoaderConfig() != null) {
            reporterId = loader.getLoaderConfig().getReporterId();
        }
        if (!TextUtils.isEmpty(reporterId)) {
            statInfo.setPoolSnapshot(describeKey(reporterId));
        }
        AdStatReporter.reportRemoved(statInfo, reporterId, failedReasonCode, loader.getSessionId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    private void logCandidates(List<PoolEntry> candidates, String key, String primaryId, String secondaryId) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(primaryId).append(StringDecoder.decode("") + secondaryId).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (PoolEntry entry : candidates) {
            builder.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(entry.loader.getPrimaryId())
                    .append(StringDecoder.decode(""))
                    .append(entry.loader.getSecondaryId())
                    .append(StringDecoder.decode("")).append(entry.loader.getSessionId()).append(StringDecoder.decode("")).append(entry.loader.getAdSource().getSourceName()).append(StringDecoder.decode("")).append(entry.loader.getEcpm()).append(StringDecoder.decode("")).append(entry.getCreateTime()).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        }
        builder.append(StringDecoder.decode(""));
        LogUtils.debug(tag, builder.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    private void removeEntry(String placement, ConcurrentSkipListSet<PoolEntry> entries, PoolEntry target) {
        long startTime = System.currentTimeMillis();
        if (target == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        LogUtils.warn(tag, StringDecoder.decode("") + target.loader.getSessionId());
        List<PoolEntry> remaining = new ArrayList<>(entries);
        PoolEntry found = null;
        for (PoolEntry entry : remaining) {
            if (entry.loader == target.loader) {
                found = entry;
                break;
            }
        }
        if (found != null) {
            entries.remove(found);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    public Set<PoolEntry> getEntries(String placement) {
        long startTime = System.currentTimeMillis();
        final Set<PoolEntry> entries = getEntriesFiltered(placement, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return entries;
    }

    public Set<PoolEntry> getEntriesFiltered(String placement, boolean prune) {
        long startTime = System.currentTimeMillis();
        if (placement == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return null;
        }
        if (!pool.containsKey(placement)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return null;
        }
        ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
        if (prune) {
            if (entries != null && entries.size() > 0) {
                pruneExpired(entries);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return entries;
    }

    public Collection<? extends SortedSet<PoolEntry>> allEntries() {
        long startTime = System.currentTimeMillis();
        final Collection<ConcurrentSkipListSet<PoolEntry>> values = pool.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return values;
    }

    public void recycle(String placement, Set<PoolEntry> entries) {
        long startTime = System.currentTimeMillis();
        recycleInto(placement, entries, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    public void recycleInto(String placement, Set<PoolEntry> entries, Set<PoolEntry> excluded) {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode(""));
        if (entries != null && !entries.isEmpty()) {
            for (PoolEntry entry : entries) {
                if (entry != null && entry.loader.isDestroyed() && excluded != null) {
                    excluded.add(entry);
                }
            }
            LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + entries.toString());
            ConcurrentSkipListSet<PoolEntry> target = pool.get(placement);
            if (target == null) {
                target = new ConcurrentSkipListSet<>();
                pool.put(placement, target);
            }
            if (excluded != null && excluded.size() != 0) {
                for (PoolEntry entry : entries) {
                    if (!excluded.contains(entry)) {
                        target.add(entry);
                    } else {
                        LogUtils.warn(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + entry.loader.getSessionId() + StringDecoder.decode(""));
                    }
                }
            } else {
                target.addAll(entries);
            }
            trimPool(target, entries.iterator().next().loader);
            LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + target.toString());
            entries.clear();
            LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + entries.toString());
        } else {
            LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    public void clearKey(String placement) {
        long startTime = System.currentTimeMillis();
        if (placement == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode(""));
        if (pool.containsKey(placement)) {
            ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
            if (entries != null) {
                entries.clear();
                if (DebugSwitch.isDebug()) {
                    LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + entries.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    public AdLoader acquire(PoolQuery request) {
        long startTime = System.currentTimeMillis();
        String key = request.getKey();
        boolean partialRender = request.isPartialRender();
        String primaryId = request.getPrimaryId();
        String secondaryId = request.getSecondaryId();
        final AdLoader previousLoader = request.getPreviousLoader();
        boolean rejectRepeat = request.isRejectRepeat();
        boolean ignoreBudget = request.isIgnoreBudget();
        if (!pool.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return null;
        }
        ConcurrentSkipListSet<PoolEntry> entries = pool.get(key);
        if (entries == null || entries.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return null;
        }
        pruneExpired(entries);
        if (entries.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return null;
        }
        final boolean matchById = key.startsWith(StringDecoder.decode("")) && ReuseConfig.getInstance().isDesignatedId(primaryId);
        PoolEntry entry;
        Iterator<PoolEntry> iterator = entries.iterator();
        AdLoader next;
        boolean previousKept = false;
        int loadType = -1;
        boolean changed = false;
        while (iterator.hasNext()) {
            entry = iterator.next();
            AdLoader currentLoader = entry.loader;
            loadType = currentLoader.getLoadType();
            if (matchById){
                if ((!TextUtils.isEmpty(currentLoader.getPrimaryId()) && currentLoader.getPrimaryId().equals(primaryId)) ||
                        (!TextUtils.isEmpty(currentLoader.getSecondaryId()) && currentLoader.getSecondaryId().equals(secondaryId))) {
                    //此处判断是否一致就可以了
                } else {
                    continue;
                }
            }
            if (entry.isExpired()) {
                if (DebugSwitch.isDebug()) {
                    if (partialRender) {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    } else {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    }
                }
                reportLoader(currentLoader, 1);
                iterator.remove();
                releaseLoader(currentLoader, null);
            } else { // 可用的
                if (!currentLoader.isDestroyed()) { //没有被销毁
                    LogUtils.debug(this.tag, StringDecoder.decode("") + primaryId + StringDecoder.decode("") + secondaryId);
                    if (!ignoreBudget && isReuseEnabled() && isEligible(currentLoader)) {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + currentLoader.getBudget() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() != null ? currentLoader.getLoaderConfig().getReserveKey() : "") + StringDecoder.decode(""));
                        continue;
                    }
                    next = selectBest(request, entry, entries).loader;

                    if (rejectRepeat && RepeatFilter.isRepeated(next)){
                        LogUtils.info(tag, StringDecoder.decode("") + key + StringDecoder.decode("") +
                                next.getSessionId() + StringDecoder.decode("") + next.getLoadType() + StringDecoder.decode("") +
                                next.getAdType() + StringDecoder.decode(""));
                        if (previousLoader != null && next == previousLoader) {
                            previousKept = true;
                            continue;
                        }
                        //恢复预算
                        AdStatReporter.restoreBudget(next.getStatInfo(), 1);
                        continue;
                    }
                    if (previousKept && next != previousLoader) {
                        AdStatReporter.restoreBudget(previousLoader.getStatInfo(), 1);
                    }
                    if (DebugSwitch.isDebug()) {
                        if (partialRender) {
                            LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + next.getSessionId() + StringDecoder.decode("") + (next.getLoaderConfig() != null ? next.getLoaderConfig().getReserveKey() : "") + StringDecoder.decode(""));
                        } else {
                            LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + next.getSessionId() + StringDecoder.decode("") + (next.getLoaderConfig() != null ? next.getLoaderConfig().getReserveKey() : "") + StringDecoder.decode(""));
                        }
                    }
                    if (DebugSwitch.isDebug()) {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + entries.toString());
                    }
                    if (!partialRender) {
                        next.markUsed();
                    }
                    next.getStatInfo().setRefreshDelay(-1.0);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
                    return next;
                }
                //销毁了，认为过期掉
                if (DebugSwitch.isDebug()) {
                    if (partialRender) {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    } else {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    }
                }
                reportLoader(currentLoader, 2);
                iterator.remove();
            }
            changed = true;
        }
        if (changed && entries.size() == 0) {
            onPoolEmpty(loadType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return null;
    }

    public AdLoader[] acquirePair(PoolQuery request) {
        long startTime = System.currentTimeMillis();
        String key = request.getKey();
        boolean partialRender = request.isPartialRender();
        String primaryId = request.getPrimaryId();
        String secondaryId = request.getSecondaryId();
        final AdLoader previousLoader = request.getPreviousLoader();
        boolean rejectRepeat = request.isRejectRepeat();

        final AdLoader[] ret = new AdLoader[2];
        if (!pool.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return ret;
        }
        ConcurrentSkipListSet<PoolEntry> entries = pool.get(key);
        if (entries == null || entries.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return ret;
        }
        pruneExpired(entries);
        if (entries.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return ret;
        }
        Iterator<PoolEntry> iterator = entries.iterator();
        int retIndex = 0;
        PoolEntry lastFound = null;

        LogUtils.debug(this.tag, StringDecoder.decode(""));
        final boolean matchById = key.startsWith(StringDecoder.decode("")) && ReuseConfig.getInstance().isDesignatedId(primaryId);
        while (iterator.hasNext() && retIndex < 2) {
            LogUtils.debug(this.tag, StringDecoder.decode("") + retIndex);
            PoolEntry entry = iterator.next();
            AdLoader currentLoader = entry.loader;
            // 判断是否命中
            if (matchById) {
                if ((!TextUtils.isEmpty(currentLoader.getPrimaryId()) &&
                        currentLoader.getPrimaryId().equals(primaryId)) ||
                        (!TextUtils.isEmpty(currentLoader.getSecondaryId()) &&
                                currentLoader.getSecondaryId().equals(secondaryId))) {
                } else {
                    continue;
                }
            }
            if (entry.isExpired()) {
                if (DebugSwitch.isDebug()) {
                    if (partialRender) {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    } else {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    }
                }
                iterator.remove();
                releaseLoader(currentLoader, null);
            } else if (currentLoader.isDestroyed()) {
                if (DebugSwitch.isDebug()) {
                    if (partialRender) {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    } else {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    }
                }
                iterator.remove();
            } else if (rejectRepeat && RepeatFilter.isRepeated(currentLoader)) {
                LogUtils.info(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") +
                        currentLoader.getSessionId() + StringDecoder.decode("") +
                        currentLoader.getLoadType() + StringDecoder.decode("") +
                        currentLoader.getAdType() + StringDecoder.decode(""));
                if (previousLoader != null && currentLoader == previousLoader) {
                    LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + currentLoader.getPrimaryId() + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode(""));
                } else {
                    //恢复预算
                    AdStatReporter.restoreBudget(currentLoader.getStatInfo(), 1);
                }
            } else { // 可用的
                if (DebugSwitch.isDebug()) {
                    if (partialRender) {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    } else {
                        LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + currentLoader.getSessionId() + StringDecoder.decode("") + (currentLoader.getLoaderConfig() == null ? "" : currentLoader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    }
                }
                if (DebugSwitch.isDebug()) {
                    LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + entries.toString());
                }
                currentLoader.getStatInfo().setRefreshDelay(-1.0);
                ret[retIndex] = currentLoader;
                lastFound = entry;
                ++retIndex;
            }
        }
        if (retIndex > 0 && (!TextUtils.isEmpty(primaryId) || !TextUtils.isEmpty(secondaryId))) {
            AdLoader next = selectBest(request, lastFound, entries).loader;
            switch (retIndex) {
                case 1:
                    ret[0] = next;
                    break;
                case 2:
                    if ((next != ret[0]) && (next != ret[1])) {
                        if (ret[0].getBudget() == ret[1].getBudget()) {
                            ret[1] = ret[0];
                            ret[0] = next;
                        } else {
                            ret[1] = next;
                        }
                    } else if (ret[0].getBudget() == ret[1].getBudget() && ret[1] == next) {
                        AdLoader temp = ret[0];
                        ret[0] = ret[1];
                        ret[1] = temp;
                    }
                    break;
            }
        }
        if (!partialRender) {
            for (int i = 0; i < 2; ++i) {
                if (ret[i] != null) {
                    ret[i].markUsed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return ret;
    }

    private PoolEntry selectBest(PoolQuery params, PoolEntry current, ConcurrentSkipListSet<PoolEntry> entries) {
        long startTime = System.currentTimeMillis();
        String key = params.getKey();
        String primaryId = params.getPrimaryId();
        String secondaryId = params.getSecondaryId();
        boolean ignoreBudget = params.isIgnoreBudget();
        boolean rejectRepeat = params.isRejectRepeat();

        if (TextUtils.isEmpty(primaryId) && TextUtils.isEmpty(secondaryId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return current;
        }

        List<PoolEntry> candidates = new ArrayList<>();
        double budget = current.loader.getBudget();
        for (PoolEntry entry : entries) {
            AdLoader loader = entry.loader;
            if (loader == null) {
                continue;
            }
            if (entry.isExpired()) continue; //过期的不要

            if (loader.isDestroyed()){
                continue;
            }
            if (entry == current) {
                continue;
            }
            if (!ignoreBudget && isReuseEnabled() && isEligible(loader)) {
                LogUtils.debug(this.tag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getSessionId() +
                        StringDecoder.decode("") + (loader.getLoaderConfig() == null ? "" : loader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                continue;
            }

            if (rejectRepeat && RepeatFilter.isRepeated(loader)) {
                continue;
            }
            // 遇到预算不同的条目就停止收集
            if (budget != loader.getBudget()) {
                break;
            }
            if (candidates.size() == 0) {
                candidates.add(current);
            }
            candidates.add(entry);
        }
        if (candidates.size() > 0) {
            Collections.sort(candidates, (o1, o2) -> {
                long compareStart = System.currentTimeMillis();
                boolean primaryMatch1 = o1.loader.getPrimaryId().equals(primaryId);
                boolean primaryMatch2 = o2.loader.getPrimaryId().equals(primaryId);
                boolean secondaryMatch1 = o1.loader.getSecondaryId() != null && o1.loader.getSecondaryId().equals(secondaryId);
                boolean secondaryMatch2 = o2.loader.getSecondaryId() != null && o2.loader.getSecondaryId().equals(secondaryId);
                if (primaryMatch1 && primaryMatch2) {
                    if (o1.getCreateTime() < o2.getCreateTime()) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                        return -1;
                    } else {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                        return 1;
                    }
                } else if (primaryMatch1) {
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                    return -1;
                } else if (primaryMatch2) {
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                    return 1;
                } else {
                    if (secondaryMatch1 && secondaryMatch2) {
                        if (o1.getCreateTime() < o2.getCreateTime()) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                            return -1;
                        } else {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                            return 1;
                        }
                    } else if (secondaryMatch1) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                        return -1;
                    } else if (secondaryMatch2) {
                        long compareElapsed = System.currentTimeMillis() - compareStart;
                        if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                        return 1;
                    } else {
                        if (o1.getCreateTime() < o2.getCreateTime()) {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                            return -1;
                        } else {
                            long compareElapsed = System.currentTimeMillis() - compareStart;
                            if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                            return 1;
                        }
                    }
                }
            });
            logCandidates(candidates, key, primaryId, secondaryId);
            current = candidates.get(0);
            LogUtils.debug(this.tag,StringDecoder.decode("") + key + StringDecoder.decode("")  + current.loader.getPrimaryId() + StringDecoder.decode("") + current.loader.getSessionId());
        }else{
            LogUtils.debug(this.tag, StringDecoder.decode("") + key
                    + StringDecoder.decode("")
                    + current.loader.getSessionId());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return current;
    }

    private boolean hasAvailable(String placement) {
        long startTime = System.currentTimeMillis();
        if (placement == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return false;
        }
        if (!pool.containsKey(placement)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return false;
        }
        ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
        if(entries != null && !entries.isEmpty()) {
            pruneExpired(entries);
        }
        List<PoolEntry> used = new ArrayList<>();
        if (entries != null) {
            for (PoolEntry entry : entries) {
                AdLoader loader = entry.loader;
                if (loader != null && loader.getUseCount() > 0) {
                    used.add(entry);
                }
            }
        }
        final boolean available = !used.isEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return available;
    }

    public void putLoader(String placement, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        if (!loader.isCacheable()) {
            if (DebugSwitch.isDebug()) {
                LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + (loader.getLoaderConfig() != null ? loader.getLoaderConfig().getReserveKey() : "") + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        if (loader.isDestroyed()) {
            if (DebugSwitch.isDebug()) {
                LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + (loader.getLoaderConfig() != null ? loader.getLoaderConfig().getReserveKey() : "") + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        ConcurrentSkipListSet<PoolEntry> entries;
        final LoaderConfig config = loader.getLoaderConfig();
        boolean shouldTrim = true;
        if (config != null) {
            if (config.isEarlyReport() || config.isPreloadReport()) {
                loader.onEarlyReport();
            } else if (config.isFreezeReport()) {
                loader.onFreezeReport();
                shouldTrim = false;
            } else if (config.isRequestReport()) {
                loader.onRequestReport();
                shouldTrim = false;
            }
        }
        AdLoader cacheLoader = loader.toCacheLoader();
        if (pool.containsKey(placement)) {
            entries = pool.get(placement);
            if (entries == null) {
                entries = new ConcurrentSkipListSet<>();
            }
        } else {
            entries = new ConcurrentSkipListSet<>();
            pool.put(placement, entries);
        }
        PoolEntry entry = PoolEntry.of(cacheLoader);
        entries.add(entry);
        if (DebugSwitch.isDebug()) {
            LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + cacheLoader.getSessionId() + StringDecoder.decode("") + cacheLoader.getBudget() + StringDecoder.decode("") + (cacheLoader.getLoaderConfig() != null ? cacheLoader.getLoaderConfig().getReserveKey() : "") + StringDecoder.decode(""));
        }
        if (shouldTrim) {
            trimPool(entries, loader);
        }
        boolean renderCache = config != null
                && config.isRenderCache()
                && loader.getRenderData() != null;
        updatePositions(entries, renderCache ? 1 : 0);
        pool.put(placement, entries);
        if (DebugSwitch.isDebug()) {
            LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + entries.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    /**
     * 从广告池中（工厂）中移除某个加载器
     */
    public void removeLoader(String placement, AdLoader loader) {

        long startTime = System.currentTimeMillis();
        LogUtils.debug(tag, StringDecoder.decode("") + placement);
        if (placement == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        if (pool.containsKey(placement)) {
            ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
            {
                if (DebugSwitch.isDebug()) {
                    LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + entries.toString());
                }
            }
            if (!entries.isEmpty()) {
                final PoolEntry target = PoolEntry.of(loader);
                final boolean removed = entries.remove(target);
                LogUtils.debug(tag, StringDecoder.decode("") + removed);
                if (removed){
                    LogUtils.debug(tag, StringDecoder.decode("") +placement + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + (loader.getLoaderConfig() == null ? "" : loader.getLoaderConfig().getReserveKey()) + StringDecoder.decode(""));
                    if (DebugSwitch.isDebug()) {
                        LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + entries.toString());
                    }
                } else {
                    removeEntry(placement, entries, target);
                    if (DebugSwitch.isDebug()) {
                        LogUtils.debug(tag, StringDecoder.decode("") + placement + StringDecoder.decode("") + pool.get(placement).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    public void pruneExpired(ConcurrentSkipListSet<PoolEntry> entries) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        boolean changed = false;
        int loadType = -1;
        for (PoolEntry entry : entries) {
            AdLoader loader = entry.loader;
            loadType = loader.getLoadType();
            if (entry.isExpired()) {
                reportLoader(loader, 1);
                PoolEntry bestMatch = findBestMatch(entry);
                boolean removed = entries.remove(entry);
                LogUtils.info(StringDecoder.decode(""),
                        StringDecoder.decode("") +
                                loader.getPrimaryId() +
                                StringDecoder.decode("") +
                                loader.getSessionId() +
                                StringDecoder.decode("") +
                                loader.getBudget() +
                                StringDecoder.decode("") +
                                removed);
                AdLoader newLoader = bestMatch != null ? bestMatch.loader : null;
                releaseLoader(entry.loader, newLoader);
            } else if(loader.isDestroyed()) {
                //销毁了，需要移除掉
                reportLoader(loader, 2);
                entries.remove(entry);
            } else {
                continue;
            }
            changed = true;
        }
        if (changed && entries.size() == 0) {
            onPoolEmpty(loadType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    public int countAvailable(String placement, boolean countAll) {
        long startTime = System.currentTimeMillis();
        if (placement == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return 0;
        }
        if (!pool.containsKey(placement)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return 0;
        }
        ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
        if(entries != null && !entries.isEmpty()) {
            pruneExpired(entries);
        }
        List<PoolEntry> counted = new ArrayList<>();
        if (entries != null) {
            for (PoolEntry entry : entries) {
                AdLoader loader = entry.loader;
                if (loader != null) {
                    if (countAll) {
                        counted.add(entry);
                    } else if (!isEligible(loader)) {
                        counted.add(entry);
                    }
                }
            }
        }
        int count = counted.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return count;
    }

    public boolean hasLoader(String placement) {
        long startTime = System.currentTimeMillis();
        final boolean result = hasLoaderMatching(placement, null, null, !isReuseEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return result;
    }

    public boolean hasMatching(String placement, String primaryId, String secondaryId) {
        long startTime = System.currentTimeMillis();
        final boolean result = hasLoaderMatching(placement, primaryId, secondaryId, !isReuseEnabled());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return result;
    }

    public boolean hasLoaderMatching(String placement, String primaryId, String secondaryId, boolean acceptAll) {
        long startTime = System.currentTimeMillis();
        if (placement == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return false;
        }
        if (pool.containsKey(placement)) {
            ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
            if (entries != null && !entries.isEmpty())pruneExpired(entries);
            if (entries != null && !entries.isEmpty()) {
                final boolean matchById = placement.startsWith(StringDecoder.decode("")) && ReuseConfig.getInstance().isDesignatedId(primaryId);
                if (matchById) {
                    Iterator<PoolEntry> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        AdLoader current = iterator.next().loader;
                        if ((!acceptAll && isEligible(current)) ||
                                !((!TextUtils.isEmpty(current.getPrimaryId()) && current.getPrimaryId().equals(primaryId)) ||
                                        (!TextUtils.isEmpty(current.getSecondaryId()) && current.getSecondaryId().equals(secondaryId)))) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
                        return true;
                    }
                } else {
                    if (acceptAll) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
                        return true;
                    }
                    for (PoolEntry entry : entries) {
                        if (entry.loader.getUseCount() > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return false;
    }

    public boolean hasLoaderFor(String placement, boolean acceptAll) {
        long startTime = System.currentTimeMillis();
        final boolean result = hasLoaderMatching(placement, null, null, acceptAll);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return result;
    }

    public String describeKey(String placement) {
        long startTime = System.currentTimeMillis();
        final StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        final ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
        if (entries != null) {
            builder.append(StringDecoder.decode("")).append(placement).append(StringDecoder.decode(""));
            for (PoolEntry entry : entries) {
                builder.append(entry.loader.getSessionId()).append(StringDecoder.decode(""));
            }
        }
        final String description = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return description;
    }

    /**
     * 释放从池中移除的广告，未使用过的交给新广告接管
     */
    private void releaseLoader(AdLoader old, AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        if (!ReuseConfig.getInstance().isReuseEnabled()) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            old.getAdSource().getSourceName() +
                            StringDecoder.decode("") +
                            old.getPrimaryId() +
                            " " +
                            old.getSessionId() +
                            " " +
                            old.getBudget() +
                            StringDecoder.decode(""));
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            old.getPrimaryId() +
                            " " +
                            old.getSessionId() +
                            StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
        if (old != null && old.getUseCount() == 0) {
            LogUtils.info(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            old.getAdSource().getSourceName() +
                            StringDecoder.decode("") +
                            old.getPrimaryId() +
                            " " +
                            old.getSessionId() +
                            " " +
                            old.getBudget() +
                            StringDecoder.decode(""));
            if (old.getLoaderConfig() != null) {
                LoaderTransfer.transfer(old, newLoader);
            } else {
                LogUtils.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") +
                    old.getAdSource().getSourceName() +
                    StringDecoder.decode("") +
                    old.getPrimaryId() +
                    " " +
                    old.getSessionId() +
                    " " +
                    old.getBudget() +
                    StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") +
                old.getAdSource().getSourceName() +
                StringDecoder.decode("") +
                old.getPrimaryId() +
                " " +
                old.getSessionId() +
                " " +
                old.getBudget() +
                StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    private void updatePositions(ConcurrentSkipListSet<PoolEntry> entries, int startPosition) {
        long startTime = System.currentTimeMillis();
        if (entries == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        int position = startPosition;
        for (PoolEntry entry : entries) {
            entry.loader.setPoolPosition(position);
            ++position;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    private void trimPool(ConcurrentSkipListSet<PoolEntry> entries, AdLoader referenceLoader) {
        long startTime = System.currentTimeMillis();
        if (paused) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        if (entries == null || entries.size() < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
            return;
        }
        if (referenceLoader == null) {
            referenceLoader = entries.first().loader;
        }
        final int maxSize = ReuseConfig.getInstance().getMaxPoolSize();
        if (entries.size() > maxSize) {
            final ConcurrentSkipListSet<PoolEntry> kept = new ConcurrentSkipListSet<>();
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + maxSize + StringDecoder.decode("") + entries.size());
            final PoolEntry best = entries.first();
            ArrayList<PoolEntry> candidates = new ArrayList<>();
            for (PoolEntry entry : entries) {
                final AdLoader loader = entry.loader;
                if (!loader.isTrimmable()) {
                    kept.add(entry);
                } else if (entry.isExpired()) {
                    final boolean removed = entries.remove(entry);
                    LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("")  + loader.getPrimaryId() + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + loader.getBudget() +
                            StringDecoder.decode("") + removed + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                    releaseLoader(loader, best.loader);
                } else if (loader.getUseCount() == 0 && !loader.isDestroyed()) {
                    candidates.add(entry);
                } else {
                    kept.add(entry);
                }
            }
            // ecpm 高的在前，相同时新的在前
            Collections.sort(candidates, (o1, o2)->{
                long compareStart = System.currentTimeMillis();
                if (o1.loader.getEcpm() > o2.loader.getEcpm()) {
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                    return -1;
                }
                if (o1.loader.getEcpm() < o2.loader.getEcpm()) {
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                    return 1;
                }
                if (o1.getCreateTime() <= o2.getCreateTime()) {
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                    return 1;
                } else {
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1709024995229L) System.out.println(compareElapsed + "ms)");
                    return -1;
                }
            });
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + candidates.size());

            if (candidates.size() > maxSize) {
                int index = 0;
                for (PoolEntry entry : candidates) {
                    index++;
                    if (index <= maxSize) {
                        kept.add(entry);
                    } else {
                        AdLoader loader = entry.loader;
                        final boolean keptByConfig =
                                referenceLoader.getLoaderConfig() != null ? referenceLoader.getLoaderConfig().shouldKeep(loader) : false;
                        final boolean keptBySlot =
                                loader.getSlotPolicy() != null ? loader.getSlotPolicy().shouldKeep(loader) : false;
                        if (!keptByConfig && !keptBySlot && loader.getRemainingCount() <= 0) {
                            final boolean removed = entries.remove(entry);
                            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPrimaryId() + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + loader.getBudget() +
                                    StringDecoder.decode("") + removed + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                            releaseLoader(entry.loader, best.loader);
                        } else {
                            kept.add(entry);
                            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPrimaryId() + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + loader.getBudget() +
                                    StringDecoder.decode("") + Integer.toHexString(entry.hashCode()));
                        }
                    }
                }
            } else {
                kept.addAll(candidates);
            }
            if (kept.size() > 0 && kept.size() != entries.size()) {
                entries.clear();
                entries.addAll(kept);
            }
            if (DebugSwitch.isDebug()) {
                for (PoolEntry entry : entries) {
                    AdLoader loader = entry.loader;
                    LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPrimaryId() + StringDecoder.decode("") + loader.getSessionId() + StringDecoder.decode("") + Integer.toHexString(entry.hashCode()) + StringDecoder.decode("") + (loader.getUseCount() == 0) + StringDecoder.decode("") + (SystemClock.elapsedRealtime() - entry.getCreateTime()) / 1000 + StringDecoder.decode("") + loader.getEcpm());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
    }

    public String dumpPrimary() {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        for (String placement : pool.keySet()) {
            if (placement.startsWith(StringDecoder.decode(""))) {
                ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
                if (entries != null) {
                    sb.append(placement)
                            .append(StringDecoder.decode(""))
                            .append(entries.toString()).append("\n").append("\n");
                }
            }
        }
        String dump = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return dump;
    }

    public String dumpOthers() {
        long startTime = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        for (String placement : pool.keySet()) {
            if (placement.startsWith(StringDecoder.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<PoolEntry> entries = pool.get(placement);
            if (entries != null) {
                sb.append(placement).append(StringDecoder.decode("")).append(entries.toString()).append("\n").append("\n");
            }
        }
        String dump = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709024995229L) System.out.println(elapsed + "ms)");
        return dump;
    }
}
