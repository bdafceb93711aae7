/*
 * Bundles many unrelated callbacks into one `(Any?) -> Any?` object: `kind` picks a branch, and
 * `first` and `second` hold the values that branch casts to its own types. The callbacks cover
 * booking and media navigation, lazy list and grid content, accessibility and lifecycle listeners,
 * outline drawing, grid line measurement, recomposer shutdown, typeface resolution and caching,
 * and state-holder effects. Callers must pair each kind with captured values and an argument of
 * the types its branch casts, or the cast throws. Most branches return Unit after side effects.
 * Others return a disposer, a list, a holder or a typeface result, and kind 6 builds a kind 7
 * instance as its draw callback.
 */
package app.hospital

import android.graphics.Typeface
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.attachments.AttachmentViewModel
import app.base.Destination
import app.base.NavGraph
import androidx.navigation.NavHostController
import app.base.NavOptionsBuilder
import app.base.PopUpToBuilder
import app.collection.BoundedCache
import app.collection.ReadObserver
import app.common.ViewModelContent
import app.compat.ListenerCasts
import app.dialogs.DialogEntry
import app.dialogs.DialogQueue
import app.drawcache.DrawCacheScope
import app.drawing.DrawingScope
import app.effects.AnimatedValue
import app.effects.EffectDisposer
import app.files.MediaTypes
import app.fontcache.FontCache
import app.fonts.DefaultFontFamily
import app.fonts.FontFamilyResolver
import app.fonts.FontListFamily
import app.fonts.FontWeightValue
import app.fonts.GenericFontFamily
import app.fonts.LoadedFontFamily
import app.fonts.PlatformTypefaces
import app.fonts.TypefaceRequest
import app.fonts.TypefaceResult
import app.geometry.PackedSize
import app.graphics.OutlineShape
import app.graphics.ShapeOutline
import app.grid.GridItemContent
import app.hierarchy.DestinationHierarchy
import app.input.InteractionEvent
import app.lambda2.ComposableLambda
import app.lambdas.SharedLambda
import app.lazygrid.GridItemProvider
import app.lazygrid.GridLineProvider
import app.lazygrid.GridScope
import app.lazygrid.GridSpanProvider
import app.lazygrid.ItemSpan
import app.links.TrustedHosts
import app.links.handleTrustedUrl
import app.listitems.NavItemContent
import app.lottery.LotteryContent
import app.mail.MailLambda
import app.mail.MailViewModel
import app.mail2.MailListComponents
import app.mail2.MailListViewModel
import app.mailtype.MailTypeComposables
import app.mailtype.MailTypeItemContent
import app.material.ColorSource
import app.material.InteractionState
import app.material.ScaleHost
import app.modifier.DrawLambda
import app.navhost.NavEntryHandle
import app.navhost.NoOpDisposable
import network.ssl.UrlParser
import app.platform.AccessibilityCompat33
import app.platform.AccessibilityStateListener
import app.platform.LifecycleObserverLambda
import app.registry.RegistryOwner
import app.registry.SaveableRegistry
import app.runtime.CompositionRecorder
import app.runtime.EffectScope
import app.runtime.MutableObservableValue
import app.runtime.ObservableValue
import app.runtime.RecomposerCore
import app.runtime.RecomposerStatus
import app.saveable.RestorableStateHolder
import app.shop.ShopComposables
import app.shop.ShopViewModel
import app.snapshot.ApplyScope
import app.span.SpanLambda
import app.sync.SyncLock
import app.ui.ListItemGetter
import app.ui.draw.LazyScope
import app.unit.PackedConstraints
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResult
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData
import tw.gov.dordador.imc.newtaipay.model.LinkValue
import tw.gov.dordador.imc.newtaipay.model.Lottery
import tw.gov.dordador.imc.newtaipay.model.MailAttachmentItem
import tw.gov.dordador.imc.newtaipay.ui.hospital.HospitalBookingType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/** Shared one-argument function object whose behaviour is selected by [kind]. */
class BookingDispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Typed overload for branches that capture a NavHostController in `second`; it forwards
     * unchanged to the primary constructor.
     */
    constructor(kind: Int, first: Any?, navController: NavHostController) : this(kind, first, navController as Any?)

    /**
     * Always produces kind 5; `host` is not stored, so only the animated scale and the target size
     * observable reach the branch.
     */
    constructor(host: ScaleHost, scale: AnimatedValue, size: MutableObservableValue) : this(5, scale, size)

    /**
     * Each branch returns its own result, and `else` handles every kind not listed, including
     * negative ones.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = first as HospitalViewModel
            val navController = second as NavHostController
            val selection = arg as BookingSelection
            // Department selections carry only a department, while doctor selections also carry a
            // doctor, so the booking type and the data fields filled differ between the two
            // branches.
            if (selection is Department) {
                // With no selected hospital, area code and name fall back to empty strings and
                // navigation still happens.
                val areaCode = viewModel.selectedHospital?.areaCode ?: ""
                val hospitalName = viewModel.selectedHospital?.hospitalName ?: ""
                val department = selection.item
                val data = HospitalBookingData(areaCode, hospitalName, department.deptId, department.deptName)
                navController.navigate(RootRoute.HospitalBooking(HospitalBookingType.Department, data))
            } else if (selection is DoctorSelection) {
                val areaCode = viewModel.selectedHospital?.areaCode ?: ""
                val hospitalName = viewModel.selectedHospital?.hospitalName ?: ""
                val doctor = selection.doctor
                val doctorItem = selection.item
                val data = HospitalBookingData(
                    areaCode,
                    hospitalName,
                    doctorItem.deptId,
                    doctorItem.deptName,
                    doctor.doctorId,
                    doctor.doctorName
                )
                navController.navigate(RootRoute.HospitalBooking(HospitalBookingType.Doctor, data))
            } else {
                // Any selection type other than Department or DoctorSelection ends here and
                // throws, so nothing is navigated.
                throw NoWhenBranchMatchedException()
            }
            Unit
        }

        1 -> {
            val viewModel = first as HospitalViewModel
            val onItemClick = second as (Any?) -> Any?
            val grid = arg as GridScope
            // The hospital list is read once per invocation, and the item count and the getter
            // share this same snapshot, so they cannot disagree.
            val hospitals = viewModel.hospitals.value as List<*>
            grid.items(
                hospitals.size,
                ListItemGetter(22, hospitals),
                ComposableLambda(GridItemContent(hospitals, onItemClick, 3), true, -1117249557)
            )
            // Footer is added after all hospital cells, with its span chosen by SharedLambda(1).
            grid.item(span = SharedLambda(1), content = HospitalGridComposables.footer)
            Unit
        }

        2 -> {
            val viewModel = first as MailViewModel
            val onMailTypeClick = second as (Any?) -> Any?
            val list = arg as LazyScope
            // Content order is header, one entry per mail type, then footer. Moving these calls
            // reorders the list on screen.
            list.item(content = MailTypeComposables.header)
            val mailTypes = viewModel.mailTypes.value as List<*>
            list.items(
                mailTypes.size,
                ListItemGetter(24, mailTypes),
                ComposableLambda(MailTypeItemContent(mailTypes, onMailTypeClick, viewModel), true, 802480018)
            )
            list.item(content = MailTypeComposables.footer)
            Unit
        }

        3 -> {
            val listener = first as AccessibilityStateListener
            val manager = second as AccessibilityManager
            // Listeners are registered only on ON_RESUME; every other lifecycle event passes
            // through without effect.
            if ((arg as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                // Each observable is seeded from the manager before its listener is added, so it
                // holds a current value even if no state change ever fires.
                listener.accessibilityEnabled.value = manager.isEnabled
                manager.addAccessibilityStateChangeListener(listener)
                val touchListener = listener.touchExplorationListener
                if (touchListener != null) {
                    touchListener.enabled.value = manager.isTouchExplorationEnabled
                    manager.addTouchExplorationStateChangeListener(touchListener)
                }
                // The services listener is used only from API 33, and only when it exists; on
                // older devices that part is skipped entirely.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.servicesListener
                    if (servicesListener != null) {
                        servicesListener.enabled.value = AccessibilityStateListener.isServiceEnabled(manager)
                        servicesListener.active.value = AccessibilityStateListener.isServiceActive(manager)
                        AccessibilityCompat33.addServicesStateListener(
                            manager,
                            ListenerCasts.asServicesStateListener(servicesListener)
                        )
                    }
                }
            }
            Unit
        }

        4 -> {
            val scope = first as CoroutineScope
            val state = second as InteractionState
            val event = arg as InteractionEvent
            // The event is handled asynchronously in `scope`, so this call returns before `handle`
            // runs.
            scope.launch {
                state.handle(event)
            }
            Unit
        }

        5 -> {
            val scale = first as ObservableValue
            val size = second as MutableObservableValue
            val base = arg as PackedSize
            // Width is packed in the high 32 bits, height in the low 32 bits.
            val factor = (scale.value as Number).toFloat()
            val width = Float.fromBits((base.packed shr 32).toInt()) * factor
            val height = Float.fromBits((base.packed and 0xffffffffL).toInt()) * factor
            // The stored size is compared field by field, so the observable is written only when
            // the scaled width or height actually changes.
            if (Float.fromBits(((size.value as PackedSize).packed shr 32).toInt()) != width ||
                Float.fromBits(((size.value as PackedSize).packed and 0xffffffffL).toInt()) != height
            ) {
                // Repacks the float bits as width in the high half and height in the low half. The
                // mask keeps a negative height's sign bits from spilling into the width half.
                val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                size.value = PackedSize(packed)
            }
            Unit
        }

        6 -> {
            val shape = first as OutlineShape
            val color = second as ColorSource
            val cache = arg as DrawCacheScope
            // The outline is built once per cache pass from the current size and layout direction;
            // the draw callback below reuses it.
            val outline = shape.createOutline(cache.params.size(), cache.params.layoutDirection, cache)
            // A kind 7 instance captures the finished outline and the colour source, so drawing
            // does not rebuild the shape.
            val draw = BookingDispatchLambda(7, outline, color)
            cache.onDraw(DrawLambda(draw, 4))
        }

        7 -> {
            val outline = first as ShapeOutline
            val color = second as ColorSource
            ShapeOutline.draw(arg as DrawingScope, outline, color.current(), 60)
            Unit
        }

        8 -> {
            val viewModel = first as MailListViewModel
            val navController = second as NavHostController
            val list = arg as LazyScope
            list.item(content = ComposableLambda(ViewModelContent(viewModel, 16), true, -508713520))
            val mails = viewModel.mails.value as List<*>
            list.items(
                mails.size,
                ListItemGetter(26, mails),
                ComposableLambda(NavItemContent(mails, navController, 1), true, 802480018)
            )
            list.item(content = MailListComponents.footer)
            Unit
        }

        9 -> {
            val destination = first as Destination
            val controller = (second as NavHostController).core
            val options = arg as NavOptionsBuilder
            val builder = options.builder
            // Clears both enter and exit animation ids on the builder for this navigation.
            builder.enterAnim = 0
            builder.exitAnim = 0
            // Pop-up options are set only when the target is a NavGraph; plain destinations keep
            // whatever options the builder already had.
            if (destination is NavGraph) {
                // Pop up to the start destination unless the current destination's parent
                // already lies in the target's hierarchy.
                val iterator = DestinationHierarchy.of(destination).iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        // The pop target is the last element of the sequence seeded with the
                        // controller's graph and stepped by SharedLambda(22).
                        val start = generateSequence<Any>(controller.graph(), SharedLambda(22)).last() as Destination
                        options.popUpToId = start.info.id
                        options.inclusive = false
                        val popUpTo = PopUpToBuilder()
                        popUpTo.saveState = true
                        // Inclusive is set to false, then overwritten with PopUpToBuilder's value;
                        // saveState is taken as true from that builder.
                        options.inclusive = popUpTo.inclusive
                        options.saveState = popUpTo.saveState
                        break
                    }
                    val ancestor = iterator.next()
                    val current = controller.currentDestination()
                    // Finding the current destination's parent among the target's ancestors stops
                    // the loop before any pop-up option is set.
                    if (ancestor == current?.parent) {
                        break
                    }
                }
            }
            Unit
        }

        10 -> {
            val onOpen = first as (Any?) -> Any?
            val item = second as MailAttachmentItem
            // The string argument is cast but not used; the captured attachment item is what gets
            // opened.
            arg as String
            onOpen.invoke(item)
            Unit
        }

        11 -> {
            val navController = second as NavHostController
            val viewModel = first as AttachmentViewModel
            val file = arg as MailAttachmentItem
            val fileUrl = file.fileUrl
            val fileName = file.fileName
            // Images and videos open in the media web view. Every other file type becomes a link
            // value that the view model opens in its own scope.
            if (!MediaTypes.isImage(fileUrl) && !MediaTypes.isVideo(fileUrl)) {
                val value = LinkValue(fileUrl, fileName)
                viewModel.viewModelScope.launch {
                    viewModel.openLink(value)
                }
            } else {
                // The media route gets an empty first argument and the file URL as its second.
                navController.navigate(RootRoute.MediaWebView("", fileUrl))
            }
            Unit
        }

        12 -> {
            val isEnabled = first as () -> Any?
            val scope = second as CoroutineScope
            val url = arg as String?
            var trusted = false
            // When the enabled check returns false, nothing happens at all, whatever the URL.
            if (isEnabled.invoke() as Boolean) {
                if (url != null) {
                    // Null or blank URLs leave the match flag false, and the launch is skipped.
                    val candidate = if (!url.isBlank()) url else null
                    if (candidate != null) {
                        val parsed = UrlParser.parse(candidate)
                        if (parsed != null) {
                            // The host is lowercased with Locale.ROOT before lookup, so
                            // "Example.COM" and "example.com" match the same entry regardless of
                            // device locale.
                            val host = parsed.hostInfo.host.lowercase(Locale.ROOT)
                            trusted = TrustedHosts.hosts.contains(host)
                        }
                    }
                }
                // The URL is handled only when its parsed host appears in TrustedHosts.hosts;
                // unparsable URLs are dropped.
                if (trusted) {
                    scope.launch {
                        handleTrustedUrl(url)
                    }
                }
            }
            Unit
        }

        13 -> {
            val scope = first as CoroutineScope
            val navController = second as NavHostController
            // The string argument is ignored; any value, including null, pops the back stack once
            // inside the coroutine.
            arg as String?
            scope.launch {
                navController.popBackStack()
            }
            Unit
        }

        14 -> {
            val spanProvider = first as GridSpanProvider
            val lineProvider = second as GridLineProvider
            // Fetches the line's first item index and the span of each item in it.
            val line = spanProvider.lineConfiguration(arg as Int)
            var itemIndex = line.firstItemIndex
            val spans = line.spans
            val result = ArrayList<Any?>(spans.size)
            val count = spans.size
            // Items are laid out left to right, each starting where the previous one's span ended.
            // Spans [2, 1] with first index 5 give (5, slots 0–1) and (6, slot 2).
            var startSlot = 0
            for (i in 0 until count) {
                val span = (spans[i] as ItemSpan).packedValue.toInt()
                val index = itemIndex
                val constraints = lineProvider.childConstraints(startSlot, span)
                result.add(Pair(index, PackedConstraints(constraints)))
                itemIndex++
                startSlot += span
            }
            result
        }

        15 -> {
            val lineProvider = first as GridLineProvider
            val itemProvider = second as GridItemProvider
            val index = arg as Int
            val spanProvider = lineProvider.spanProvider
            val span = spanProvider.spanOf(index)
            // A single item is measured alone, so it starts at slot 0 and takes its own span's
            // constraints.
            val constraints = lineProvider.childConstraints(0, span)
            itemProvider.measuredItem(index, 0, span, itemProvider.spacing, constraints)
        }

        16 -> {
            val recorder = first as CompositionRecorder
            val observer = second as ReadObserver?
            recorder.recordRead(arg)
            observer?.onRead(arg)
            Unit
        }

        17 -> {
            val recomposer = first as RecomposerCore
            val cause = second as Throwable?
            val error = arg as Throwable?
            synchronized(recomposer.stateLock) {
                // The close cause and ShutDown state are written together under the recomposer's
                // state lock, so readers holding that lock never see one without the other.
                if (cause != null) {
                    if (error != null) {
                        // A CancellationException is not added as suppressed; any other error is
                        // attached to the cause. When the cause is null, the error is dropped and
                        // closeCause becomes null.
                        val suppressed = if (error is CancellationException) null else error
                        if (suppressed != null) {
                            cause.addSuppressed(suppressed)
                        }
                    }
                }
                recomposer.closeCause = cause
                recomposer.state.value = RecomposerStatus.ShutDown
            }
            Unit
        }

        18 -> {
            val state = first as ObservableValue
            val entry = second as NavEntryHandle
            arg as EffectScope
            // Returns a disposer that captures the state and the entry; the cleanup runs when the
            // effect leaves.
            EffectDisposer(9, state, entry)
        }

        19 -> {
            val navController = second as NavHostController
            val owner = first as LifecycleOwner
            arg as EffectScope
            val core = navController.core
            val observer = core.lifecycleObserver
            // The shared lifecycle observer is moved from the previous owner to the new one. When
            // the owner is unchanged, nothing is re-registered.
            if (owner != core.lifecycleOwner) {
                core.lifecycleOwner?.lifecycle?.removeObserver(observer)
                core.lifecycleOwner = owner
                owner.lifecycle.addObserver(observer)
            }
            // The returned disposable does nothing, so the observer stays on the owner after this
            // effect leaves.
            NoOpDisposable()
        }

        20 -> WebViewJsBridge.dispatchResult(first as WebViewJsBridge, second as JsMessage, arg as String)

        21 -> {
            val result = first as CarbonReductionResult?
            val progress = second as MutableObservableValue
            arg as Float
            // The Float argument is ignored. A 30.0 percent reduction sets progress to 0.7, and a
            // null result sets it to 1.0.
            progress.value = 1 - (result?.totalReductionPercentage ?: 0.0) / 100
            Unit
        }

        22 -> {
            val dialogQueue = first as DialogQueue?
            val onDismiss = second as () -> Any?
            val lottery = arg as Lottery
            // When there is no dialog queue, the lottery is dropped without showing anything.
            if (dialogQueue != null) {
                val content = LotteryContent(20, onDismiss, lottery)
                dialogQueue.enqueue(DialogEntry(ComposableLambda(content, true, -675906937)))
            }
            Unit
        }

        23 -> {
            val holder = first as RestorableStateHolder
            val key = second
            arg as EffectScope
            // The key is registered as soon as the effect starts; the returned disposer captures
            // the holder and key for its later cleanup.
            holder.registry.register(key)
            EffectDisposer(10, holder, key)
        }

        24 -> {
            val registry = first as SaveableRegistry
            val owner = second as RegistryOwner
            val restored = arg as Map<*, *>
            // Builds a new holder from the registry, the restored map and the owner on every call;
            // nothing is cached here.
            RestorableStateHolder(registry, restored, owner)
        }

        25 -> {
            val resolver = first as FontFamilyResolver
            val request = second as TypefaceRequest
            arg as (Any?) -> Any?
            val loadFunction = resolver.loadFunction
            val family = request.family
            val weight = request.weight
            var result: Any?
            if (family !is FontListFamily) {
                result = null
            } else {
                // Any entry of the font list fails the cast to the matched font type.
                var fonts: ArrayList<*> = family.fonts
                var matched = ArrayList<Any?>(fonts.size)
                if (fonts.size > 0) {
                    fonts[0]!!
                    throw ClassCastException()
                }
                if (matched.isEmpty()) {
                    val styleMatches = ArrayList<Any?>(fonts.size)
                    if (fonts.size > 0) {
                        fonts[0]!!
                        throw ClassCastException()
                    }
                    if (!styleMatches.isEmpty()) {
                        fonts = styleMatches
                    }
                    if (weight.compareTo(FontWeightValue.RangeStart) < 0) {
                        if (fonts.size > 0) {
                            fonts[0]!!
                            throw ClassCastException()
                        }
                        matched = ArrayList(fonts.size)
                        if (fonts.size > 0) {
                            fonts[0]!!
                            throw ClassCastException()
                        }
                    } else if (weight.compareTo(FontWeightValue.RangeEnd) > 0) {
                        if (fonts.size > 0) {
                            fonts[0]!!
                            throw ClassCastException()
                        }
                        matched = ArrayList(fonts.size)
                        if (fonts.size > 0) {
                            fonts[0]!!
                            throw ClassCastException()
                        }
                    } else {
                        if (fonts.size > 0) {
                            fonts[0]!!
                            throw ClassCastException()
                        }
                        matched = ArrayList(fonts.size)
                        if (fonts.size > 0) {
                            fonts[0]!!
                            throw ClassCastException()
                        }
                        if (matched.isEmpty()) {
                            if (fonts.size > 0) {
                                fonts[0]!!
                                throw ClassCastException()
                            }
                            matched = ArrayList(fonts.size)
                            if (fonts.size > 0) {
                                fonts[0]!!
                                throw ClassCastException()
                            }
                        }
                    }
                }
                if (matched.size > 0) {
                    matched[0]!!
                    throw ClassCastException()
                }
                // When matching finishes, the result comes from the resolver's load function
                // applied to the whole request.
                result = TypefaceResult(loadFunction.invoke(request))
            }
            if (result == null) {
                // The platform fallback uses the current platform typeface source, read at the
                // moment of resolution.
                val platform = resolver.platformRef.value as PlatformTypefaces
                val style = request.style
                var loaded: Any? = null
                run resolve@{
                    val typeface: Typeface?
                    if (family != null && family !is DefaultFontFamily) {
                        if (family is GenericFontFamily) {
                            typeface = platform.createNamed(family, weight, style)
                        } else {
                            // Any family that is not default, generic or loaded leaves `loaded`
                            // null and ends in the exception below. A loaded family whose holder
                            // is null still yields a result wrapping null.
                            if (family !is LoadedFontFamily) {
                                return@resolve
                            }
                            typeface = family.holder.value as Typeface?
                        }
                    } else {
                        typeface = platform.createDefault(weight, style)
                    }
                    loaded = TypefaceResult(typeface)
                }
                // The exception is thrown only when no branch produced a result; the platform
                // lookup's own return value is not checked here.
                if (loaded == null) {
                    throw IllegalStateException("Could not load font")
                }
                result = loaded
            }
            result
        }

        26 -> {
            val cache = first as FontCache
            val request = second as TypefaceRequest
            val result = arg as TypefaceResult
            synchronized(cache.lock as SyncLock) {
                // Cacheable results replace the entry for this request, while non-cacheable ones
                // evict it, so a stale cached typeface is not served later.
                if (result.cacheable) {
                    (cache.entries as BoundedCache).put(request, result) as TypefaceResult?
                } else {
                    (cache.entries as BoundedCache).remove(request) as TypefaceResult?
                }
            }
            Unit
        }

        27 -> {
            val viewModel = first as ShopViewModel
            val navController = second as NavHostController
            val grid = arg as GridScope
            val products = viewModel.products.value as List<*>
            grid.items(
                products.size,
                ListItemGetter(29, products),
                ComposableLambda(NavItemContent(products, navController, 2), true, -1117249557)
            )
            // Product cells come first and the footer last, with the footer's span set by
            // SpanLambda(19).
            grid.item(span = SpanLambda(19), content = ShopComposables.footer)
            Unit
        }

        28 -> {
            val owner = first as LifecycleOwner
            val onEvent = second as (Any?, Any?) -> Any?
            arg as EffectScope
            // The event callback is wrapped in an observer and added as soon as the effect starts;
            // the disposer captures the owner and that same observer.
            val observer = LifecycleObserverLambda(onEvent, 1)
            owner.lifecycle.addObserver(observer)
            // The disposer keeps both the owner and the observer instance, so later cleanup acts
            // on the same object that was added here.
            EffectDisposer(11, owner, observer)
        }

        else -> {
            // Default branch for every kind not matched above.
            val state: ObservableValue = first as MutableObservableValue
            val list = second as ArrayList<*>
            val scope = arg as ApplyScope
            val action = MailLambda(2, list)
            // The applying flag is set before the mail action runs on the scope and reset after it
            // returns; the state value is then read, and the result is discarded.
            scope.applying = true
            action.invoke(scope)
            scope.applying = false
            state.value
            Unit
        }
    }
}
