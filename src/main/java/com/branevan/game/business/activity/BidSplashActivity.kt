package com.branevan.game.business.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.branevan.game.business.R
import com.branevan.game.business.ad.SplashPreloader
import com.branevan.game.data.callback.DataCallback
import com.yao.guang.ext.SimpleAdListenerExt
import org.json.JSONObject
import unnamed.AdError2
import unnamed.AdRewardInfo
import unnamed.AdWorker
import unnamed.StringDecoder

class BidSplashActivity : AppCompatActivity(R.layout.activity_bid_splash) {
    private lateinit var mAdContainer: ViewGroup
    var mAdWorker: AdWorker? = null

    fun closeSplash() {
        mAdContainer.removeAllViews()
        mAdWorker?.destroy()
        adCallback = null
        finish()
    }

    private fun initView() {
        mAdContainer = findViewById<ViewGroup>(R.id.ad_container)
        showSplash()
    }

    private fun showSplash() {
        val adPosition = intent.getStringExtra(StringDecoder.decode("")) ?: ""

        /**
         * 回调的广告状态 1加载成功 2加载失败 3被点击 4展示了广告 5展示失败 6关闭
         */
        val result = JSONObject()
        result.put(StringDecoder.decode(""), adPosition)

        SplashPreloader.getAdWorker(adPosition).also {
            mAdWorker = it
            it?.getAdParams()?.setAdContainer(mAdContainer)
        }

        SplashPreloader.addAdListener(adPosition, object : SimpleAdListenerExt() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                result.put(StringDecoder.decode(""), 1)
                adCallback?.callback(result)
                mAdWorker?.show(this@BidSplashActivity)
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)

                result.put(StringDecoder.decode(""), 2)
                adCallback?.callback(result)

                closeSplash()
            }

            override fun onAdClicked() {
                super.onAdClicked()

                result.put(StringDecoder.decode(""), 3)
                adCallback?.callback(result)
            }

            override fun onAdShowed() {
                super.onAdShowed()

                result.put(StringDecoder.decode(""), 4)
                mAdWorker?.getAdInfo()?.getEcpm()?.let {
                    result.put(StringDecoder.decode(""), it.toInt())
                }
                mAdWorker?.getAdInfo()?.isBidding()?.let {
                    result.put(StringDecoder.decode(""), it)
                }
                mAdWorker?.getAdLoader()?.getSourceId()?.let {
                    result.put(StringDecoder.decode(""), it)
                }
                mAdWorker?.getAdInfo()?.getSourceType()?.let {
                    result.put(StringDecoder.decode(""), it.getType())
                }
                adCallback?.callback(result)
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()

                result.put(StringDecoder.decode(""), 5)
                adCallback?.callback(result)

                closeSplash()
            }

            override fun onAdShowFailed(errorInfo: AdError2?) {
                super.onAdShowFailed(errorInfo)

                result.put(StringDecoder.decode(""), 5)
                adCallback?.callback(result)

                closeSplash()
            }

            override fun onAdClosed() {
                super.onAdClosed()

                result.put(StringDecoder.decode(""), 6)
                val isVideo = mAdWorker?.getAdInfo()?.isVideo() ?: true
                result.put(StringDecoder.decode(""), isVideo)
                adCallback?.callback(result)
                closeSplash()
            }

            override fun onVideoFinish() {
                super.onVideoFinish()

                result.put(StringDecoder.decode(""), 6)
                val isVideo = mAdWorker?.getAdInfo()?.isVideo() ?: true
                result.put(StringDecoder.decode(""), isVideo)
                adCallback?.callback(result)
                closeSplash()
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()

                closeSplash()
            }

            override fun onStimulateSuccess() {
                super.onStimulateSuccess()

            }

            override fun onRewardFinish() {
                super.onRewardFinish()
            }

            override fun onAdExtraReward(info: AdRewardInfo?) {}

            override fun onStimulateFail(errorInfo: AdError2?) {}
        })

        SplashPreloader.load(adPosition, this, mAdContainer)
    }

    companion object {
        var adCallback: DataCallback? = null

        /**
         * 启动开屏广告
         */
        fun show(
            context: Context,
            adPosition: String,
            adCallback: DataCallback? = null
        ) {
            this.adCallback = adCallback

            val intent = Intent(context, BidSplashActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), adPosition)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

}
