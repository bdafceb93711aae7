/*
 * Effect carrying a URL, which RouteEffectHandler shows as a confirmation dialog.
 */
package app.deposit

data class showDDPayDialog(val url: String) : UiEffect
