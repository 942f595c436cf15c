// Stand-in for the Cocos engine's CocosHelper: the "game thread" is one background thread that runs the
// tasks handed to runOnGameThread in order.
package com.cocos.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CocosHelper {
    private static final ExecutorService GAME_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GameThread");
        thread.setDaemon(true);
        return thread;
    });

    private CocosHelper() {
    }

    public static void runOnGameThread(Runnable runnable) {
        GAME_THREAD.execute(runnable);
    }
}
