/*
 * Pairs a tab's title string resource with its event type index.
 */
package app.event

import org.jetbrains.compose.resources.StringResource

data class EventTabData(
    val title: StringResource,
    val typeIndex: Int
)
