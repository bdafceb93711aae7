/*
 * Holds a marker: an optional comment, a time and a duration.
 */
package fentevia.helpers

import kotlinx.serialization.Serializable

@Serializable(with = MarkerSerializer::class)
class Marker(
    val comment: String?,
    val time: Float,
    val duration: Float
)
