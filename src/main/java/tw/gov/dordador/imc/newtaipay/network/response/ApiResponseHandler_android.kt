/*
 * Reports whether the active network on the application context claims internet capability, using
 * the Android ConnectivityManager.
 */
package tw.gov.dordador.imc.newtaipay.network.response

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import tw.gov.dordador.imc.newtaipay.MainApplication

suspend fun isInternetConnected(): Boolean {
    val context = MainApplication.instance.applicationContext
    // The !! throws if the system service is unavailable.
    val cm = context.getSystemService(ConnectivityManager::class.java)!!
    // API 23+
    val network = cm.activeNetwork ?: return false
    // Having no active network or no capabilities both count as not connected.
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
