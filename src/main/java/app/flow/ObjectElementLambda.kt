/*
 * Reacts to values from many different flows with a single FlowCollector class, and the label
 * fixed at construction selects which reaction runs. The fields first and second hold whatever
 * each reaction needs, such as a view model, dialog queue, coroutine scope, node or shared
 * counter, and each branch casts them to its own types. Some branches drive animations or
 * interaction state directly. Others turn screen actions into dialogs: they read localized strings
 * with getString, build a callback bound to a view model and pass the dialog to a nullable
 * DialogQueue. A queue of null makes those branches return without showing anything.
 */
package app.flow

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.animation.PointShopSearchSerializer
import app.booking.HospitalAction
import app.booking.HospitalCallback
import app.booking.HospitalViewModel
import app.bookmark.LibraryHomeViewModel
import app.bookmark.ShowAddSuccessDialog
import app.bookmark2.AddBookmark
import app.bookmark2.BookViewModel
import app.bookmark2.BookmarkAction
import app.bookmark2.BookmarkRefreshAction
import app.bookmark2.RefreshBookmarks
import app.bookmark2.RemoveBookmark
import app.bookmark3.BookmarkViewModel
import borrow.BorrowViewModel
import app.compose.screens.ScreenContent
import app.dialogs.DialogQueue
import app.dialogs.DialogSize
import app.dialogs.LotteryEvent
import app.dialogs.SuccessAlert
import app.dialogs.SuccessToast
import app.dialogs.SystemAlert
import app.home.Base
import app.home.ErrorAndRetry
import app.home.ErrorShown
import app.home.HomeViewModel
import app.home.ProceedRequest
import app.home.RetryRequest
import app.home.StateAction
import app.home2.HomeEntered
import app.library.action.BookReserveViewModel
import app.library.action.DialogAction
import app.library.action.LibraryCallback
import app.library.action.ShowConfirm
import app.library.action.ShowSuccess
import app.location.flagEnabled
import app.location.openUrl
import app.media.ActionDispatcher
import app.payment.ui.PaymentMagnifierView
import app.provider.FadeOutLambda
import app.providers.ProgressState
import app.resources.DescriptorTableA
import app.resources.ExtraStringResources
import app.resources.SecondaryStringResources
import app.resources.AccountAndAlertStrings
import app.resources.StringResourcesExtra
import app.resources.AlertStrings
import contact.RouteProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import layer.SessionHolder
import magnifier.MagnifierMove
import nodes.Snapshots
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import androidx.navigation.NavHostController as z_2
import ripple.RippleAlpha
import ripple.RippleDefaults
import ripple.RippleModifierNode
import state.SessionState
import y2.b_2

// Shared flow collector; label selects which collector body runs on the two captured values.
class ObjectElementLambda(
    @JvmField val label: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : FlowCollector<Any?> {

    /**
     * Each branch casts value, first and second without checks, so a label paired with the wrong
     * captured objects or flow type fails with ClassCastException on the first emission, not at
     * construction.
     */
    public override suspend fun emit(value: Any?): Unit {
        when (this.label) {
            // A payment-link value only sets isProcessing on the captured ParkingViewModel. A
            // success value opens its URL and then calls f on the captured navigation controller,
            // in that order.
            0 -> {
                var it: UrlResult = value as UrlResult
                if (it == PaymentLinkReady) {
                    var viewModel: ParkingViewModel = this.first as ParkingViewModel
                    viewModel.isProcessing.value = true
                } else if (it is UrlSuccess) {
                    openUrl(it.url)
                    var navController: z_2 = this.second as z_2
                    navController.f()
                } else {
                    // Any UrlResult that is neither PaymentLinkReady nor UrlSuccess ends the
                    // collection with NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException()
                }
            }
            1 -> handleReserveAction(value as DialogAction)
            // The magnifier offset is animated only when both the current and the target offsets
            // are specified and their y values differ; otherwise it jumps with snapTo. For
            // example, current (10,20) to target (40,20) snaps because y is unchanged, while
            // (10,20) to (10,50) launches MagnifierMove in the captured scope. An unspecified
            // current offset, as before the first placement, always snaps.
            2 -> {
                var target: Offset = value as Offset
                var view: PaymentMagnifierView = this.first as PaymentMagnifierView
                var animatable: Animatable<Offset, AnimationVector2D> = view.offsetAnimatable
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    var scope: CoroutineScope = this.second as CoroutineScope
                    scope.launch(block = MagnifierMove(view, target, null, 1))
                } else {
                    // snapTo suspends here, so the next emitted offset is not handled until the
                    // snap completes.
                    animatable.snapTo(target)
                }
            }
            // first must be the HomeViewModel and second the nullable DialogQueue for this label.
            3 -> handleHomeAction(value as Base)
            // This follows the same snap-or-animate rule as label 2, but first is the Animatable
            // itself rather than a view that owns it, and MagnifierMove is given 3 instead of 1.
            4 -> {
                var target: Offset = value as Offset
                var animatable: Animatable<Offset, AnimationVector2D> = this.first as Animatable<Offset, AnimationVector2D>
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    var scope: CoroutineScope = this.second as CoroutineScope
                    scope.launch(block = MagnifierMove(animatable, target, null, 3))
                } else {
                    animatable.snapTo(target)
                }
            }
            // Forwards each value to the downstream collector captured in first. If downstream
            // throws, the throwable is stored in the shared ObjectRef before being rethrown, so
            // the code holding that ref can tell that the failure came from downstream.
            5 -> {
                try {
                    var downstream: FlowCollector<Any?> = this.first as FlowCollector<Any?>
                    downstream.emit(value)
                } catch (e: Throwable) {
                    var downstreamError: Ref.ObjectRef<Throwable> = this.second as Ref.ObjectRef<Throwable>
                    downstreamError.element = e
                    throw e
                }
            }
            6 -> {
                // Skips the first value, then forwards the rest.
                var skipped: Ref.IntRef = this.first as Ref.IntRef
                // Example with the counter at 0: the first value raises it to 1 and is dropped,
                // and every later value sees count >= 1 and is emitted. The counter is not raised
                // after that, so it cannot overflow.
                var count: Int = skipped.element
                if (count >= 1) {
                    var downstream: FlowCollector<Any?> = this.second as FlowCollector<Any?>
                    downstream.emit(value)
                } else {
                    skipped.element = count + 1
                }
            }
            // flagEnabled is a shared top-level flag, so the lottery dialog is queued at most once
            // while it stays true, and only when the view model already has ads. The flag is set
            // before the queue null check, so a null queue still uses up that one chance.
            7 -> {
                var value2: HomeEntered = value as HomeEntered
                var viewModel: app.home2.HomeViewModel = this.first as app.home2.HomeViewModel
                if (value2 == HomeEntered) {
                    if (!viewModel.ads.value.isEmpty() && !flagEnabled) {
                        flagEnabled = true
                        var queue: DialogQueue? = this.second as DialogQueue?
                        if (queue != null) {
                            queue.addDialog(LotteryEvent(b_2(ScreenContent(viewModel, 11), true, -2123308863)))
                        }
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            // first must be the nullable DialogQueue and second the HospitalViewModel.
            8 -> handleHospitalAction(value as HospitalAction)
            9 -> {
                var interaction: Interaction = value as Interaction
                var node: RippleModifierNode = this.first as RippleModifierNode
                // Press interactions go to the ripple itself; the rest drive the state layer.
                if (interaction is PressInteraction) {
                    // While the node is attached, the press is handled at once by handleReset.
                    // Otherwise it is buffered with tryEmit on the node's interactions flow, which
                    // does not suspend.
                    if (node.isAttached) {
                        node.handleReset(interaction)
                    } else {
                        node.interactions.tryEmit(interaction)
                    }
                } else {
                    var scope: CoroutineScope = this.second as CoroutineScope
                    // The session is created lazily on the first non-press interaction. The node
                    // is invalidated before the session is stored, and later calls reuse the same
                    // session and its list.
                    var session: SessionHolder? = node.session
                    if (session == null) {
                        session = SessionHolder()
                        session.bounded = node.bounded
                        session.rippleAlpha = node.colorProvider
                        session.animatedAlpha = Animatable(0.0f)
                        session.interactions = ArrayList()
                        Snapshots.invalidate(node)
                        node.session = session
                    }
                    // The list keeps hover, focus and drag starts in arrival order. Each end event
                    // removes the start it refers to, so the newest remaining entry decides the
                    // state layer.
                    var interactions = session.interactions
                    if (interaction is HoverInteraction.Enter) {
                        interactions.add(interaction)
                    } else if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Focus) {
                        interactions.add(interaction)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragInteraction.Start) {
                        interactions.add(interaction)
                    } else if (interaction is DragInteraction.Stop) {
                        interactions.remove(interaction.start)
                    } else if (interaction is DragInteraction.Cancel) {
                        interactions.remove(interaction.start)
                    } else {
                        // Interactions of any other kind leave the list and the current animation
                        // untouched.
                        return
                    }
                    // Example: hover enter, then focus, gives [enter, focus], so focus is the
                    // latest and focusedAlpha is the target. A later hover exit leaves [focus],
                    // which still matches currentInteraction, so nothing new is launched.
                    var latest: Interaction? = interactions.lastOrNull()
                    // The animation is launched only when the newest interaction changes, so
                    // repeated events that leave the same latest entry start nothing.
                    if (session.currentInteraction != latest) {
                        if (latest != null) {
                            var rippleAlpha: RippleAlpha = session.rippleAlpha.invoke() as RippleAlpha
                            var isHover: Boolean = latest is HoverInteraction.Enter
                            // Any latest entry other than a hover enter, focus or drag start gets
                            // a target alpha of 0. Only those three kinds are ever added to the
                            // list, though.
                            var targetAlpha: Float = if (isHover) {
                                rippleAlpha.hoveredAlpha
                            } else if (latest is FocusInteraction.Focus) {
                                rippleAlpha.focusedAlpha
                            } else if (latest is DragInteraction.Start) {
                                rippleAlpha.draggedAlpha
                            } else {
                                0.0f
                            }
                            var spec: TweenSpec<Float> = RippleDefaults.RippleAnimationSpec
                            // Hover keeps the default ripple spec, while focus and drag starts use
                            // a 45 ms linear tween.
                            if (!isHover) {
                                if (latest is FocusInteraction.Focus) {
                                    spec = TweenSpec(45, easing = LinearEasing)
                                } else if (latest is DragInteraction.Start) {
                                    spec = TweenSpec(45, easing = LinearEasing)
                                }
                            }
                            scope.launch(block = PointShopSearchSerializer(session, targetAlpha, spec, null))
                        } else {
                            // With the list empty, the state layer is faded out. The spec depends
                            // on which interaction was showing before, and the default ripple spec
                            // is used unless the 150 ms condition holds.
                            var previous = session.currentInteraction
                            var spec: TweenSpec<Float> = RippleDefaults.RippleAnimationSpec
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus && previous is DragInteraction.Start) {
                                spec = TweenSpec(150, easing = LinearEasing)
                            }
                            scope.launch(block = FadeOutLambda(session, spec, null, 14))
                        }
                        // Stored after launching, so the next emission compares against the
                        // interaction just animated to.
                        session.currentInteraction = latest
                    }
                }
            }
            10 -> {
                var interaction: Interaction = value as Interaction
                // The shared counter tracks presses still held. Example: Press, Press, Release
                // gives 1, so pressed stays true, and a following Cancel gives 0, so it turns
                // false. Other interaction kinds leave the count unchanged.
                var pressCount: Ref.IntRef = this.first as Ref.IntRef
                if (interaction is PressInteraction.Press) {
                    pressCount.element = pressCount.element + 1
                } else if (interaction is PressInteraction.Release) {
                    pressCount.element = pressCount.element - 1
                } else if (interaction is PressInteraction.Cancel) {
                    pressCount.element = pressCount.element - 1
                }
                var pressed: Boolean = pressCount.element > 0
                var state: ProgressState = this.second as ProgressState
                // The state is written and published only when the pressed flag actually flips,
                // which avoids a snapshot publish for every press event.
                if (state.visible != pressed) {
                    state.visible = pressed
                    Snapshots.publish(state)
                }
            }
            11 -> handleLibraryAction(value as ShowAddSuccessDialog)
            12 -> {
                var interaction: Interaction = value as Interaction
                var state: SessionState = this.second as SessionState
                var activeInteractions: MutableObjectList<Interaction> = this.first as MutableObjectList<Interaction>
                // Hover enters, focuses and presses are added. Their matching exit, unfocus,
                // release or cancel removes the start it refers to, and any other interaction
                // changes nothing but still recomputes the flags.
                if (interaction !is HoverInteraction.Enter && interaction !is FocusInteraction.Focus && interaction !is PressInteraction.Press) {
                    if (interaction is HoverInteraction.Exit) {
                        activeInteractions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        activeInteractions.remove(interaction.focus)
                    } else if (interaction is PressInteraction.Release) {
                        activeInteractions.remove(interaction.press)
                    } else if (interaction is PressInteraction.Cancel) {
                        activeInteractions.remove(interaction.press)
                    }
                } else {
                    activeInteractions.add(interaction)
                }
                // Bit flags: 1 focused, 2 hovered, 4 pressed.
                var flags: Int = 0
                // Example: an active hover enter plus a press gives 2 | 4 = 6. Removing the hover
                // leaves 4, and an empty list gives 0.
                activeInteractions.forEach { active ->
                    if (active is HoverInteraction.Enter) {
                        flags = flags or 2
                    } else if (active is FocusInteraction.Focus) {
                        flags = flags or 1
                    } else if (active is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                state.interactionState.update(flags)
            }
            // Labels 14 and 15 share handleToggle, which reads label again to choose the dialog.
            13 -> handleBookmarkAction(value as BookmarkAction)
            14 -> handleToggle(value as Boolean)
            else -> handleToggle(value as Boolean)
        }
    }

    /**
     * For this label first is the nullable DialogQueue and second the BookReserveViewModel, the
     * opposite of the home handler's order. ShowConfirm queues a confirm alert whose OK callback
     * uses mode 0, and ShowSuccess queues a toast whose finish callback uses mode 1.
     */
    suspend fun handleReserveAction(action: DialogAction) {
        var viewModel: BookReserveViewModel = this.second as BookReserveViewModel
        var queue: DialogQueue? = this.first as DialogQueue?
        if (action == ShowConfirm) {
            if (queue == null) {
                return
            }
            var text: String = getString(AccountAndAlertStrings.confirmPrompt.value as StringResource)
            var onOk: LibraryCallback = LibraryCallback(viewModel, 0)
            queue.addDialog(SystemAlert(title = text, onOkClick = onOk))
        } else if (action == ShowSuccess) {
            if (queue == null) {
                return
            }
            var text: String = getString(AccountAndAlertStrings.successTitle.value as StringResource)
            var onFinished: LibraryCallback = LibraryCallback(viewModel, 1)
            queue.addDialog(SuccessToast(title = text, onFinished = onFinished))
        } else {
            // Any other DialogAction fails with NoWhenBranchMatchedException instead of being
            // ignored.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * ErrorShown only sets hasError and needs no queue. The other three actions queue alerts and
     * do nothing when the queue is null. Retry gets both OK and Cancel callbacks, which are
     * StateAction modes 1 and 0.
     */
    suspend fun handleHomeAction(action: Base) {
        var queue: DialogQueue? = this.second as DialogQueue?
        var viewModel: HomeViewModel = this.first as HomeViewModel
        if (action is ErrorShown) {
            viewModel.hasError.value = true
        } else if (action is RetryRequest) {
            if (queue == null) {
                return
            }
            var text: String = getString(DescriptorTableA.retryTitle.value as StringResource)
            var text2: String = getString(ExtraStringResources.sharedMessage.value as StringResource)
            var text3: String = getString(SecondaryStringResources.okLabel.value as StringResource)
            var onCancel: StateAction = StateAction(viewModel, 0)
            var onOk: StateAction = StateAction(viewModel, 1)
            queue.addDialog(SystemAlert(title = text, okTitle = text3, message = text2, onOkClick = onOk, onCancelClick = onCancel))
        } else if (action is ProceedRequest) {
            if (queue == null) {
                return
            }
            var text: String = getString(DescriptorTableA.proceedTitle.value as StringResource)
            var text2: String = getString(ExtraStringResources.sharedMessage.value as StringResource)
            // The proceed alert's OK action is a RouteProvider that does not use the view model.
            var onOk: RouteProvider = RouteProvider(26)
            queue.addDialog(SystemAlert(title = text, message = text2, onOkClick = onOk))
        } else if (action is ErrorAndRetry) {
            if (queue == null) {
                return
            }
            // The alert title comes from the action's own message, not from a string resource.
            var title: String = action.message
            var text: String = getString(SecondaryStringResources.retryMessage.value as StringResource)
            var onOk: StateAction = StateAction(viewModel, 2)
            queue.addDialog(SystemAlert(title = title, message = text, onOkClick = onOk))
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only the single HospitalAction value is accepted. The queue is checked before the string is
     * loaded, so a null queue returns without any resource lookup.
     */
    suspend fun handleHospitalAction(action: HospitalAction) {
        if (action != HospitalAction) {
            throw NoWhenBranchMatchedException()
        }
        var queue: DialogQueue? = this.first as DialogQueue?
        if (queue == null) {
            return
        }
        var text: String = getString(StringResourcesExtra.hospitalNotice.value as StringResource)
        var viewModel: HospitalViewModel = this.second as HospitalViewModel
        var onOk: HospitalCallback = HospitalCallback(viewModel, 1)
        queue.addDialog(SystemAlert(title = text, onOkClick = onOk))
    }

    /**
     * Queues a success toast with the done message; when it finishes, ActionDispatcher mode 8 is
     * dispatched on the LibraryHomeViewModel.
     */
    suspend fun handleLibraryAction(action: ShowAddSuccessDialog) {
        if (action != ShowAddSuccessDialog) {
            throw NoWhenBranchMatchedException()
        }
        var queue: DialogQueue = this.first as DialogQueue? ?: return
        var text: String = getString(AccountAndAlertStrings.doneMessage)
        var viewModel: LibraryHomeViewModel = this.second as LibraryHomeViewModel
        var onFinished: ActionDispatcher = ActionDispatcher(viewModel, 8)
        queue.addDialog(SuccessToast(title = text, onFinished = onFinished))
    }

    /**
     * Refresh and add show toasts that have no callback. Remove shows a small SuccessAlert whose
     * OK callback runs BookmarkRefreshAction mode 0 on the BookViewModel, and only this branch
     * reads second.
     */
    suspend fun handleBookmarkAction(action: BookmarkAction) {
        var queue: DialogQueue? = this.first as DialogQueue?
        if (action is RefreshBookmarks) {
            if (queue == null) {
                return
            }
            var text: String = getString(AccountAndAlertStrings.doneMessage)
            queue.addDialog(SuccessToast(title = text))
        } else if (action is AddBookmark) {
            if (queue == null) {
                return
            }
            var text: String = getString(AccountAndAlertStrings.addedMessage.value as StringResource)
            queue.addDialog(SuccessToast(title = text))
        } else if (action is RemoveBookmark) {
            if (queue == null) {
                return
            }
            var text: String = getString(AlertStrings.alertTitle.value as StringResource)
            var text2: String = getString(AlertStrings.alertMessage.value as StringResource)
            var viewModel: BookViewModel = this.second as BookViewModel
            var onOk: BookmarkRefreshAction = BookmarkRefreshAction(viewModel, 0)
            queue.addDialog(SuccessAlert(title = text, message = text2, type = DialogSize.small, onOkClick = onOk))
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only true values show a dialog, and false values are ignored. Label 14 shows a done toast
     * tied to the BookmarkViewModel, and every other label reaching here, 15 included, shows a
     * small alert tied to the BorrowViewModel.
     */
    suspend fun handleToggle(flag: Boolean) {
        when (this.label) {
            14 -> {
                if (flag) {
                    var queue: DialogQueue = this.first as DialogQueue? ?: return
                    var text: String = getString(AccountAndAlertStrings.doneMessage)
                    var viewModel: BookmarkViewModel = this.second as BookmarkViewModel
                    var onFinished: ActionDispatcher = ActionDispatcher(viewModel, 17)
                    queue.addDialog(SuccessToast(title = text, onFinished = onFinished))
                }
            }
            else -> {
                if (flag) {
                    var queue: DialogQueue = this.first as DialogQueue? ?: return
                    var text: String = getString(AlertStrings.alertTitle.value as StringResource)
                    var text2: String = getString(AlertStrings.alertMessage.value as StringResource)
                    var viewModel: BorrowViewModel = this.second as BorrowViewModel
                    // ActionDispatcher mode 26 is invoked when the alert's OK button is clicked.
                    var onOk: ActionDispatcher = ActionDispatcher(viewModel, 26)
                    queue.addDialog(SuccessAlert(title = text, message = text2, type = DialogSize.small, onOkClick = onOk))
                }
            }
        }
    }
}
