package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/** The ad configuration: each ad position's unit (a GDT interstitial) and the debug switch. */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final Map<String, PositionConfigBean.PositionConfigItem> positions = new HashMap<>();

    private AdConfigManager() {
        // The app's positions are hidden strings, "" here.
        positions.put("", new PositionConfigBean.PositionConfigItem("", "1010", 100, null));
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled() {
        return DebugSwitch.isDebug();
    }

    /** The position's unit, null when the position has none. */
    public PositionConfigBean.PositionConfigItem getPositionConfig(String position) {
        return positions.get(position);
    }
}
