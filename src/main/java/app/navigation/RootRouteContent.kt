/*
 * Dispatches one four-argument function on a fixed index. Indices 0 to 6 render a navigation
 * destination, taking a back stack entry in first and a Composer in second. Indices 7 and 8 pick
 * between two ff.l_2 values by fraction. Index 9 and every other index build a Float list from two
 * FloatArray values, and only these branches read the receiver, which must be an x3_2. Each cast
 * assumes the caller passes the types that match the index; a mismatch throws ClassCastException.
 */
package app.navigation

import app.about.AboutScreen
import app.detail.ActivityDetailScreen
import app.faq.FaqScreen
import app.mailbox.MailboxScreen
import app.notification.NotificationScreen
import app.settings.SettingsScreen
import app.tabs.TabScreen
import app.ui5.ma_2
import app.ui5.y0_2
import androidx.navigation.NavBackStackEntry as j_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.Composer as t_2
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import app.serial2.x3_2

class RootRouteContent(@JvmField val index: Int) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?
    ): Any {
        return when (index) {
            0 -> {
                val entry = first as j_2
                val composer = second as p_2
                val event = y0_2.d(entry, RootRoute.DeepLinkEvent::class) as RootRoute.DeepLinkEvent
                // A null tab falls back to MainScreen even when detail_id is set; detail_id is
                // only looked at when tab is present.
                if (event.tab != null) {
                    val composerImpl = composer as t_2
                    composerImpl.startReplaceGroup(-1551170093)
                    if (!event.detail_id.isNullOrBlank()) {
                        composerImpl.startReplaceGroup(-1551036824)
                        // Non-numeric text parses to null and becomes 0: detail_id "42" opens
                        // detail 42, while "abc" opens detail 0.
                        val detailId = event.detail_id.toIntOrNull()
                        ActivityDetailScreen.show(detailId ?: 0, null, null, composerImpl, 0, 6)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-1551125298)
                        // Same fallback as above: tab "2" gives 2, and "x" gives 0.
                        val tab = event.tab.toIntOrNull()
                        TabScreen.show(tab ?: 0, null, composerImpl, 0, 2)
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.startReplaceGroup(-1550934121)
                    MainScreen.show(composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
                Unit
            }

            1 -> {
                val entry = first as j_2
                val composer = second as p_2
                val checkIn = y0_2.d(entry, RootRoute.DeepLinkCheckIn::class) as RootRoute.DeepLinkCheckIn
                // A blank or null checkin_id goes to MainScreen; otherwise the parsed id, or 0 if
                // it is not a number, is shown together with activity_code.
                if (!checkIn.checkin_id.isNullOrBlank()) {
                    val composerImpl = composer as t_2
                    composerImpl.startReplaceGroup(-2025135347)
                    val checkInId = checkIn.checkin_id.toIntOrNull()
                    ActivityDetailScreen.show(checkInId ?: 0, checkIn.activity_code, null, composerImpl, 0, 4)
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = composer as t_2
                    composerImpl.startReplaceGroup(-2025185288)
                    MainScreen.show(composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
                Unit
            }

            2 -> {
                MailboxScreen.show(null, second as p_2, 0, 1)
                Unit
            }

            3 -> {
                SettingsScreen.show(null, second as p_2, 0, 1)
                Unit
            }

            4 -> {
                AboutScreen.show(second as p_2, 0)
                Unit
            }

            5 -> {
                FaqScreen.show(null, second as p_2, 0, 1)
                Unit
            }

            6 -> {
                NotificationScreen.show(null, second as p_2, 0, 1)
                Unit
            }

            7 -> {
                val start = first as ff.l_2
                val end = second as ff.l_2
                val fraction = third as Float
                // Uses exact equality: only a fraction of exactly 1.0 yields end, so 0.99 still
                // returns start and the value switches in one step at the very end.
                if (fraction == 1.0f) end else start
            }

            8 -> {
                val start = first as ff.l_2
                val end = second as ff.l_2
                val fraction = third as Float
                if (fraction == 1.0f) end else start
            }

            9 -> {
                val animation = receiver as x3_2
                val start = first as FloatArray
                val end = second as FloatArray
                val fraction = third as Float
                // The raw fraction is first passed through animation.a.e.a, and that result, not
                // fraction, is used for every element.
                val progress = animation.a.e.a(fraction)
                // Interpolate element-wise over the shorter array
                val size = Math.min(start.size, end.size)
                val list = ArrayList<Float>(size)
                for (i in 0 until size) {
                    list.add(ma_2.c(start[i], end[i], progress))
                }
                // Returns an ArrayList<Float>, not a FloatArray.
                list
            }

            else -> {
                // Same as index 9; this branch is reached for any index other than 0 through 9,
                // including negative ones.
                val animation = receiver as x3_2
                val start = first as FloatArray
                val end = second as FloatArray
                val fraction = third as Float
                val progress = animation.a.e.a(fraction)
                // Interpolate element-wise over the shorter array
                val size = Math.min(start.size, end.size)
                val list = ArrayList<Float>(size)
                for (i in 0 until size) {
                    list.add(ma_2.c(start[i], end[i], progress))
                }
                list
            }
        }
    }
}
