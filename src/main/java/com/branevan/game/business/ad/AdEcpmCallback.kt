package com.branevan.game.business.ad

/**
 * Hears the outcome of a SplashPreloader.load: the loaded ad's ecpm, null when the load failed.
 */
interface AdEcpmCallback {
    fun onAdEcpm(ecpm: Int?)
}
