package common

import handlers.DefaultHandler

/**
 * Process-wide holder for the app's default handler. MainApplication sets it once at start; it is
 * null before that.
 */
object AppHandlers {
    @JvmStatic
    var handler: DefaultHandler? = null
}
