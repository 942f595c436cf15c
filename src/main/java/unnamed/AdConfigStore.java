/*
 * A process-wide holder of the current AdStrategyConfig, null until setCurrent is called.
 */
package unnamed;

public final class AdConfigStore {
    private static volatile AdStrategyConfig current;

    private AdConfigStore() {
    }

    public static AdStrategyConfig current() {
        return current;
    }

    public static void setCurrent(AdStrategyConfig config) {
        current = config;
    }
}
