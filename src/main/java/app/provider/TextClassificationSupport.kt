/*
 * Builds the text selection menu with platform text classification on API 28 and later, and keeps
 * the classification state alive across recompositions. rememberTextClassificationState creates a
 * TextClassificationState through RouteContentFactory kind 0 and keeps it in the composition.
 * populateTextClassificationMenu later reads the last classification cached in that state and
 * turns its actions into menu items. Below API 28, or when the text, range or state is missing,
 * the menu comes only from the toolbar listener and the default text items.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.provider

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.ui4.CompositionRange
import kotlin.coroutines.CoroutineContext
import app.route.LocaleSet
import app.route.MenuBuilder
import app.route.MenuItemAction
import app.route.OpdBookingService
import contact.RouteProvider
import app.textmenu.addTextMenuItems

object TextClassificationSupport {
    /**
     * This key is read through the composer as a CoroutineContext when the state is created.
     */
    val LocalTextClassifierKey = OpdBookingService(RouteProvider(28))

    val TextClassificationFactory = RouteContentFactory(0)

    fun populateTextClassificationMenu(
        menu: MenuBuilder,
        context: Context,
        enabled: Boolean,
        text: CharSequence?,
        compositionRange: CompositionRange?,
        textClassificationState: TextClassificationState?,
        toolbarListener: (MenuBuilder) -> Unit
    ) {
        if (Build.VERSION.SDK_INT < 28 || text == null || compositionRange == null || textClassificationState == null || textClassificationState !is TextClassificationState) {
            toolbarListener.invoke(menu)
            if (text != null && compositionRange != null) {
                addTextMenuItems(menu, context, enabled, text, compositionRange.start)
                return
            }
            return
        }
        val startOffset = compositionRange.start
        val coroutineScope = textClassificationState.coroutineContext
        // tryLock does not wait: if the lock is held elsewhere, the cached result is skipped and
        // the menu is built as though nothing had been classified.
        val lock = textClassificationState.completion
        var textClassification: TextClassification? = null
        // Reuse the last classification only if it was made for this very text and range
        if (lock.tryLock()) {
            val apiCallContinuation = textClassificationState.first.value as ApiCallContinuation?
            if (apiCallContinuation != null && compositionRange == apiCallContinuation.range && text == apiCallContinuation.text) {
                textClassification = apiCallContinuation.classification
            }
            lock.unlock(null)
        }
        if (textClassification == null) {
            toolbarListener.invoke(menu)
        } else {
            if (!textClassification.actions.isEmpty()) {
                // The first action becomes the leading item and is placed before anything the
                // toolbar listener adds.
                menu.items.add(MenuItemAction(coroutineScope, textClassification, 0))
            } else if ((textClassification.icon != null || !TextUtils.isEmpty(textClassification.label)) && (textClassification.intent != null || textClassification.onClickListener != null)) {
                // Index -1 is used when there are no actions but the classification has an icon or
                // label, plus an intent or click listener.
                menu.items.add(MenuItemAction(coroutineScope, textClassification, -1))
            }
            toolbarListener.invoke(menu)
            val actions = textClassification.actions
            val size = actions.size
            // The remaining actions follow the toolbar items; with three actions, action 0 sits
            // before them and actions 1 and 2 come after.
            for (i in 0 until size) {
                val remoteAction: RemoteAction = actions[i]
                if (i > 0) {
                    menu.items.add(MenuItemAction(coroutineScope, textClassification, i))
                }
            }
        }
        // Text and range are non-null here, because the early branch handled every case where
        // either was missing.
        addTextMenuItems(menu, context, enabled, text, compositionRange.start)
        return
    }

    fun rememberTextClassificationState(resourceProvider: ResourceProvider2, localeSet: LocaleSet, composer: Composer, i: Int): TextClassificationState? {
        composer.startReplaceableGroup(430530635)
        return if (Build.VERSION.SDK_INT < 28) {
            // The replaceable group opened above must be closed on this path too, or the
            // composer's group structure becomes unbalanced.
            composer.endReplaceableGroup()
            null
        } else {
            val context = composer.consume(LocalContext) as Context
            val coroutineContext = composer.consume(LocalTextClassifierKey) as CoroutineContext
            val changedInstance = composer.changed(coroutineContext) or composer.changed(context)
            // Bits 4-6 of i tell whether localeSet is known to be unchanged
            val changedInstance2 = if ((i and 112 xor 48) > 32 && composer.changed(localeSet) || (i and 48) == 32) true else false
            // Tracing the check above: i = 0 masks and xors to 48, so localeSet is compared; i =
            // 32 sets the flag directly; i = 48 gives neither, so only a change of context or
            // coroutine context counts.
            val changedInstance3 = changedInstance2 or changedInstance
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty means nothing is remembered at this slot yet, so the first
            // composition always creates the state.
            if (changedInstance3 || rememberedValue === Composer.Companion.Empty) {
                rememberedValue = TextClassificationFactory(coroutineContext, context, resourceProvider, localeSet)
                composer.updateRememberedValue(rememberedValue)
            }
            val textClassificationState = rememberedValue as TextClassificationState
            composer.endReplaceableGroup()
            textClassificationState
        }
    }
}
