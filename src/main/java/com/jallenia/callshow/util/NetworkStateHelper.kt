/*
 * Relays system callbacks about cellular and Wi-Fi networks to registered listeners as onConnected
 * and onDisconnected calls. The system callback is registered once, in init, on the object's first
 * access, so nothing is reported before that access, and a listener added later hears only later
 * changes.
 */
package com.jallenia.callshow.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.jallenia.base.util.Utils
import java.util.concurrent.CopyOnWriteArrayList

object NetworkStateHelper: ConnectivityManager.NetworkCallback(){

    // Copied on write, as callbacks walk it on the connectivity thread while the main thread edits it.
    private var listenerList=CopyOnWriteArrayList<NetworkStateListener>()

    init {
        val connectivityManager: ConnectivityManager?

        val networkRequest = NetworkRequest.Builder()
            //传输层的蜂窝和wifi网络
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager =Utils.app.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        connectivityManager.registerNetworkCallback(networkRequest, this)
    }

    /**
     * Fires once per matching network, so with Wi-Fi and cellular both up listeners can hear
     * onConnected twice, and onLost for one network while another is still available.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        for (listener in listenerList) {
            listener.onConnected()
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        for (listener in listenerList) {
            listener.onDisconnected()
        }
    }

    fun registNetworkStateListener(listener: NetworkStateListener){
        listenerList.add(listener)
    }

    fun unregistNetworkStateListener(listener: NetworkStateListener){
        listenerList.remove(listener)
    }


    /**
     * Both methods have empty default bodies, so a listener overrides only the one it needs.
     */
    interface NetworkStateListener {
        fun onConnected(){

        }
        fun onDisconnected(){

        }

    }
}
