/*
 * Wraps a value and a numeric action type into a no-argument callback. When invoked, it opens a
 * URL, dials, emails, shares, runs a map search or builds a RootRoute from the value.
 */
package app.mailtype

import app.dialogs.DialogQueue
import app.location.dialPhone
import app.location.openUrl
import app.location.sendEmail
import app.location.shareText
import app.push.RootRoute

class ActionCallback(private val actionValue: String, private val actionType: Int) : Function0<Any> {

    // Map search for an address; the dialog queue is not used.
    constructor(address: String, dialogQueue: DialogQueue) : this(address, 5)

    /**
     * Only type 2 returns something other than Unit. ActionCallback(v, 2)() yields RootRoute(v)
     * for the caller to handle, while ActionCallback(v, 1)() dials v and returns Unit. Types 0 and
     * 6 and any unknown type all open v as a URL.
     */
    override fun invoke(): Any {
        return when (actionType) {
            0 -> {
                openUrl(actionValue)
                Unit
            }
            1 -> {
                dialPhone(actionValue)
                Unit
            }
            2 -> RootRoute(actionValue)
            3 -> {
                sendEmail(actionValue, "", "")
                Unit
            }
            4 -> {
                shareText(actionValue)
                Unit
            }
            5 -> {
                openUrl("https://www.google.com/maps/search/?api=1&query=" + actionValue)
                Unit
            }
            6 -> {
                openUrl(actionValue)
                Unit
            }
            else -> {
                openUrl(actionValue)
                Unit
            }
        }
    }
}
