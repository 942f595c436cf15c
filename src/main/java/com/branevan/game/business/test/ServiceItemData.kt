package com.branevan.game.business.test

import unnamed.StringDecoder

data class ServiceItemData(
    val title: String,
    val url: String
) {
    override fun toString(): String {
        return StringDecoder.huren("") + title +
                StringDecoder.huren("") + url + ")"
    }
}
