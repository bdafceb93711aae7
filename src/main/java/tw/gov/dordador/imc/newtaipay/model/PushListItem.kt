package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import androidx.compose.runtime.mutableStateOf

/**
 * Unlike PushData, this has isPinned and no files; isChecked has a default, so JSON may omit it.
 */
@Serializable
data class PushListItem(
    val id: Int,
    @SerialName("tag_name") val tagName: String,
    val title: String,
    val content: String,
    @SerialName("notified_at") val notifiedAt: String,
    @SerialName("is_read") val isRead: Boolean,
    @SerialName("is_pinned") val isPinned: Boolean
) {
    // Declared outside the constructor, so it is not part of equals, hashCode, toString or copy
    @Contextual
    var isChecked = mutableStateOf(false)
}
