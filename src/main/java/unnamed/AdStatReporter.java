/*
 * Writes removal details into the given AdStatInfo and logs them through LogUtils; the budget
 * count is kept separately.
 */
package unnamed;

/**
 * 广告统计上报：记入广告的统计信息并打印
 */
public final class AdStatReporter {
    private static final String TAG = "AdStatReporter";

    private AdStatReporter() {
    }

    /**
     * 广告从池中移除，reason 1 过期，2 已销毁
     */
    public static void reportRemoved(AdStatInfo info, String reporterId, int reason, String sessionId) {
        info.removedReason = reason;
        info.removedBy = reporterId;
        LogUtils.info(TAG, reporterId + " " + sessionId + " " + reason);
    }

    public static void restoreBudget(AdStatInfo info, int count) {
        // This adds rather than sets: two calls with 2 raise restoredBudget by 4, and a negative
        // count lowers it.
        info.restoredBudget += count;
    }
}
