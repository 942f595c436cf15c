package com.branevan.game.business.test

import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.branevan.game.business.R
import unnamed.StringDecoder

class ServiceTestAdapter :
    BaseQuickAdapter<ServiceItemData, BaseViewHolder>(R.layout.item_service_test) {
    override fun convert(holder: BaseViewHolder, item: ServiceItemData) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val edtParam = holder.getView<EditText>(R.id.edt_param)
        tvTitle.text = "${item.title}：${item.url}"
        edtParam.setText(StringDecoder.huren("XwY="))
    }
}
