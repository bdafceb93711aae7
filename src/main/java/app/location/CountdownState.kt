/*
 * Holds a content string paired with a finishAt timestamp value.
 */
package app.location

data class CountdownState(
    val content: String,
    val finishAt: Long,
)
