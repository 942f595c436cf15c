package com.branevan.game.base.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.branevan.game.business.R
import unnamed.StringDecoder

class NoNetworkDialog(val activity: Activity) : AppCompatDialog(activity) {

    private var isDialogShow = false
    private var mConfirmClickListener: View.OnClickListener? = null

    fun confirmClickCallback(clickListener: View.OnClickListener?): NoNetworkDialog {
        mConfirmClickListener = clickListener
        return this
    }

    fun hideDialog() {
        isDialogShow = false;
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_no_network_dialog, null)
        setContentView(view)

        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(StringDecoder.decode(""))))

        val btnConfirm = view.findViewById<View?>(R.id.btn_refresh)
        btnConfirm?.setOnClickListener { view ->
            mConfirmClickListener?.onClick(view)

            hideDialog()
        }
    }

    fun showDialog() {
        if (isDialogShow) return;
        isDialogShow = true;
        show()
    }
}
