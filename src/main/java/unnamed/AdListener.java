package unnamed;

/** What an ad adapter reports of its ad. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onRewardFinish();

    void onVideoFinish();
}
