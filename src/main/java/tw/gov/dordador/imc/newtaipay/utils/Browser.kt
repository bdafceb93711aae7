/*
 * Views a URL in whichever app handles it.
 */
package tw.gov.dordador.imc.newtaipay.utils

import android.content.Intent
import android.net.Uri
import tw.gov.dordador.imc.newtaipay.MainApplication

/**
 * Opens the url in the device's browser.
 */
fun openBrowser(url: String) {
    // NEW_TASK is needed when starting an activity from the application context.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    MainApplication.instance.startActivity(intent)
}

@JvmName("openBrowserUrl")
fun String.openBrowser() = openBrowser(this)
