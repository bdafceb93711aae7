package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import q2.c_2

/**
 * Unlike PushData, this has isPinned and no files; isChecked has a default, so JSON may omit it.
 */
@Serializable
data class PushListItem(
    val id: Int,
    val tagName: String,
    val title: String,
    val content: String,
    val notifiedAt: String,
    val isRead: Boolean,
    val isPinned: Boolean
) {
    // Declared outside the constructor, so it is not part of equals, hashCode, toString or copy
    @Contextual
    var isChecked = c_2.w(false)
}
