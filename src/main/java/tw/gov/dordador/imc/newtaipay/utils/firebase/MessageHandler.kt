/*
 * Registers a notification-click listener that opens the payload's url in a browser only when
 * href_target is "browser" and url is a String; every other click does nothing.
 */
package tw.gov.dordador.imc.newtaipay.utils.firebase

import com.pellalix.kmpnotifier.notification.NotifierManager
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

/**推播點擊事件*/
fun handleNotificationClick() {
    NotifierManager.addListener(object : NotifierManager.Listener {
        override fun onNotificationClicked(data: Map<String, *>) {
            if (data["href_target"] == "browser" && data["url"] is String) {
                openBrowser(data["url"].toString())
            }
        }
    })
}
