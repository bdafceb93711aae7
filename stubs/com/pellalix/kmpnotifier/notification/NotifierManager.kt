// Stand-in for the push-notification library (KMPNotifier, here under its renamed package) and the
// push service behind it: no push server is reached. It keeps the listeners the app registers,
// hands them the taps that arrive in an Intent (onCreateOrOnNewIntent) and a token once set.
package com.pellalix.kmpnotifier.notification

import com.pellalix.kmpnotifier.notification.configuration.NotificationPlatformConfiguration

object NotifierManager {
    interface Listener {
        fun onNewToken(token: String) {}
        fun onNotificationClicked(data: Map<String, *>) {}
    }

    /** The push side: the token the push service handed out, null until one is set. */
    class PushNotifier {
        @Volatile
        private var token: String? = null

        fun getToken(): String? = token

        fun setToken(value: String) {
            token = value
            listeners.forEach { it.onNewToken(value) }
        }
    }

    private val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener>()
    private val pushNotifier = PushNotifier()

    var configuration: NotificationPlatformConfiguration? = null
        private set

    fun initialize(configuration: NotificationPlatformConfiguration) {
        this.configuration = configuration
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun getPushNotifier(): PushNotifier = pushNotifier

    /** Hands the data of a tapped notification to every listener. */
    fun onNotificationClicked(data: Map<String, *>) {
        listeners.forEach { it.onNotificationClicked(data) }
    }
}
