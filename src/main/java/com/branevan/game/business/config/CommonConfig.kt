package com.branevan.game.business.config

object CommonConfig {
    /** Ad shield: no ads while set. */
    var advertShield = false

    fun isAdvertShield(): Boolean = advertShield
}
