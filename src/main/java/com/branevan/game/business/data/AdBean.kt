package com.branevan.game.business.data

import unnamed.StringDecoder

data class AdBean(
    val adType: Int,
    val positionId: String,
    val priority: Int
) {
    override fun toString(): String {
        return StringDecoder.huren("") + adType +
                StringDecoder.huren("") + positionId +
                StringDecoder.huren("") + priority + ")"
    }
}
