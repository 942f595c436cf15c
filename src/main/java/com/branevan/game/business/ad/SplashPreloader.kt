package com.branevan.game.business.ad

import android.app.Activity
import android.view.ViewGroup
import com.yao.guang.ext.SimpleAdListenerExt
import unnamed.AdCallback
import unnamed.AdSlot
import unnamed.AdWorker

/**
 * Keeps one splash AdWorker per position, from its load until its ad ends (closed, video finished, or its load or show failed):
 * a load of a position whose ad is already loaded reports it at once, so a splash can be loaded ahead of
 * its show. What the worker's ad does reaches every listener added for the position.
 */
object SplashPreloader {
    private val preloads = HashMap<String, Entry>()

    /** The position's worker, created when there is none. */
    fun getAdWorker(position: String): AdWorker? = entry(position).worker

    fun addAdListener(position: String, listener: SimpleAdListenerExt) {
        entry(position).listeners.add(listener)
    }

    /**
     * Loads the position's ad into [container]; [ecpmCallback] and the position's listeners hear the
     * outcome (at once when the ad is loaded already).
     */
    fun load(
        position: String,
        activity: Activity,
        container: ViewGroup,
        ecpmCallback: AdEcpmCallback? = null
    ) {
        val entry = entry(position)
        entry.worker.getAdParams().setAdContainer(container)
        ecpmCallback?.let { entry.ecpmCallbacks.add(it) }
        when (entry.state) {
            State.IDLE -> {
                entry.state = State.LOADING
                entry.worker.setContext(activity)
                entry.worker.load()
            }
            State.LOADED -> entry.onAdLoaded()
            // loading: the outcome is on its way; shown: the ad is on screen until it ends
            State.LOADING, State.SHOWN -> {}
        }
    }

    /** Shows the position's loaded ad and returns its worker; null when no ad is loaded. */
    fun show(position: String, activity: Activity, container: ViewGroup): AdWorker? {
        val entry = preloads[position] ?: return null
        if (entry.state != State.LOADED) return null
        entry.worker.getAdParams().setAdContainer(container)
        entry.worker.show(activity)
        return entry.worker
    }

    private fun entry(position: String): Entry = preloads.getOrPut(position) { Entry(position) }

    private enum class State { IDLE, LOADING, LOADED, SHOWN }

    /** A position's worker with its listeners, itself the worker's listener. */
    private class Entry(val position: String) : SimpleAdListenerExt() {
        val worker = AdWorker(null, AdSlot(position), AdCallback(), this)
        val listeners = LinkedHashSet<SimpleAdListenerExt>()
        val ecpmCallbacks = ArrayList<AdEcpmCallback>()
        var state = State.IDLE

        override fun onAdLoaded() {
            state = State.LOADED
            listeners.toList().forEach { it.onAdLoaded() }
            val ecpm = worker.getAdInfo()?.getEcpm()?.toInt()
            takeEcpmCallbacks().forEach { it.onAdEcpm(ecpm) }
        }

        override fun onAdFailed(msg: String?) {
            listeners.toList().forEach { it.onAdFailed(msg) }
            takeEcpmCallbacks().forEach { it.onAdEcpm(null) }
            end()
        }

        override fun onAdShowFailed() {
            listeners.toList().forEach { it.onAdShowFailed() }
            end()
        }

        override fun onAdShowed() {
            state = State.SHOWN
            listeners.toList().forEach { it.onAdShowed() }
        }

        override fun onAdClicked() {
            listeners.toList().forEach { it.onAdClicked() }
        }

        override fun onRewardFinish() {
            listeners.toList().forEach { it.onRewardFinish() }
        }

        override fun onAdClosed() {
            listeners.toList().forEach { it.onAdClosed() }
            end()
        }

        override fun onVideoFinish() {
            listeners.toList().forEach { it.onVideoFinish() }
            end()
        }

        private fun takeEcpmCallbacks(): List<AdEcpmCallback> {
            val callbacks = ecpmCallbacks.toList()
            ecpmCallbacks.clear()
            return callbacks
        }

        /** The ad has ended: the next use of the position gets a new worker. */
        private fun end() {
            if (preloads[position] === this) {
                preloads.remove(position)
            }
        }
    }
}
