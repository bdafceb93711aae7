/*
 * Renders mail attachments inside a composable slot. Depending on kind, it shows one preview per
 * attachment or the AttachmentList composable with a close action.
 */
package mail.attachments

import androidx.compose.runtime.Composable
import mail.list.AttachmentList
import tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem

internal class AttachmentListLambda(
    private val attachments: List<MailAttachmentItem>,
    private val onItemClick: (MailAttachmentItem) -> Unit,
    private val kind: Int,
) {
    // kind 0 receives the FlowRow scope, any other kind receives a close action for the list.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            // Each attachment gets its own preview, in list order. An empty list renders nothing,
            // and scope is ignored on this path.
            0 -> attachments.forEach { attachment ->
                renderAttachmentPreview(
                    attachment = attachment,
                    onItemClick = onItemClick,
                )
            }
            else -> AttachmentList(attachments, scope as () -> Unit, onItemClick)
        }
    }
}
