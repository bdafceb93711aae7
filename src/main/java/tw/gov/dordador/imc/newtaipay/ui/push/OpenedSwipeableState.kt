/*
 * Three swipe states with ordinals 0 to 2 in declared order.
 */
package tw.gov.dordador.imc.newtaipay.ui.push

internal enum class OpenedSwipeableState {
    INITIAL,
    ICON,
    FULL
}
