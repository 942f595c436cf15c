package com.branevan.game.business.test

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branevan.game.business.R
import com.branevan.game.business.bridge.BridgeInterfaceProxy
import com.branevan.game.business.bridge.IBridgeCallback
import com.branevan.game.business.bridge.IBridgeInterface
import com.branevan.game.business.permission.PermissionCallback
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.data.net.config.NetUri
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringDecoder

/**
 *    Notice：JSON格式数据必须严格的符合JSON格式，否则会出现解析错误
 */
class ServiceTestActivity : AppCompatActivity(R.layout.activity_service_test), IBridgeCallback {

    private lateinit var bridgeInterface: IBridgeInterface
    private lateinit var rcyService: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun getServiceData(): List<ServiceItemData> {
        return arrayListOf<ServiceItemData>().apply {
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_BACKUP_USER_DATA))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_QUERY_USER_BACKUP_DATA))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_GET_PRODUCT_CONFIG))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_GET_GAME_HOME_INFO))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_GET_REWARD))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_GET_WITHDRAW_HOME_INFO))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_WITHDRAW_RECORD))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_WITHDRAW_ALL))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_COURTYARDBUILD_INFO))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_GET_ACHIEVEMENT_TASK))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_UPLOAD_GAME_ACTION))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_GET_DAILY_TASK))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_GET_INGOT_WITHDRAW_HOME_INFO))
            add(ServiceItemData(StringDecoder.huren(""), NetUri.URL_INGOT_WITHDRAW))
        }
    }

    private fun initView() {
        bridgeInterface = BridgeInterfaceProxy(this)
        rcyService = findViewById(R.id.rcy_service)
        rcyService.layoutManager = LinearLayoutManager(this)

        val adapter = ServiceTestAdapter()
        adapter.addData(getServiceData())
        rcyService.adapter = adapter
        adapter.addChildClickViewIds(R.id.btn_post)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.btn_post) {
                val item = baseQuickAdapter.getItem(position) as ServiceItemData
                val edtParam =
                    baseQuickAdapter.getViewByPosition(position, R.id.edt_param) as EditText
                try {
                    JSONObject(edtParam.text.toString())
                } catch (e: JSONException) {
                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                    return@setOnItemChildClickListener
                }
                when (item.url) {
                    NetUri.URL_BACKUP_USER_DATA -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.backupUserData(params)
                    }

                    NetUri.URL_QUERY_USER_BACKUP_DATA -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.queryBackupData(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_GET_PRODUCT_CONFIG -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getProductConfig(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_GET_GAME_HOME_INFO -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getGameHomeInfo(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_GET_REWARD -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getReward(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_GET_WITHDRAW_HOME_INFO -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getWithdrawHomeInfo(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_WITHDRAW_RECORD -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getWithdrawRecord(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_WITHDRAW_ALL -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.withdrawAll(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_COURTYARDBUILD_INFO -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getCourtyardBuildInfo(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_GET_ACHIEVEMENT_TASK -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getAchievementTask(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_UPLOAD_GAME_ACTION -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.uploadGameAction(params)
                    }

                    NetUri.URL_GET_DAILY_TASK -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getDailyTask(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_GET_INGOT_WITHDRAW_HOME_INFO -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.getIngotWithdrawHomeInfo(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }

                    NetUri.URL_INGOT_WITHDRAW -> {
                        val params = JSONObject(edtParam.text.toString())
                        bridgeInterface.ingotWithdraw(params, object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {
                            }
                        })
                    }
                }
            }
        }
    }

    override fun getActivityInstance(): Activity? {
        return this
    }

    override fun getRootView(): View? {
        return null
    }

    override fun getContextInstance(): Context? {
        return this
    }

    override fun handleBackPressed() {
        
    }

    override fun takeOverBackPressed(enable: Boolean) {
        
    }

    override fun evaluateJavascript(evaluateValue: String) {
        
    }

    override fun reload() {
        
    }

    override fun requestPermission(
        permissionArray: Array<String>,
        callback: PermissionCallback?
    ) {
        
    }

    override fun isActivityRunning(): Boolean {
        return isFinishing.not() && isDestroyed.not()
    }

    override fun showNoNetworkDialog() {
        
    }

    override fun getFeedAdContainer(): ViewGroup? {
        return null
    }

    override fun reportAnswer(index: Int) {

    }

    override fun pauseVideo() {

    }

    override fun resumeVideo() {

    }

    override fun setUserAgeVideoType(userAge: String) {

    }

    override fun setUserGenderVideoType(userGender: String) {

    }

    override fun showVideoView() {

    }

    override fun hideVideoView() {

    }

    override fun setVideoQuestionListener(callback: DataCallback) {

    }

    override fun playNextVideo() {

    }

    override fun playLastVideo() {

    }

    override fun gameBegin() {
    }

    override fun finishGameLaunch() {
    }
}
