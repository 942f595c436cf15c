// Stand-in for the ad mediation SDK's SimpleAdListenerExt: the listener of one ad's life, every callback
// with an empty body for a subclass to override.
package com.yao.guang.ext;

import unnamed.AdError2;
import unnamed.AdRewardInfo;

public class SimpleAdListenerExt {
    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdClicked() {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdShowFailed(AdError2 errorInfo) {
    }

    public void onAdClosed() {
    }

    public void onVideoFinish() {
    }

    public void onSkippedVideo() {
    }

    public void onStimulateSuccess() {
    }

    public void onRewardFinish() {
    }

    public void onAdExtraReward(AdRewardInfo info) {
    }

    public void onStimulateFail(AdError2 errorInfo) {
    }
}
