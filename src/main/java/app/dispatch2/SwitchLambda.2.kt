/*
 * Bundles many small callbacks into one function object. Each instance stores a case number and
 * two captured values. invoke() casts those values to the types that case expects and runs it. The
 * cases cover mapping line breaks in field text, clearing focus before starting view-model
 * coroutines, building and checking serialization descriptors, placing selection handles,
 * validating forms, enqueuing image-picker dialogs, removing accessibility listeners, trimming a
 * back stack and submitting an invoice. The caller must pair each id with values of the matching
 * types, or the cast fails with ClassCastException when invoked.
 */
package app.dispatch2

import a11y.AccessibilityWatcher
import a11y.Api33Helper
import a11y.ScopedTask
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.viewModelScope
import annotations.AlternativeNamesImpl
import app.hospital.booking.BookingViewModel
import booking.ItemAction
import common.Clamp
import common.DescriptorBuilders
import compat.ListenerCasts
import containers.Lists
import containers.MapLookup
import containers.NoEntries
import containers.NoItems
import coroutines.Launcher
import coroutines.Scope
import app.dialogs.DialogQueue
import app.dialogs.PickSingleImage
import errors.FormatException
import esg.EsgStep
import app.esg.EsgViewModel
import focus.FocusController
import geometry.PackedSize
import handles.HandleKind
import app.home.HomeViewModel
import hospital.HospitalBookingViewModel
import app.format.LinkInfo
import app.invoice.InvoiceState
import invoicecallbacks.InvoiceCallback
import java.util.Locale
import json.AlternativeNames
import json.JsonFormat
import jsonsupport.NamingChecks
import keyboard.KeyboardController
import keyboard.KeyboardControllerImpl
import lambdas.ValueLambda
import layout.Range
import app.login2.MainViewModel
import app.login2.PwdField
import contact.MailApplyViewModel
import mapping.OffsetMap
import navigation.BackStackEntry
import androidx.navigation.Navigator
import navigation.NavigatorState
import app.home2.NewsId
import offsets.PackedOffset
import picker.PickerViewModel
import prompt.DismissAction
import register.RegisterCallback
import app.biometric.RegisterViewModel
import requests.RequestTask
import selection.DataLambda
import selection.FieldSelectionManager
import selection.HandleMath
import selection.SelectionManager
import serial.EnumCoder
import serial.EnumShape
import serial.GeneratedDescriptor
import shape.Descriptor
import shape.KindValues
import shape.Kinds
import sheet.BottomSheetModel
import sheet.SheetHost
import sheet.SheetPosition
import sheettasks.SheetLambda
import state.MutableValue
import state.ValueHolder
import strings.NumberParsing
import strings.StringSearch
import tasks.SuspendBlock
import text.FieldText
import tw.gov.dordador.imc.newtaipay.model.AdInfo
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem
import tw.gov.dordador.imc.newtaipay.model.MailReplyItem
import tw.gov.dordador.imc.newtaipay.model.NewsInfo
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import util.Helpers

/**
 * Runs one of several small actions, chosen by [id], on the two captured values.
 */
class SwitchLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    /**
     * Always builds case 26, which trims the back stack; the flag argument is never read.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(state: NavigatorState, entry: BackStackEntry, flag: Boolean) : this(26, state, entry)

    /**
     * Returns Unit for plain actions, a Boolean for checks, or a computed object for the other
     * cases. position starts as the no-position value, so cases 11 and 12 return it whenever they
     * cannot work out a point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Packed pair of NaN floats: no position.
        var position = 9205357640488583168L
        return when (id) {
            // Rewrites the current field text one code point at a time and records each
            // replacement in textParams, so offsets can be mapped between the raw and the shown
            // text. Returns null when no code point changed, which leaves the raw text in use.
            0 -> {
                val transformedState = first as TransformedTextState
                val params = second as LineBreakTransformation
                val rawText = transformedState.source.currentText()
                val affinity = transformedState.affinity.value as SelectionAffinity
                // textParams gathers the change ranges during the loop; selection and composition
                // are mapped through it afterwards.
                val textParams = OffsetMap(1, 0.toByte())
                val output = StringBuilder()
                var wasChanged = 0
                var index = 0
                while (index < rawText.text.length) {
                    // codePointAt reads a surrogate pair as a single code point, so index moves on
                    // by charCount, which is 2 for supplementary characters and 1 otherwise.
                    val codePoint = Character.codePointAt(rawText, index)
                    // Line breaks become a space, carriage returns a zero-width no-break space
                    val mappedCodePoint = when (codePoint) {
                        10 -> 32
                        13 -> 65279
                        else -> codePoint
                    }
                    val charCount = Character.charCount(codePoint)
                    if (mappedCodePoint != codePoint) {
                        val newCharCount = Character.charCount(mappedCodePoint)
                        // Records the span at the current output position with the original length
                        // and the new length. For example, a newline read when output length is 5
                        // records range 5..6 replaced by 1 char.
                        textParams.recordChange(output.length, output.length + charCount, newCharCount)
                        wasChanged = 1
                    }
                    output.appendCodePoint(mappedCodePoint)
                    index += charCount
                }
                val transformedText2 = output.toString()
                // When wasChanged is still 0, the original object is reused, so the identity check
                // below skips building a wrapper.
                val finalText: CharSequence = if (wasChanged != 0) transformedText2 else rawText
                var wrapper: MappedText? = null
                if (finalText !== rawText) {
                    // Selection and composition are mapped with the affinity read earlier, so both
                    // ranges follow the same rule at changed positions.
                    val newSelection = LineBreakTransformation.mapRange(rawText.selection, textParams, affinity)
                    val composition = rawText.composition
                    // A field without a composition passes a null range to the new FieldText.
                    val compositionRange = composition?.let {
                        Range(LineBreakTransformation.mapRange(it.packed, textParams, affinity))
                    }
                    val hostState = FieldText(finalText, newSelection, compositionRange)
                    wrapper = MappedText(hostState, textParams)
                }
                wrapper
            }
            1 -> {
                val focusController = first as FocusController
                val viewModel = second as VerifyViewModel
                // Clears focus before starting the view model's coroutine in that view model's own
                // scope; cases 2 and 3 follow the same order.
                FocusController.clear(focusController)
                Launcher.start(viewModel.viewModelScope, null, VerifyInitLambda(viewModel, null, 1), 3)
                Unit
            }
            2 -> {
                val focusController = first as FocusController
                val viewModel = second as MainViewModel
                FocusController.clear(focusController)
                Launcher.start(viewModel.viewModelScope, null, SuspendBlock(viewModel, null, 23), 3)
                Unit
            }
            3 -> {
                val focusController = first as FocusController
                val viewModel = second as PaymentQrViewModel
                FocusController.clear(focusController)
                // isError is set before the poller is started, and isRefreshing is reset once the
                // start call returns.
                viewModel.isError.value = true
                Launcher.start(viewModel.viewModelScope, null, PaymentPoller(viewModel, null, 1), 3)
                viewModel.isRefreshing.value = false
                Unit
            }
            // Uses the coder's overridden descriptor when it has one. Otherwise it builds an enum
            // shape named s with one element per constant, in the order of the values array. The
            // built shape is returned but not stored on the coder.
            4 -> {
                val coder = first as EnumCoder
                val s = second as String
                var descriptor: GeneratedDescriptor? = coder.overridden as EnumShape?
                if (descriptor == null) {
                    val entries = coder.values as Array<Enum<*>>
                    val length = entries.size
                    descriptor = EnumShape(s, length)
                    for (element in entries) {
                        descriptor.addElement(element.name, false)
                    }
                }
                descriptor
            }
            // Builds a descriptor named s with the base kind and an empty descriptor array, and
            // hands element setup to BuilderLambda case 11 over the coder.
            5 -> {
                val s = first as String
                val coder = second as EnumCoder
                DescriptorBuilders.build(s, KindValues.base, arrayOf<Descriptor>(), BuilderLambda(coder, 11))
            }
            // Back handling: from the PRIVACY step it moves to BIND, and from any other step it
            // leaves through the navigator.
            6 -> {
                val viewModel = first as EsgViewModel
                val navigator = second as Navigator
                when (viewModel.step.value as EsgStep) {
                    EsgStep.PRIVACY -> viewModel.moveTo(EsgStep.BIND)
                    else -> navigator.goBack()
                }
                Unit
            }
            // True only when the password passes Helpers.isValid and equals the confirmation
            // input. Because && short-circuits, the two values are compared only for valid input.
            7 -> {
                val pwd = first as PwdField
                val verifyPassword = second as PwdField
                val field = pwd.input
                Helpers.isValid(field.value as String) && field.value == verifyPassword.input.value
            }
            // A null queue skips clearing the dialog items, but the coroutine still starts.
            8 -> {
                val queue = first as DialogQueue?
                val viewModel = second as HomeViewModel
                if (queue != null) {
                    val items = queue.items
                    items.updateState(null, NoItems.EMPTY)
                }
                Launcher.start(viewModel.viewModelScope, null, LaunchBlock(viewModel, null, 27), 3)
                Unit
            }
            9 -> {
                val navigator = first as Navigator
                val viewModel = second as RegisterViewModel
                // prepare runs on the navigator before either route opens. showAdvanced chooses
                // between Advanced(true) and WalletCheck.
                Helpers.prepare(navigator)
                if (viewModel.showAdvanced.value as Boolean) {
                    Navigator.open(navigator, RootRoute.Advanced(true))
                } else {
                    Navigator.open(navigator, RootRoute.WalletCheck())
                }
                Unit
            }
            // With no queue nothing is shown. Otherwise the picked image goes to RegisterCallback
            // case 4 on the view model.
            10 -> {
                val queue = first as DialogQueue?
                val viewModel = second as RegisterViewModel
                if (queue != null) {
                    val callback = RegisterCallback(viewModel, 4)
                    queue.enqueue(PickSingleImage(callback))
                }
                Unit
            }
            // Places the handle being dragged in a selection container: START uses the selection
            // start offset and END the end offset. With no selection, or no handle being dragged,
            // the no-position value is returned. A cursor handle throws, because this container
            // only handles ranges.
            11 -> {
                val manager = first as SelectionManager
                // second holds the packed handle size, which is passed to HandleMath unchanged.
                val size = ((second as MutableValue).value as PackedSize).packed
                val currentSelection = manager.currentSelection()
                if (currentSelection != null) {
                    when (manager.dragHandle()) {
                        HandleKind.START -> position = HandleMath.handlePosition(manager, size, currentSelection.start)
                        HandleKind.END -> position = HandleMath.handlePosition(manager, size, currentSelection.end)
                        HandleKind.CURSOR -> throw IllegalStateException("SelectionContainer does not support cursor")
                        null -> {}
                    }
                }
                PackedOffset(position)
            }
            // Computes the point for the handle being dragged in a text field. x is the drag x
            // clamped to the horizontal extent of the line holding the handle's offset, and y is
            // that line's vertical centre. If any piece is missing (drag position, non-empty text,
            // handle, layout or delegate text), the no-position value is returned.
            12 -> {
                val manager = first as FieldSelectionManager
                val size = ((second as MutableValue).value as PackedSize).packed
                val dragPosition = manager.dragPosition()
                if (dragPosition != null) {
                    val dragOffset = dragPosition.packed
                    val styled = manager.transformedText()
                    if (styled != null && styled.text.length != 0) {
                        val handle = manager.draggingHandle.value as HandleKind?
                        if (handle != null) {
                            val rangeBound = when (handle) {
                                // selection packs the start in the high 32 bits and the end in the
                                // low 32, and CURSOR and START both take the start. For example,
                                // 0x0000000300000007 gives start 3 and end 7.
                                HandleKind.CURSOR, HandleKind.START -> manager.fieldValue().selection shr 32
                                HandleKind.END -> manager.fieldValue().selection and 0xffffffffL
                            }
                            val transformedOffset = rangeBound.toInt()
                            val currentState = manager.fieldState
                            if (currentState != null) {
                                val layoutProxy = currentState.layoutResult()
                                if (layoutProxy != null) {
                                    val currentState2 = manager.fieldState
                                    if (currentState2 != null) {
                                        val selectableText = currentState2.textDelegate.text
                                        if (selectableText != null) {
                                            // The offset is mapped into transformed text and
                                            // clamped to 0..length, so an offset past the end
                                            // resolves to the last line.
                                            val textStart = Clamp.clampInt(
                                                manager.offsetMapping.originalToTransformed(transformedOffset),
                                                0,
                                                selectableText.text.length
                                            )
                                            // toInner converts the drag point into layout
                                            // coordinates; the high 32 bits of the result hold the
                                            // x float.
                                            val dragX = java.lang.Float.intBitsToFloat((layoutProxy.toInner(dragOffset) shr 32).toInt())
                                            val layoutResult = layoutProxy.value
                                            val paragraphs = layoutResult.paragraphs
                                            val line = paragraphs.lineForOffset(textStart)
                                            val leftX = layoutResult.lineLeft(line)
                                            val rightX = layoutResult.lineRight(line)
                                            // min and max put the bounds in order whichever of
                                            // lineLeft and lineRight is larger.
                                            val clampedX = Clamp.clampFloat(dragX, Math.min(leftX, rightX), Math.max(leftX, rightX))
                                            // Only snap when the drag stays within half the handle's width of the line
                                            if (PackedSize.same(size, 0L) || !(Math.abs(dragX - clampedX) > (size shr 32).toInt() / 2)) {
                                                // Reached when the size is zero or the drag stays
                                                // close enough. For example, a handle width of 40
                                                // allows up to 20 px beyond the line's edge. Past
                                                // that, the no-position value stays.
                                                val lineTop = paragraphs.lineTop(line)
                                                val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                // x goes in the high 32 bits and y in the low 32,
                                                // the same layout dragX was read from. For example,
                                                // a line spanning 20..40 gives centerY 30.
                                                position = (java.lang.Float.floatToRawIntBits(clampedX).toLong() shl 32) or
                                                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PackedOffset(position)
            }
            // After NamingChecks.inspect runs, builds a map from every alternative JSON name to
            // its element index, using only the first AlternativeNames annotation of each element.
            // Any name met twice throws FormatException, even one repeated within the same
            // element. With no alternative names, a shared empty map is returned instead of the
            // LinkedHashMap.
            13 -> {
                val descriptor = first as Descriptor
                val json = second as JsonFormat
                // LinkedHashMap keeps names in insertion order: by element, then by order within
                // the annotation.
                val jsonNamesMap: MutableMap<String, Int> = LinkedHashMap()
                val settings = json.settings
                NamingChecks.inspect(descriptor, json)
                val elementCount = descriptor.elementCount()
                for (i in 0 until elementCount) {
                    val annotations = descriptor.elementAnnotations(i)
                    val jsonNames = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            jsonNames.add(annotation)
                        }
                    }
                    val annotation = Lists.firstOrNone(jsonNames) as AlternativeNames?
                    if (annotation != null) {
                        val names = (annotation as AlternativeNamesImpl).names
                        // Every entry of names is read.
                        for (j in names.indices) {
                            val name = names[j]
                            val kindName = if (descriptor.kind == Kinds.enumKind) "enum value" else "property"
                            if (jsonNamesMap.containsKey(name)) {
                                // otherIndex is the element that claimed the name first, so the
                                // message names both elements.
                                val otherIndex = (MapLookup.require(name, jsonNamesMap) as Number).toInt()
                                throw FormatException(
                                    "The suggested name '$name' for $kindName ${descriptor.elementName(i)}" +
                                        " is already one of the names for $kindName ${descriptor.elementName(otherIndex)}" +
                                        " in $descriptor"
                                )
                            }
                            jsonNamesMap[name] = i
                        }
                    }
                }
                if (jsonNamesMap.isEmpty()) NoEntries.EMPTY else jsonNamesMap
            }
            14 -> {
                val func = first as (Any?) -> Unit
                // The news id is wrapped in NewsId before it is passed to the callback.
                val newsId = (second as NewsInfo).id
                func.invoke(NewsId(newsId))
                Unit
            }
            15 -> {
                val func = first as (Any?) -> Unit
                // A null ad passes null as the link.
                val adInfo = second as AdInfo?
                func.invoke(adInfo?.link)
                Unit
            }
            16 -> {
                val queue = first as DialogQueue?
                val state = second as MutableValue
                // The picked image goes to ValueLambda case 7 over the state; without a queue
                // nothing happens.
                if (queue != null) {
                    val func = ValueLambda(state, 7)
                    queue.enqueue(PickSingleImage(func))
                }
                Unit
            }
            17 -> {
                val viewModel = first as BookingViewModel
                val item = (second as ItemAction).item
                // Starts DataLambda case 11 with the action's item in the booking view model's
                // scope.
                Launcher.start(viewModel.viewModelScope, null, DataLambda(viewModel, item, null, 11), 3)
                Unit
            }
            18 -> {
                val hospitalBookingType = first as HospitalBookingType
                val viewModel = second as HospitalBookingViewModel
                // Completeness depends on the booking type. Department needs visit type, time,
                // date and doctor, Doctor needs all of those except doctor, and OPD needs only
                // visit type. The result is a Boolean.
                when (hospitalBookingType) {
                    HospitalBookingType.Department -> viewModel.visitType.value != null &&
                        viewModel.availableTime.value != null &&
                        viewModel.availableDate.value != null &&
                        viewModel.doctor.value != null
                    HospitalBookingType.Doctor -> viewModel.visitType.value != null &&
                        viewModel.availableTime.value != null &&
                        viewModel.availableDate.value != null
                    HospitalBookingType.OPD -> viewModel.visitType.value != null
                }
            }
            19 -> {
                val accepted: ValueHolder = first as MutableValue
                val mailViewModel = second as MailApplyViewModel
                (accepted.value as Boolean) && mailViewModel.terms.value != null
            }
            20 -> {
                val dismiss = first as DismissAction
                val keyboard = second as KeyboardController?
                dismiss.invoke()
                if (keyboard != null) {
                    (keyboard as KeyboardControllerImpl).close()
                }
                true
            }
            21 -> {
                val sheetModel = first as BottomSheetModel
                val scope = second as Scope
                // The sheet coroutine starts only if the swipe state accepts moving to
                // PartiallyExpanded; true is returned either way.
                if (sheetModel.swipeState.confirmChange.invoke(SheetPosition.PartiallyExpanded)) {
                    Launcher.start(scope, null, SheetLambda(sheetModel, null, 8), 3)
                }
                true
            }
            22 -> {
                val viewModel = first as PickerViewModel
                val state: ValueHolder = second as MutableValue
                // Copies the held value into the picker's selected value.
                viewModel.selected.value = state.value
                Unit
            }
            23 -> {
                val watcher = first as AccessibilityWatcher
                val accessibilityManager = second as AccessibilityManager
                // Removes the watcher's listeners: the state-change listener always, the
                // touch-exploration listener when present, and the services listener only from API
                // 33, the level where that listener type exists.
                accessibilityManager.removeAccessibilityStateChangeListener(watcher)
                val touchListener = watcher.touchListener
                if (touchListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = watcher.servicesListener
                    if (servicesListener != null) {
                        Api33Helper.removeServicesListener(
                            accessibilityManager,
                            ListenerCasts.asServicesListener(servicesListener)
                        )
                    }
                }
                Unit
            }
            24 -> {
                val scope = first as Scope
                val host = second as SheetHost
                // Starts ScopedTask case 0 for the host in the given scope and always returns
                // true.
                Launcher.start(scope, null, ScopedTask(host, null, 0), 3)
                true
            }
            25 -> {
                val cachedData = first as ArrayList<*>
                val linkInfo = second as LinkInfo
                val url = linkInfo.urlString
                var path = ""
                if (!cachedData.isEmpty()) {
                    // Skip "<protocol>://" before looking for the path
                    val startIndex = StringSearch.indexOfChar(url, '/', linkInfo.protocol.name.length + 3, 4)
                    if (startIndex != -1) {
                        val endIndex = StringSearch.indexOfAny(url, charArrayOf('?', '#'), startIndex, false)
                        path = if (endIndex == -1) {
                            url.substring(startIndex)
                        } else {
                            url.substring(startIndex, endIndex)
                        }
                    }
                }
                path
            }
            // Replaces the back stack with only the entries before the given entry, which drops
            // that entry and everything after it. If the entry is absent, every item is kept.
            // Items are matched with equals.
            26 -> {
                val navigatorState = first as NavigatorState
                val entry = second as BackStackEntry
                // Holding the lock makes the read of the back stack and its update a single step
                // for other code that locks on the same object.
                synchronized(navigatorState.lock) {
                    val backStack = navigatorState.backStack
                    val entries = backStack.value as Iterable<*>
                    // Keep everything above the given entry
                    val kept = ArrayList<Any?>()
                    for (item in entries) {
                        if (item == entry) {
                            break
                        }
                        kept.add(item)
                    }
                    backStack.updateState(null, kept)
                }
                Unit
            }
            27 -> {
                val focusController = first as FocusController
                val invoiceState = second as InvoiceState
                // Focus is cleared first. The request is sent only when all four inputs are
                // non-blank; otherwise each blank input sets its own error flag and nothing is
                // sent.
                FocusController.clear(focusController)
                val codeInput = invoiceState.codeInput
                val numericInput = invoiceState.numericInput
                val numberInput = invoiceState.numberInput
                val prefixInput = invoiceState.prefixInput
                if (!StringSearch.isBlank(prefixInput.value as CharSequence) &&
                    !StringSearch.isBlank(numberInput.value as CharSequence) &&
                    !StringSearch.isBlank(numericInput.value as CharSequence) &&
                    !StringSearch.isBlank(codeInput.value as CharSequence)
                ) {
                    // Locale.ROOT keeps uppercasing free of device-language rules. For example,
                    // "ab" with number "12345678" gives "AB12345678".
                    val prefix = (prefixInput.value as String).uppercase(Locale.ROOT)
                    val invoiceNumber = prefix + numberInput.value
                    val category = invoiceState.category.value as String?
                    val remark = invoiceState.remark.value as String?
                    val numericValue = NumberParsing.parseIntOrNull(numericInput.value as String)
                    val code = codeInput.value as String?
                    val request = AddInvoiceRequest(invoiceNumber, category, null, null, null, code, numericValue, remark, 2)
                    // The request runs as RequestTask case 9 in the invoice state's scope, and its
                    // result goes to InvoiceCallback case 17.
                    val callback = InvoiceCallback(invoiceState, 17)
                    Launcher.start(
                        invoiceState.viewModelScope,
                        null,
                        RequestTask(invoiceState, request, callback, null, 9),
                        3
                    )
                } else {
                    // Error flags are only ever set to true here; flags of filled fields are left
                    // as they were.
                    if (StringSearch.isBlank(numericInput.value as CharSequence)) {
                        invoiceState.numericError.value = true
                    }
                    if (StringSearch.isBlank(prefixInput.value as CharSequence)) {
                        invoiceState.prefixError.value = true
                    }
                    if (StringSearch.isBlank(numberInput.value as CharSequence)) {
                        invoiceState.numberError.value = true
                    }
                    if (StringSearch.isBlank(codeInput.value as CharSequence)) {
                        invoiceState.codeError.value = true
                    }
                }
                Unit
            }
            28 -> {
                val func = first as (Any?) -> Unit
                // Passes the attachment item itself to the callback.
                func.invoke(second as MailAttachmentItem)
                Unit
            }
            else -> {
                // Every id not listed above, negative ones included, passes the reply item's
                // content to the callback.
                val func = first as (Any?) -> Unit
                func.invoke((second as MailReplyItem).replyContent)
                Unit
            }
        }
    }
}
