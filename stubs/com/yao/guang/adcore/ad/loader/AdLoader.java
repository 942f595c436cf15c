// Stand-in for the ad mediation SDK's AdLoader: one loaded ad with its bidding values, held in fields
// that code can set; markUsed() counts a use, the load time is taken on the SystemClock.elapsedRealtime() scale.
package com.yao.guang.adcore.ad.loader;

import android.os.SystemClock;

import unnamed.AdStatInfo;
import unnamed.LoaderConfig;

public class AdLoader {

    public interface SlotPolicy {
        boolean shouldKeep(AdLoader loader);
    }

    public static class AdSource {
        public String sourceName;

        public AdSource(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getSourceName() {
            return sourceName;
        }
    }

    public final String sourceId;
    public AdSource adSource;
    public String sessionId;
    public String codeId;
    public String adType;
    public String primaryId;
    public String secondaryId;
    public double ecpm;
    public double budget;
    public int frequency;
    public int loadType;
    public long loadTime = SystemClock.elapsedRealtime();
    public boolean inBudget;
    public boolean inMediaBudget;
    public boolean highLevel;
    public boolean middleLevel;
    public boolean invalid;
    public boolean destroyed;
    public boolean reserved;
    public boolean cacheable = true;
    public boolean trimmable = true;
    public int useCount;
    public int remainingCount;
    public int poolPosition;
    public int reportType;
    public Object renderData;
    public LoaderConfig loaderConfig;
    public SlotPolicy slotPolicy;
    public final AdStatInfo statInfo = new AdStatInfo();

    public AdLoader(String sourceId) {
        this.sourceId = sourceId;
        this.adSource = new AdSource(sourceId);
    }

    public String getSourceId() {
        return sourceId;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    public String getSourceName() {
        return adSource.getSourceName();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getAdType() {
        return adType;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** The bid price of the ad: its ecpm. */
    public double getPrice() {
        return ecpm;
    }

    public double getBudget() {
        return budget;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getLoadType() {
        return loadType;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public boolean isInBudget() {
        return inBudget;
    }

    public boolean isInMediaBudget() {
        return inMediaBudget;
    }

    public boolean isHighLevel() {
        return highLevel;
    }

    public boolean isMiddleLevel() {
        return middleLevel;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isReserved() {
        return reserved;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public boolean isTrimmable() {
        return trimmable;
    }

    public int getUseCount() {
        return useCount;
    }

    public void markUsed() {
        useCount++;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public void setPoolPosition(int poolPosition) {
        this.poolPosition = poolPosition;
    }

    public Object getRenderData() {
        return renderData;
    }

    public LoaderConfig getLoaderConfig() {
        return loaderConfig;
    }

    public SlotPolicy getSlotPolicy() {
        return slotPolicy;
    }

    public AdStatInfo getStatInfo() {
        return statInfo;
    }

    /** The loader that goes into the cache: the loaded ad itself. */
    public AdLoader toCacheLoader() {
        return this;
    }

    public void onEarlyReport() {
        reportType = 1;
    }

    public void onFreezeReport() {
        reportType = 2;
    }

    public void onRequestReport() {
        reportType = 3;
    }
}
