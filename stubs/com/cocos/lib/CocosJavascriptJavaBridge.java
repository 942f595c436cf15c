// Stand-in for the Cocos engine's CocosJavascriptJavaBridge: there is no script VM, so evalString keeps the
// scripts it was handed, in order, in `scripts` for a run to read.
package com.cocos.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    private CocosJavascriptJavaBridge() {
    }

    public static void evalString(String script) {
        scripts.add(script);
    }
}
