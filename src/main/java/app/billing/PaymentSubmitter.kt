/*
 * Queues a system alert showing the payment-complete title whenever a dialog queue was supplied.
 */
package app.billing

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import briraren.composeapp.generated.resources.Res
import app.resources.title_payment_complete
import org.jetbrains.compose.resources.getString

class PaymentSubmitter(
    private val dialogQueue: DialogQueue?,
) {
    suspend operator fun invoke() {
        // A null queue returns before the string is loaded, so no alert is built.
        val queue = dialogQueue ?: return
        val message = getString(Res.string.title_payment_complete)
        queue.addDialog(SystemAlert(message))
    }
}
