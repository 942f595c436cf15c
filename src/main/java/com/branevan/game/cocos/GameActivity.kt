package com.branevan.game.cocos

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.cocos.lib.CocosActivity
import com.cocos.lib.CocosHelper
import com.cocos.lib.CocosJavascriptJavaBridge
import com.branevan.game.base.widget.LoadingProgressBar
import com.branevan.game.business.ad.AdEcpmCallback
import com.branevan.game.business.ad.SplashPreloader
import com.branevan.game.business.api.GameBusinessSdk
import com.branevan.game.business.bridge.CocosBridgeHandle
import com.branevan.game.business.bridge.CocosBridgeInterfaceImp
import com.branevan.game.business.bridge.IBridgeCallback
import com.branevan.game.business.bridge.IBridgeInterface
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.business.permission.PermissionCallback
import com.branevan.game.data.callback.DataCallback
import com.yao.guang.ext.SimpleAdListenerExt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.AdCallback
import unnamed.AdSlot
import unnamed.AdWorker
import unnamed.StringDecoder

class GameActivity : CocosActivity(), IBridgeCallback {
    
    private var bGameLoaded = false
    private var bPause = false

    private val appScope = CoroutineScope(Dispatchers.Main)

    /**
     * 是否拦截返回键
     */
    private var takeOverBackPressed = false

    private var bridgeInterface: IBridgeInterface? = null

    /**
     *
     * 自定义View
     */
    private lateinit var mLauncherLoading: ViewGroup
    private lateinit var mLauncherLoadingText: TextView
    private lateinit var mSplashContainer: ViewGroup
    private lateinit var mLauncherLoadingProgressBar: LoadingProgressBar

    /**
     * Feed广告
     */
    private var mFeedAdContainer: ViewGroup? = null

    /**
     * 开屏广告的 Worker
     */
    private var mSplashAdWorker: AdWorker? = null

    private var mJobCountDown: Job? = null

    /**
     * 设置android调用H5（执行JavaScript）接口
     */
    override fun evaluateJavascript(evaluateValue: String) {
        // 在 Cocos 游戏线程中执行 evalString
        CocosHelper.runOnGameThread {
            CocosJavascriptJavaBridge.evalString(evaluateValue)
        }
    }

    /**
     * H5加载完成，关闭Cocos加载画面
     */
    override fun finishGameLaunch() {
        bGameLoaded = true
        hideLauncherLoading()
    }

    override fun gameBegin() {
    }

    override fun getContextInstance(): Context? = this

    override fun getActivityInstance(): Activity? = this

    override fun getFeedAdContainer(): ViewGroup? = mFeedAdContainer

    override fun getRootView(): View? = mRootLayout

    override fun handleBackPressed() {
        evaluateJavascript(StringDecoder.decode(""))
    }

    override fun hideVideoView() {

    }

    override fun initView() {
        super.initView()

        LayoutInflater.from(this).inflate(R.layout.game_extra_view, mRootLayout)

        // 调试页面的模式
        GameBusinessSdk.initDebugPage(this, findViewById(R.id.tv_debug_mode))

        mFeedAdContainer = findViewById(R.id.feed_ad_container)

        mSplashContainer = findViewById(R.id.splash_container)
        // 启动加载界面
        mLauncherLoading = findViewById(R.id.launcher_loading)
        mLauncherLoadingText = findViewById(R.id.launcher_loading_text)
        mLauncherLoadingProgressBar = findViewById(R.id.launcher_loading_progress)
        showLauncherLoading()

        if (!CommonConfig.isAdvertShield()) {
            showSplash()
        } else {
            hideSplash()
        }
    }

    override fun launchH5Page(json: JSONObject): Boolean {
        return super.launchH5Page(json)
    }

    override fun onBackPressed() {
        if (takeOverBackPressed) {
            handleBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 初始 Cocos 的桥接类
        initBridgeInterface()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止加载动画
        stopLauncherLoading()
        // 取消开屏倒计时，销毁开屏广告
        appScope.cancel()
        mSplashAdWorker?.destroy()
    }

    override fun onPause() {
        super.onPause()
        bPause = true
    }

    override fun onResume() {
        super.onResume()
        bPause = false
    }

    override fun pauseVideo() {

    }

    override fun playLastVideo() {

    }

    override fun playNextVideo() {

    }

    override fun reportAnswer(index: Int) {

    }

    /**
     * 设置是否拦截返回键
     */
    override fun takeOverBackPressed(enable: Boolean) {
        takeOverBackPressed = enable
    }

    override fun isActivityRunning(): Boolean {
        return !isFinishing && !isDestroyed
    }

    /**
     * 获取动画集，控制ProgressBar的动画过程
     */
    private fun getLoadingAnimatorSet(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofInt(
            mLauncherLoadingProgressBar, StringDecoder.decode(""),
            0,
            30
        )
        animator1.duration = 2000
        val animator2 = ObjectAnimator.ofInt(
            mLauncherLoadingProgressBar, StringDecoder.decode(""),
            30,
            50
        )
        animator2.duration = 3000
        val animator3 = ObjectAnimator.ofInt(
            mLauncherLoadingProgressBar, StringDecoder.decode(""),
            50,
            60
        )
        animator3.duration = 4000
        val animator4 = ObjectAnimator.ofInt(
            mLauncherLoadingProgressBar, StringDecoder.decode(""),
            60,
            70
        )
        animator4.duration = 21000
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playSequentially(
            animator1, animator2, animator3,
            animator4
        )
        return animatorSet
    }

    private var mLauncherLoadingTextAnim: ValueAnimator? = null
    private var mLauncherLoadingAnimSet: AnimatorSet? = null

    /**
     * 隐藏Cocos 启动加载界面
     */
    private fun hideLauncherLoading() {
        mLauncherLoading.visibility = View.GONE
    }

    /**
     * 关闭开屏广告
     */
    private fun hideSplash() {
        mSplashContainer.visibility = View.GONE
    }

    /**
     * 预加载第二次开屏广告
     */
    private fun preloadSecondSplash() {
        //启动一次后，紧接着预加载下一次的开屏广告
        SplashPreloader.load(StringDecoder.decode(""), this, mSplashContainer)
    }

    /**
     * 显示Cocos 启动-加载动画
     */
    private fun showLauncherLoading() {
        mLauncherLoading.visibility = View.VISIBLE
        startLoadingProgressAnim()
        startLoadingTextAnim()
    }

    /**
     * 显示开屏广告第一次
     */
    private fun showSplash() {
        showSplash(
            StringDecoder.decode(""),
            mSplashContainer,
            15000L
        )
    }

    /**
     * 开屏广告第二次
     */
    fun showSplashAgain() {
        closeSplash(mSplashContainer, false)
        val localAdListener = object : SimpleAdListenerExt() {
            override fun onAdClosed() {
                closeSplash(mSplashContainer)
            }

            override fun onAdFailed(msg: String?) {
                closeSplash(mSplashContainer)
            }

            override fun onVideoFinish() {
                closeSplash(mSplashContainer)
            }

            override fun onSkippedVideo() {
                closeSplash(mSplashContainer)
            }

            override fun onAdShowFailed() {
                closeSplash(mSplashContainer)
            }
        }
        SplashPreloader.load(
            StringDecoder.decode(""),
            this,
            mSplashContainer,
            object : AdEcpmCallback {
                override fun onAdEcpm(ecpm: Int?) {
                    mSplashAdWorker = SplashPreloader.show(
                        StringDecoder.decode(""),
                        this@GameActivity, mSplashContainer
                    )
                    SplashPreloader.addAdListener(
                        StringDecoder.decode(""),
                        localAdListener
                    )
                }
            })

        SplashPreloader.addAdListener(
            StringDecoder.decode(""),
            localAdListener
        )
    }

    /**
     * json数据，设置android原生接口
     *
     * @param json cocos调用原生API接口，给到的参数
     * @param callback 回调函数
     */
    override fun handleEvent(json: JSONObject, callback: DataCallback) {
        super<IBridgeCallback>.handleEvent(json, callback)
    }

    /**
     * 开启Cocos 启动-加载动画
     */
    private fun startLoadingProgressAnim() {
        mLauncherLoadingAnimSet = getLoadingAnimatorSet()
        mLauncherLoadingAnimSet?.start()
    }

    /**
     * 开启Cocos 文本加载动画
     */
    private fun startLoadingTextAnim() {
        mLauncherLoadingTextAnim = ValueAnimator.ofInt(1, 4)
        mLauncherLoadingTextAnim?.interpolator = LinearInterpolator()
        mLauncherLoadingTextAnim?.repeatMode = ValueAnimator.RESTART
        mLauncherLoadingTextAnim?.repeatCount = ValueAnimator.INFINITE
        mLauncherLoadingTextAnim?.duration = 1000
        mLauncherLoadingTextAnim?.addUpdateListener { animation ->
            var text = StringDecoder.decode("") // 定义基础字符串
            val count = animation.animatedValue as Int
            for (i in 1..count) {
                text += StringDecoder.decode("")
            }
            // 更新 TextView
            mLauncherLoadingText.text = text
        }
        mLauncherLoadingTextAnim?.start()
    }

    /**
     * 创建并绑定 Cocos 桥接接口
     */
    fun initBridgeInterface() {
        bridgeInterface = CocosBridgeInterfaceImp(this)
        CocosBridgeHandle.bindInterface(bridgeInterface, this)
    }


    private fun closeSplash(container: ViewGroup, gone: Boolean = true) {
        container.removeAllViews()
        if (gone) {
            container.visibility = View.GONE
        }
        mSplashAdWorker?.destroy()
        mSplashAdWorker = null
    }

    /**
     * 停止启动加载动画
     */
    private fun stopLauncherLoading() {
        mLauncherLoadingTextAnim?.cancel()
        mLauncherLoadingTextAnim?.removeAllUpdateListeners()
        mLauncherLoadingTextAnim?.removeAllListeners()
        mLauncherLoadingAnimSet?.cancel()
        mLauncherLoadingAnimSet?.removeAllListeners()
    }

    override fun requestPermission(permissionArray: Array<String>, callback: PermissionCallback?) {

    }

    override fun setUserAgeVideoType(userAge: String) {
    }

    override fun setUserGenderVideoType(userGender: String) {
    }

    override fun setVideoQuestionListener(callback: DataCallback) {
    }

    override fun showNoNetworkDialog() {

    }

    override fun showVideoView() {

    }

    override fun reload() {
    }

    private fun showSplash(adPositionId: String, splashContainer: ViewGroup, timeout: Long) {
        val adCallback = AdCallback()
        adCallback.setAdContainer(splashContainer)
        mSplashAdWorker = AdWorker(
            this, AdSlot(adPositionId),
            adCallback,
            object : SimpleAdListenerExt() {
                override fun onAdClosed() {
                    showSplashAgain()
                }

                override fun onAdLoaded() {
                    mJobCountDown?.cancel()

                    if (mSplashAdWorker != null) {
                        splashContainer.visibility = View.VISIBLE
                        mSplashAdWorker?.show(this@GameActivity)
                        preloadSecondSplash()
                    }
                }

                override fun onVideoFinish() {
                    showSplashAgain()
                }

                override fun onSkippedVideo() {
                    showSplashAgain()
                }

                override fun onAdFailed(msg: String?) {
                    mJobCountDown?.cancel()
                    showSplashAgain()
                }

                override fun onAdShowFailed() {
                    showSplashAgain()
                }
            })
        mSplashAdWorker?.load()
        // 启动计时器，超时后改为展示第二次开屏广告
        mJobCountDown?.cancel()
        mJobCountDown = appScope.launch {
            delay(timeout)
            showSplashAgain()
        }
    }
}
