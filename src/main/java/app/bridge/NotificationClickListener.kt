/*
 * Opens a notification's url when its payload targets the browser and url holds a String.
 */
package app.bridge

import com.pellalix.kmpnotifier.notification.NotifierManager

import app.location.openUrl

class NotificationClickListener : NotifierManager.Listener {
  override fun onNotificationClicked(data: Map<String, Any?>) {
    if (data["href_target"] == "browser" && data["url"] is String) {
      openUrl(data["url"].toString())
    }
  }
}
