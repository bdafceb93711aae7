/*
 * Holds one of several callbacks, chosen by kind when invoke runs. Kinds 0 through 22 take a
 * String and pass it to reportEvent as both first and last argument, with "it" and a fixed tag
 * between, then return Unit; AppPrefs.configMap uses each of these kinds once. Kinds 23 to 28 cast
 * the argument to other types and build or test objects, and any other kind returns X.a of its
 * argument.
 */
package app.location

import androidx.lifecycle.y0_2
import app.events.reportEvent
import app.ui.content.ListSizeProvider

class ConfigLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts its argument without checking, so an argument of the wrong type throws
        // ClassCastException.
        return when (kind) {
            0 -> { reportEvent(p1 as String, "it", "PARKING_LICENSE", p1); Unit }
            1 -> { reportEvent(p1 as String, "it", "PARKING_FEATURE_URL", p1); Unit }
            2 -> { reportEvent(p1 as String, "it", "PARKING_TOKEN", p1); Unit }
            3 -> { reportEvent(p1 as String, "it", "PARKING_REFRESH_INTERVAL", p1); Unit }
            4 -> { reportEvent(p1 as String, "it", "PARKING_HEADER", p1); Unit }
            5 -> { reportEvent(p1 as String, "it", "CUSTOMER_SERVICE_OPEN", p1); Unit }
            6 -> { reportEvent(p1 as String, "it", "REPORT_EMAIL", p1); Unit }
            7 -> { reportEvent(p1 as String, "it", "ADVANCE_MESSAGE", p1); Unit }
            8 -> { reportEvent(p1 as String, "it", "ADVANCE_TIP_MESSAGE", p1); Unit }
            9 -> { reportEvent(p1 as String, "it", "DEEP_LINK", p1); Unit }
            10 -> { reportEvent(p1 as String, "it", "CARRIER_URL", p1); Unit }
            11 -> { reportEvent(p1 as String, "it", "DONATE_INVOICE_GIFT_URL", p1); Unit }
            12 -> { reportEvent(p1 as String, "it", "NEWS_URL", p1); Unit }
            13 -> { reportEvent(p1 as String, "it", "QA_URL", p1); Unit }
            14 -> { reportEvent(p1 as String, "it", "CALL_URL", p1); Unit }
            15 -> { reportEvent(p1 as String, "it", "BUS_URL", p1); Unit }
            16 -> { reportEvent(p1 as String, "it", "HELPER_URL", p1); Unit }
            17 -> { reportEvent(p1 as String, "it", "WEBSITE_URL", p1); Unit }
            18 -> { reportEvent(p1 as String, "it", "GUIDE_URL", p1); Unit }
            19 -> { reportEvent(p1 as String, "it", "TRAFFIC_URL", p1); Unit }
            20 -> { reportEvent(p1 as String, "it", "PET_NEWS_URL", p1); Unit }
            21 -> { reportEvent(p1 as String, "it", "PET_ANNOUNCEMENT_URL", p1); Unit }
            22 -> { reportEvent(p1 as String, "it", "PET_CARD_URL", p1); Unit }
            // Expects a list with an Int first and a Float second; the whole list, not just the
            // rest of it, goes into ListSizeProvider(12, ...).
            23 -> { val header = p1 as List<Any?>
                        val widgetId = header[0] as Int
                        val amountDigits = header[1] as Float
                        val accountBalanceStringList = ListSizeProvider(12, header)
                        s1.b_2(widgetId, amountDigits, accountBalanceStringList) }
            24 -> { val builder = p1 as List<Any>
                        val reservoirBuilder = builder[0]
                        // A saved value of false or null restores to nothing.
                        val locationHistoryListPicker = (if (reservoirBuilder == false || reservoirBuilder == null) {
                            null
                        } else {
                            (n4.d0_2.a.Y as (Any?) -> Any?).invoke(reservoirBuilder) as n4.g_2
                        }) ?: return null
                        val locationHistoryListConstraints = builder[1]
                        val locationHistoryListMeasure =
                            (if (locationHistoryListConstraints == false || locationHistoryListConstraints == null) {
                                null
                            } else {
                                (n4.d0_2.p.Y as (Any?) -> Any?).invoke(locationHistoryListConstraints) as n4.n0_2
                            })!!
                        s4.x_2(locationHistoryListPicker, locationHistoryListMeasure.a, null) }
            25 -> { val results = p1 as l8.c_2
                        val collectionBase = y0_2.b(results)
                        s8.b_2(collectionBase) }
            26 -> { (p1 as p8.d0_2).c = true; Unit }
            27 -> { val id = p1 as p8.u_2
                        // Kinds 27 and 28 run the same test: Y comes back only when its b0.c
                        // equals X.a, and otherwise the result is null.
                        id.Y?.takeIf { it.b0.c == id.X.a } }
            28 -> { val id = p1 as p8.u_2
                        id.Y?.takeIf { it.b0.c == id.X.a } }
            else -> { (p1 as p8.u_2).X.a }
        }
    }
}
