/*
 * Builds one alert for each call and adds it to a dialog queue, choosing the alert by the integer
 * kind given at construction. Each alert's texts come from StringResolver. The payload is cast to
 * the type that kind expects, and the OK button gets a callback object wrapping that payload with
 * a fixed number. Kinds 4 and 5 also read carrier data from the payload's state, choosing between
 * a confirmation alert and a title-only alert. If the payload's runtime type does not match the
 * kind, the cast throws ClassCastException.
 */
package app.mailtype

import app.bookmark2.BookViewModel
import app.bookmark2.BookmarkRefreshAction
import bookmark4.BookmarkLaunchAction
import app.bookmark4.BookmarkViewModel
import app.carrier.CarrierViewModel
import carrier.LaunchAction
import app.dialogs.DialogQueue
import app.dialogs.SystemAlert
import filter.FilterViewModel
import invoice2.InvoiceCallback
import app.invoice2.InvoiceViewModel
import app.invoice3.CarrierInvoiceViewModel
import kotlinx.coroutines.CoroutineScope
import app.points2.RootViewModel
import app.points2.RootViewModelCallback
import resources.DescriptorTable
import app.resources.EventAndEmptyStateStrings
import app.resources.ResourceStrings
import app.resources.SecondaryStringResources
import app.resources.HomeAndFilterStrings
import app.resources.AccountAndAlertStrings
import app.resources.LibraryAndMailStrings
import app.resources.AlertStrings
import tw.gov.dordador.imc.newtaipay.model.CarrierData
import app.ui5.StringResolver
import app.vendor.LambdaDispatcher

/**
 * Resolves the texts of the alert selected by [kind] and queues it on [target];
 * does nothing when there is no target.
 */
public final class CarrierNoticeContinuation(
    private val target: DialogQueue?,
    private val payload: Any,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The kind selects both the alert texts and the payload type. Only 0 to 6 have their own
        // branch, so every other value takes the default branch.
        when (kind) {
            0 -> {
                // The target is checked before the payload is cast, so for kinds 0 to 3, 6 and the
                // default, a mismatched payload goes unnoticed when there is no target.
                val sink = target ?: return
                // Kind 0 requires a String payload, which ActionCallback receives together with 0.
                sink.addDialog(
                    SystemAlert(
                        title = StringResolver.resolve(AlertStrings.alertMailTypeExternalTitle.value),
                        message = StringResolver.resolve(AlertStrings.alertMailTypeExternalSubtitle.value),
                        cancelTitle = StringResolver.resolve(DescriptorTable.descriptor33()),
                        okTitle = StringResolver.resolve(HomeAndFilterStrings.resourceG29.value),
                        onOkClick = ActionCallback(payload as String, 0)
                    )
                )
            }
            // Kinds 1 and 2 show the same title, message and button labels. Only the OK callback
            // differs: a CarrierViewModel goes to LaunchAction, and a FilterViewModel goes to
            // LambdaDispatcher with 19.
            1 -> {
                val sink = target ?: return
                sink.addDialog(
                    SystemAlert(
                        title = StringResolver.resolve(DescriptorTable.descriptor3.value),
                        message = StringResolver.resolve(DescriptorTable.descriptor1.value),
                        cancelTitle = StringResolver.resolve(DescriptorTable.descriptor33()),
                        okTitle = StringResolver.resolve(EventAndEmptyStateStrings.getConfirmLabel()),
                        onOkClick = LaunchAction(payload as CarrierViewModel, 1)
                    )
                )
            }
            2 -> {
                val sink = target ?: return
                sink.addDialog(
                    SystemAlert(
                        title = StringResolver.resolve(DescriptorTable.descriptor3.value),
                        message = StringResolver.resolve(DescriptorTable.descriptor1.value),
                        cancelTitle = StringResolver.resolve(DescriptorTable.descriptor33()),
                        okTitle = StringResolver.resolve(EventAndEmptyStateStrings.getConfirmLabel()),
                        onOkClick = LambdaDispatcher(payload as FilterViewModel, 19)
                    )
                )
            }
            // The cancel label here comes from descriptor16, whereas most other alerts use
            // descriptor33.
            3 -> {
                val sink = target ?: return
                sink.addDialog(
                    SystemAlert(
                        title = StringResolver.resolve(AccountAndAlertStrings.rootAlertTitle.value),
                        message = StringResolver.resolve(AccountAndAlertStrings.rootAlertMessage.value),
                        cancelTitle = StringResolver.resolve(DescriptorTable.descriptor16()),
                        okTitle = StringResolver.resolve(SecondaryStringResources.rootAlertConfirm.value),
                        onOkClick = RootViewModelCallback(payload as RootViewModel, 1)
                    )
                )
            }
            4 -> {
                // Unlike the other kinds, the cast and the state read happen before the target
                // check, so a wrong payload type throws even when the target is null.
                val invoice = payload as InvoiceViewModel
                val value: CarrierData? = invoice.carrierData.value
                val loveCode = value?.loveCode
                // isNullOrEmpty covers both missing carrier data and a blank code. For example, a
                // null state value makes loveCode null, and an empty string also counts. Either
                // way, the user gets a title-only alert with no message, labels or callback
                // passed.
                if (loveCode.isNullOrEmpty()) {
                    val sink = target ?: return
                    sink.addDialog(
                        SystemAlert(
                            title = StringResolver.resolve(AlertStrings.alertNoInvoiceDonateUnitTitle.value)
                        )
                    )
                } else {
                    val sink = target ?: return
                    // loveName is read from the state again at this point. A null name becomes "",
                    // so the title format always receives exactly one argument.
                    val loveName = invoice.carrierData.value?.loveName
                    sink.addDialog(
                        SystemAlert(
                            title = StringResolver.resolve(
                                AlertStrings.alertInvoiceDonateConfirmTitle.value,
                                arrayOf<Any>(loveName ?: ""),
                            ),
                            message = StringResolver.resolve(AlertStrings.alertInvoiceDonateConfirmMessage.value),
                            cancelTitle = StringResolver.resolve(DescriptorTable.descriptor33()),
                            okTitle = StringResolver.resolve(EventAndEmptyStateStrings.loveCodeConfirmLabel.value),
                            onOkClick = InvoiceCallback(invoice, 1)
                        )
                    )
                }
            }
            // Follows the same logic as kind 4, but reads carrierState from a
            // CarrierInvoiceViewModel. It confirms through LambdaDispatcher with 29 instead of
            // InvoiceCallback.
            5 -> {
                val carrierInvoice = payload as CarrierInvoiceViewModel
                val value: CarrierData? = carrierInvoice.carrierState.value
                val loveCode = value?.loveCode
                if (loveCode.isNullOrEmpty()) {
                    val sink = target ?: return
                    sink.addDialog(
                        SystemAlert(
                            title = StringResolver.resolve(AlertStrings.alertNoInvoiceDonateUnitTitle.value)
                        )
                    )
                } else {
                    val sink = target ?: return
                    val loveName = carrierInvoice.carrierState.value?.loveName
                    sink.addDialog(
                        SystemAlert(
                            title = StringResolver.resolve(
                                AlertStrings.alertInvoiceDonateConfirmTitle.value,
                                arrayOf<Any>(loveName ?: ""),
                            ),
                            message = StringResolver.resolve(AlertStrings.alertInvoiceDonateConfirmMessage.value),
                            cancelTitle = StringResolver.resolve(DescriptorTable.descriptor33()),
                            okTitle = StringResolver.resolve(EventAndEmptyStateStrings.loveCodeConfirmLabel.value),
                            onOkClick = LambdaDispatcher(carrierInvoice, 29)
                        )
                    )
                }
            }
            // This is the only alert with an image. It has no message, and its cancel label comes
            // from LibraryAndMailStrings.
            6 -> {
                val sink = target ?: return
                // The BookViewModel payload is passed to BookmarkRefreshAction with 1.
                sink.addDialog(
                    SystemAlert(
                        title = StringResolver.resolve(AlertStrings.alertRenewBookTitle.value),
                        cancelTitle = StringResolver.resolve(LibraryAndMailStrings.getLater()),
                        image = ResourceStrings.imageDrawable(),
                        okTitle = StringResolver.resolve(SecondaryStringResources.getBookConfirmLabel()),
                        onOkClick = BookmarkRefreshAction(payload as BookViewModel, 1)
                    )
                )
            }
            else -> {
                // Every kind outside 0 to 6, including negative values, lands here and requires a
                // BookmarkViewModel payload, which BookmarkLaunchAction receives with 1.
                val sink = target ?: return
                sink.addDialog(
                    SystemAlert(
                        title = StringResolver.resolve(AlertStrings.alertDeleteBookmarkTitle.value),
                        message = StringResolver.resolve(AlertStrings.alertDeleteBookmarkSubtitle.value),
                        cancelTitle = StringResolver.resolve(DescriptorTable.descriptor33()),
                        okTitle = StringResolver.resolve(EventAndEmptyStateStrings.getBookmarkConfirmLabel()),
                        onOkClick = BookmarkLaunchAction(payload as BookmarkViewModel, 1)
                    )
                )
            }
        }
    }
}
