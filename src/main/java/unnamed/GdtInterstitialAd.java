package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends BaseAdAdapter {
    private UnifiedInterstitialAD interstitialAD;
    public GdtInterstitialAd(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdCallback adCallback, String posSrc) {
        super(context, adContext, positionConfig, adListener, adCallback, posSrc);
    }

    @Override
    public void loadAd() {
        long lastTime=System.currentTimeMillis();
        if (getActivity() == null) {
            String tip = StringDecoder.decode("");
            AdLogger.log(tag, tip);
            notifyFailed();
            notifyFailedWithMessage(tip);
            if (AdConfigManager.getInstance().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + positionId + " " + tip, Toast.LENGTH_SHORT).show();
            }
            long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long lastTime=System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                setEcpmInfo(interstitialAD.getECPM(), interstitialAD.getECPMLevel());//设置ECPM
                setExtraInfo(interstitialAD.getExtraInfo()); //设置渠道真实返回数据
                loaded = true;//标记广告已加载成功
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }

                    @Override
                    public void onVideoLoading() {
                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {

                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode("") + videoDuration);
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }

                    @Override
                    public void onVideoStart() {
                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }

                    @Override
                    public void onVideoPause() {
                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }

                    @Override
                    public void onVideoComplete() {
                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }

                    @Override
                    public void onVideoPageClose() {
                        long lastTime2=System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long cost=System.currentTimeMillis()-lastTime2; if(cost>1709024985863L) System.out.println(cost+"ms)");
                    }
                });
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onADExposure() {
                long lastTime=System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onADLeftApplication() {
                long lastTime=System.currentTimeMillis();
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onADClosed() {
                long lastTime=System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onADClicked() {
                long lastTime=System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onADOpened() {
                long lastTime=System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onNoAD(AdError adError) {
                long lastTime=System.currentTimeMillis();
                //广告记录
                reportLoadResult("", 0, 3);
                AdLogger.log(null, StringDecoder.decode("") + adError.getErrorMsg());
                notifyFailed();
                notifyFailedWithMessage(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onRenderSuccess() {
                long lastTime=System.currentTimeMillis();
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onRenderFail() {
                long lastTime=System.currentTimeMillis();
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }

            @Override
            public void onVideoCached() {
                long lastTime=System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985863L) System.out.println(cost+"ms)");
            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, unitId, listener, null, extraParam);
        }
        interstitialAD.loadFullScreenAD();
        long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
    }

    @Override
    public void showAd(Activity activity) {
        long lastTime=System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
    }

    @Override
    public void notifyLoss(String reason, int price) {
        long lastTime=System.currentTimeMillis();
        if (interstitialAD != null) {
            AdLogger.logTagged(tag, StringDecoder.decode("") + getConfig().getPrice() + StringDecoder.decode("") + unitId + StringDecoder.decode("") + reason + StringDecoder.decode("") + price);
            interstitialAD.sendLossNotification(price, 1, reason);
        }
        long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
    }

    @Override
    public void notifyWin() {
        long lastTime=System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
        long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
    }

    @Override
    public Object getExtraData() throws Throwable {
        long lastTime=System.currentTimeMillis();
        JSONObject extraData = extractJsonInfo();
        long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
        return extraData;
    }

    @Override
    public boolean isBiddingSupported() {
        long lastTime=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
        return true;
    }

    @Override
    public boolean isAutoCloseSupported() {
        long lastTime=System.currentTimeMillis();
        long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
        return true;
    }

   // 通过反射逐层读取SDK内部保存的广告JSON数据
   public JSONObject extractJsonInfo() throws Throwable{
       long lastTime=System.currentTimeMillis();
        Object absB = ReflectUtil.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object innerDelegate = ReflectUtil.getField(absB, absB.getClass(), StringDecoder.decode(""));
        Object nestedDelegate = ReflectUtil.getField(innerDelegate, innerDelegate.getClass(), StringDecoder.decode(""));
        Object rp = ReflectUtil.getField(nestedDelegate, nestedDelegate.getClass(), StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) ReflectUtil.getField(rp, rp.getClass().getSuperclass(), StringDecoder.decode(""));
       long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
       return jsonObject;
    }

    @Override
    public void destroy() {
        long lastTime=System.currentTimeMillis();
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long cost=System.currentTimeMillis()-lastTime; if(cost>1709024985864L) System.out.println(cost+"ms)");
    }
}
