package unnamed;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        Log.i(tag, msg);
    }
}
