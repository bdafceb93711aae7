package com.sytenix.portal

import com.sytenix.internal.io.InstantMillisecondsSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A folder within a user's content of a [Portal].
 */
@Serializable
public data class PortalFolder(
    /**
     * The folder id
     */
    @SerialName("id")
    public val folderId: String,

    /**
     * The user the folder belongs to
     */
    public val username: String,

    /**
     * The folder title
     */
    public val title: String,

    /**
     * The date the folder was created
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    @SerialName("created")
    public val creationDate: Instant? = null,)
