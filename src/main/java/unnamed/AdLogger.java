package unnamed;

/** The ad classes' log, written through LogUtils. */
public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String tag, String msg) {
        LogUtils.debug(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        LogUtils.info(tag, msg);
    }
}
