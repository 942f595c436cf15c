/*
 * A mutable record with public fields: AdStatReporter fills the removal and budget fields, and the
 * setters cover the other two.
 */
package unnamed;

/**
 * 一条广告的统计信息
 */
public class AdStatInfo {
    public String poolSnapshot;
    public double refreshDelay;
    public int removedReason;
    public String removedBy;
    public int restoredBudget;

    public void setPoolSnapshot(String poolSnapshot) {
        this.poolSnapshot = poolSnapshot;
    }

    public void setRefreshDelay(double refreshDelay) {
        this.refreshDelay = refreshDelay;
    }
}
