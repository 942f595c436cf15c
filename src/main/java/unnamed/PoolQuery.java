/*
 * Carries the parameters of one take from the ad pool. The pool key is fixed at construction; the
 * other fields can be set afterwards: partial render, two ids, the loader used before, and flags
 * to reject repeats or to ignore the budget. Unset strings and the loader are null, and unset
 * flags are false.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 从广告池取广告的请求参数
 */
public class PoolQuery {
    public final String key;
    public boolean partialRender;
    public String primaryId;
    public String secondaryId;
    public AdLoader previousLoader;
    public boolean rejectRepeat;
    public boolean ignoreBudget;

    public PoolQuery(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public boolean isPartialRender() {
        return partialRender;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public AdLoader getPreviousLoader() {
        return previousLoader;
    }

    public boolean isRejectRepeat() {
        return rejectRepeat;
    }

    public boolean isIgnoreBudget() {
        return ignoreBudget;
    }
}
