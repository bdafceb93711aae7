package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A comment on a [PortalItem].
 *
 * @property comment A [String] that represents the body of the comment.
 * @property owner The [String] username of the commenter.
 * @property created The [Instant] that represents the date and time at which the comment was made.
 * @property commentId The [String] that is the unique identifier of this comment.
 */
@Serializable
public data class PortalItemComment(
    public val comment: String,
    public val owner: String,
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val created: Instant,
    @SerialName("id")
    public val commentId: String,
)
