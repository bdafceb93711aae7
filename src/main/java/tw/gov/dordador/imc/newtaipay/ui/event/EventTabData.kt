/*
 * Pairs an event tab's title resource with its type index.
 */
package tw.gov.dordador.imc.newtaipay.ui.event

import org.jetbrains.compose.resources.StringResource

data class EventTabData(
    val title: StringResource,
    val typeIndex: Int
)
