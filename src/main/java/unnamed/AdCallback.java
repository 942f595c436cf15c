package unnamed;

import android.view.ViewGroup;

/** The parameters of an ad request: the container the ad goes in. */
public class AdCallback {
    private ViewGroup adContainer;

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }
}
