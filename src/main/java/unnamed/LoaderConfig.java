/*
 * Groups the pool settings of one ad loader as public mutable fields with plain getters. Callers
 * may set the fields directly, and each getter only returns its field. The three string keys and
 * the reporter id stay null, and the five flags stay false, until they are set. shouldKeep ignores
 * all of these fields and decides from the loader alone.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器的池设置：所属的池 key，上报方式，缓存方式
 */
public class LoaderConfig {
    public String primaryKey;
    public String secondaryKey;
    public String reserveKey;
    public String reporterId;
    public boolean earlyReport;
    public boolean preloadReport;
    public boolean freezeReport;
    public boolean requestReport;
    public boolean renderCache;

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public String getReserveKey() {
        return reserveKey;
    }

    public String getReporterId() {
        return reporterId;
    }

    public boolean isEarlyReport() {
        return earlyReport;
    }

    public boolean isPreloadReport() {
        return preloadReport;
    }

    public boolean isFreezeReport() {
        return freezeReport;
    }

    public boolean isRequestReport() {
        return requestReport;
    }

    public boolean isRenderCache() {
        return renderCache;
    }

    /**
     * 超出池大小时，保留的广告留在池中
     */
    public boolean shouldKeep(AdLoader loader) {
        return loader.isReserved();
    }
}
