/*
 * Wraps a Compose State and, on each call, returns a value derived from it, with mode picking the
 * conversion. Because state.value is read inside invoke, a caller that invokes it during
 * composition sees later changes.
 */
package app.provider

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.route.Color

class StateValueProvider(
    val state: State<Any?>,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> Color((state.value as Color).value)
            1 -> {
                val animationSpec = positionAnimationSpec
                Color((state.value as Color).value)
            }
            2 -> {
                val floatValue = (state.value as Number).toFloat()
                // This yields true only for strictly positive values: 0.5 gives true, while 0,
                // negative values and NaN give false.
                floatValue > 0.0f
            }
            3 -> {
                val floatValue = (state.value as Number).toFloat()
                floatValue > 0.0f
            }

            4 -> {
                val listData = state.value as List<*>
                val childList = arrayListOf<NavBackStackEntry>()
                for (item in listData) {
                    val navBackStackEntry = item as NavBackStackEntry
                    // Keeps only the entries whose destination uses the composable navigator, in
                    // their back stack order.
                    if (navBackStackEntry.destination.navigatorName == "composable") {
                        childList.add(navBackStackEntry)
                    }
                }
                childList
            }

            5 -> (state.value as Number).toFloat()

            else -> (state.value as Number).toFloat()
        }
    }
}
