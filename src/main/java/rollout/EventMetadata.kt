/*
 * Holds one event's session id, timestamp and custom key-value pairs.
 */
package rollout

internal data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any?>
)
