// Stand-in for the push-notification library (KMPNotifier, here under its renamed package): the
// platform settings that NotifierManager.initialize takes.
package com.pellalix.kmpnotifier.notification.configuration

sealed interface NotificationPlatformConfiguration {
    class Android(
        val notificationIconResId: Int,
        val showPushNotification: Boolean = true,
    ) : NotificationPlatformConfiguration
}
