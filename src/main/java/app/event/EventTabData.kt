package app.event

import app.call.StringResource

/**
 * One list tab; title is resolved with stringResource for the tab label.
 */
data class EventTabData(
    val title: StringResource,
    val typeIndex: Int
)
