// Stand-in for the push-notification library (KMPNotifier, here under its renamed package): an
// activity's launch or new Intent that carries a tapped notification's data goes to the listeners.
package com.pellalix.kmpnotifier.extensions

import android.content.Intent
import com.pellalix.kmpnotifier.notification.NotifierManager

// The library marks intents built from its notifications with this extra.
const val NOTIFICATION_EXTRA = "kmpnotifier_notification"

fun NotifierManager.onCreateOrOnNewIntent(intent: Intent?) {
    val extras = intent?.extras ?: return
    if (!extras.containsKey(NOTIFICATION_EXTRA)) return
    @Suppress("DEPRECATION")
    val data = extras.keySet().filter { it != NOTIFICATION_EXTRA }.associateWith { extras.get(it) }
    onNotificationClicked(data)
}
