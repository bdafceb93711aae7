/*
 * Bundles many unrelated zero-argument actions into one Function0: the kind given at construction
 * picks a branch of invoke, which casts target to the type that branch expects. It then either
 * runs a side effect and returns Unit or computes and returns a value. Apart from the two
 * constructor values no state is kept, so an instance always runs the same branch. The largest
 * branch decodes an SVG: it parses the source, derives an intrinsic size, fits that into the
 * requested size, makes the root fill it, applies optional CSS and can rasterize to a bitmap. Any
 * kind outside 0 to 25 starts a request on a RequestViewModel.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.bookmark3.BookmarkViewModel
import com.sytenix.mapping.view.GraphicsOverlay
import content.ContentEntry
import content.ContentSource
import decode.DecodeResult
import dimension.ImageSize
import dimension.Scale
import app.dispatch5.DispatchHolder
import donation.DonateUnitSearch
import entries.PayloadHolder
import geometry.Size
import healthconnect.HealthConnectClient
import healthconnectimpl.HealthConnectClientImpl
import healthconnectimpl.HealthConnectClientUpsideDownImpl
import image.BitmapImage
import image.Image
import image.ImageExtras
import jobs.ViewModelJob
import kotlinx.coroutines.launch
import app.lambda2.ActivityLauncher
import layers.LayerSource
import lifecycleaware.LifecycleAwareObserver
import lifecycleaware.LifecycleAwareView
import measure.SizeAwareNode
import parser.LiteralParser
import parser.SpanParser
import app.profile2.ProfileViewModel
import provided.ProvidedValue
import rendering.LayerFactory
import rendering.OffsetLayer
import request.ImageOptionKeys
import requests.RequestStep
import requests.RequestViewModel
import saveable.BundleSaveHolder
import saveable.SaveableHolder
import scan.ScanViewModel
import section.SectionViewModel
import session.ContextState
import sources.TextEntry
import svg.SessionHost
import svg.SvgBox
import svg.SvgElement
import svg.SvgLength
import svg.SvgParser
import svg.SvgReader
import svg.SvgRootElement
import svgdecoder.SvgDecoder
import svgdecoder.SvgImage
import svgdecoder.SvgOptionKeys
import svgdecoder.ViewBounds
import svgdoc.SvgDocument
import tasks.ResultCallback
import tasks.ViewModelTask
import timing.TimeSource
import timing.TimeValue
import toggle.ToggleNode
import tw.gov.dordador.imc.newtaipay.MainApplication
import util.DecodeSizes
import util.Interpolation
import util.Requests
import viewer.ViewerLayout
import viewer.ViewerModel
import viewer.ViewerNode
import work.ScopedWork
import kotlin.math.roundToInt

/**
 * No-argument action; [kind] selects what is done with [target] and what is returned
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {
    /**
     * Every branch casts target to its own expected type, so pairing a kind with a target of
     * another type throws ClassCastException; the cast in kind 0 checks only the erased
     * ActivityLauncher type, not its Array<String> argument.
     */
    override fun invoke(): Any? {
        return when(kind){
            0-> {
                @Suppress("UNCHECKED_CAST")
                (target as ActivityLauncher<Array<String>>).launch(arrayOf<String>("*/*"))
                Unit
            }
            1-> {
                val node = target as ToggleNode
                // Passes the inverse of the current state, e.g. false when checked is true; this
                // branch does not assign checked itself.
                node.onCheckedChange.invoke(!node.checked)
                Unit
            }
            2-> {
                val decoder = target as SvgDecoder
                val renderToBitmap = decoder.renderToBitmap
                val options = decoder.options
                // use closes the source once parse returns or throws, so the document must be
                // fully read inside this call.
                val result = decoder.source.source().use { decoder.parser.parse(it) }
                val svg = result.document as SvgDocument
                // A missing root element fails the whole decode with IllegalArgumentException; the
                // same check repeats before each later root access.
                val root: SvgElement = svg.rootElement as SvgRootElement?
                    ?: throw IllegalArgumentException("SVG document is empty")
                val box = root.viewBox
                val viewBox: RectF? = if (box == null) null else {
                    RectF(box.minX, box.minY, box.maxX(), box.maxY())
                }
                val bounds = if (viewBox != null) {
                    ViewBounds(viewBox.left, viewBox.top, viewBox.right, viewBox.bottom)
                } else null
                var svgWidth: Float
                var svgHeight: Float
                // With useViewBoundsAsIntrinsicSize and a viewBox, the intrinsic size is the
                // viewBox extent, e.g. viewBox 0 0 24 24 gives 24 x 24; otherwise it comes from
                // the document box.
                if (decoder.useViewBoundsAsIntrinsicSize && bounds != null) {
                    svgWidth = bounds.right - bounds.left
                    svgHeight = bounds.bottom - bounds.top
                } else {
                    if (svg.rootElement as SvgRootElement? == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    svgWidth = svg.documentBox().width
                    if (svg.rootElement as SvgRootElement? == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    svgHeight = svg.documentBox().height
                }
                val scale = options.scale
                // Captured before density scaling, so a viewBox added below spans the document's
                // own units rather than device pixels.
                val intrinsicWidth = svgWidth
                val intrinsicHeight = svgHeight
                // Only ORIGINAL size is scaled by density, e.g. 24 x 24 at density 2 becomes 48 x
                // 48; a non-positive dimension is left alone so it falls back to 512 below.
                if (options.size == ImageSize.ORIGINAL) {
                    val density = decoder.density.invoke(options.context)
                    if (svgWidth > 0.0f) {
                        svgWidth *= density
                    }
                    if (svgHeight > 0.0f) {
                        svgHeight *= density
                    }
                }
                // Width and height come back packed into one Long
                val dstSize = DecodeSizes.computeDstSize(
                    if (svgWidth > 0.0f) svgWidth.roundToInt() else 512,
                    if (svgHeight > 0.0f) svgHeight.roundToInt() else 512,
                    options.size, scale,
                    ImageExtras.get(options, ImageOptionKeys.maxSize) as ImageSize?
                )
                // The high 32 bits hold the width and the low 32 bits the height.
                var bitmapWidth = (dstSize shr 32).toInt()
                var bitmapHeight = (dstSize and 0xffffffffL).toInt()
                // Re-fits the intrinsic aspect ratio into the target: FILL takes the larger ratio,
                // FIT the smaller. E.g. 48 x 48 into a 100 x 50 target gives ratios 2.083 and
                // 1.042, so FIT yields 50 x 50 and FILL yields 100 x 100; toInt truncates.
                if (svgWidth > 0.0f && svgHeight > 0.0f) {
                    val widthPercent = bitmapWidth / svgWidth
                    val heightPercent = bitmapHeight / svgHeight
                    val multiplier = when (scale) {
                        Scale.FILL -> Math.max(widthPercent, heightPercent)
                        Scale.FIT -> Math.min(widthPercent, heightPercent)
                    }
                    bitmapWidth = (multiplier * svgWidth).toInt()
                    bitmapHeight = (multiplier * svgHeight).toInt()
                    // A root with no viewBox gets one spanning its intrinsic size, so the 100%
                    // width and height set below scale the content instead of cropping it.
                    if (bounds == null) {
                        val element: SvgElement = svg.rootElement as SvgRootElement?
                            ?: throw IllegalArgumentException("SVG document is empty")
                        element.viewBox = SvgBox(0.0f, 0.0f, intrinsicWidth - 0.0f, intrinsicHeight - 0.0f)
                    }
                }
                val widthRoot = svg.rootElement as SvgRootElement?
                    ?: throw IllegalArgumentException("SVG document is empty")
                // Makes the root fill whatever viewport it is drawn into rather than its declared
                // size.
                widthRoot.width = SvgLength.parse("100%")
                val heightRoot = svg.rootElement as SvgRootElement?
                    ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.height = SvgLength.parse("100%")
                // Optional CSS is parsed into a fresh SessionHost's cssRules and replaces the
                // parse result's renderOptions; without CSS, whatever renderOptions the parse left
                // are passed on.
                val css = ImageExtras.get(options, SvgOptionKeys.css) as String?
                if (css != null) {
                    val renderOptions = SessionHost(0)
                    val cssParser = SvgParser(2)
                    val reader = SvgReader(css)
                    reader.init()
                    renderOptions.cssRules = cssParser.parse(reader)
                    result.renderOptions = renderOptions
                }
                val svgImage = SvgImage(svg, result.renderOptions as SessionHost?, bitmapWidth, bitmapHeight)
                var image: Image = svgImage
                // When rasterizing, the vector image is drawn once into an ARGB_8888 bitmap of the
                // fitted size, and that bitmap replaces it; the same flag goes to DecodeResult.
                if (renderToBitmap) {
                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    svgImage.draw(Canvas(bitmap))
                    image = BitmapImage(bitmap)
                }
                DecodeResult(image, renderToBitmap)
            }
            3-> {
                val layout = (target as ViewerNode).layoutProvider.invoke()
                // Falls back to a 1x1 size packed as two float bit patterns
                val size = if (layout != null) layout.contentSize else Size(
                    (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                )
                size
            }
            // Items with a null name are keyed by an empty string, and on duplicate keys the last
            // item wins.
            4-> (target as ViewerModel).document.items.associateBy { it.name ?: "" }
            5-> {
                val layout = target as ViewerLayout
                val range = layout.transition.range
                // Progress is read at call time, so each invoke reflects the current progress.
                Interpolation.lerp(range.start, range.end, layout.progress.value)
            }
            6-> {
                val search = target as DonateUnitSearch
                val query = search.query
                val units = search.units
                // Matching ignores case and surrounding spaces, e.g. query " Ab " matches a unit
                // whose name or code contains "ab"; a blank query returns the full list
                // unfiltered.
                val queryLower = query.value.trim().lowercase()
                if (queryLower.isBlank()) units.value else units.value.filter { unit ->
                    unit.name.lowercase().contains(queryLower) || unit.code.lowercase().contains(queryLower)
                }
            }
            7-> {
                val view = target as LifecycleAwareView
                // Each invoke registers another observer instance on the view's lifecycle.
                view.lifecycle.addObserver(LifecycleAwareObserver(view, 0))
                Unit
            }
            8-> {
                val viewModel = target as SectionViewModel
                // Starts the job in the view model's scope and returns Unit at once; the job ends
                // with that scope.
                viewModel.viewModelScope.launch(block = ViewModelJob(viewModel, null, 29))
                Unit
            }
            9-> {
                val holder = target as DispatchHolder
                val application = holder.application as MainApplication
                // Status 1 and status 2 abort with exceptions; any other status goes on to build a
                // client.
                val status = HealthConnectClient.getSdkStatus(application, "com.google.android.apps.healthdata")
                if (status == 1) {
                    throw UnsupportedOperationException("SDK version too low or running in a profile")
                }
                if (status == 2) {
                    throw IllegalStateException("Service not available")
                }
                // API level 34 and above gets the UpsideDown implementation with only the
                // application; older levels also pass the provider package.
                if (Build.VERSION.SDK_INT >= 34) HealthConnectClientUpsideDownImpl(application)
                else HealthConnectClientImpl(application, "com.google.android.apps.healthdata")
            }
            10-> target as ProvidedValue
            11-> OffsetLayer(target as LayerSource, 0.0f)
            12-> (target as LayerFactory).create()
            // Reads the source on each invoke, so every call wraps a fresh reading.
            13-> TimeValue((target as TimeSource).read())
            14-> {
                (target as GraphicsOverlay).graphics.clear()
                Unit
            }
            15-> {
                val node = target as SizeAwareNode
                val measuredSize = node.measuredSize
                // 0x7FC000007FC00000 is the packed "unspecified" size
                if (measuredSize.value.packedValue != 0x7FC000007FC00000L && !measuredSize.value.isEmpty()) {
                    // Only a specified, non-empty size reaches the resolver; otherwise the branch
                    // returns null.
                    node.resolver.resolve(measuredSize.value.packedValue)
                } else null
            }
            16-> {
                val viewModel = target as ScanViewModel
                // Like kind 8, returns before the launched task has run.
                viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, null, 13))
                Unit
            }
            17-> {
                val viewModel = target as BookmarkViewModel
                viewModel.viewModelScope.launch(block = ScopedWork(viewModel, null, 8))
                Unit
            }
            18-> {
                val viewModel = target as ProfileViewModel
                // Reports whether profile edits differ from the stored profile, starting from true
                // and returning early at the first difference.
                var changed = true
                // A pending update always counts as changed.
                if (viewModel.pendingUpdate.value == null) {
                    // Blank name, birthday, region and locality inputs are skipped, but nickname
                    // and street address are compared even when blank.
                    if (!viewModel.nameInput.value.isBlank()) {
                        if (viewModel.profile?.name != viewModel.nameInput.value) {
                            return changed
                        }
                    }
                    // A nickname mismatch skips every later check and leaves changed true.
                    if (viewModel.profile?.nickname == viewModel.nicknameInput.value) {
                        if (!viewModel.birthdayInput.value.isBlank()) {
                            // Separators are stripped before comparing, e.g. stored "1990-01-02"
                            // and input "1990/01/02" both become "19900102" and count as equal.
                            val birthday = viewModel.profile?.birthday?.replace("-", "")
                            if (birthday != viewModel.birthdayInput.value.replace("/", "")) {
                                return changed
                            }
                        }
                        if (!viewModel.regionInput.value.isBlank()) {
                            if (viewModel.sensitiveInfo.value?.address?.region != viewModel.regionInput.value) {
                                return changed
                            }
                        }
                        if (!viewModel.localityInput.value.isBlank()) {
                            if (viewModel.sensitiveInfo.value?.address?.locality != viewModel.localityInput.value) {
                                return changed
                            }
                        }
                        val streetAddress = viewModel.sensitiveInfo.value?.address?.streetAddress
                        // Only a matching street address after all earlier checks pass yields
                        // false.
                        if (streetAddress == viewModel.streetAddressInput.value) {
                            changed = false
                        }
                    }
                }
                changed
            }
            19-> {
                (target as ContextState).close()
                Unit
            }
            20-> {
                val holder = target as SaveableHolder
                val saver = holder.saver
                // A null value throws IllegalArgumentException instead of being saved.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }
            21-> {
                val provider = target as BundleSaveHolder
                val bundle = bundleOf()
                provider.state.writeTo(bundle)
                // An empty bundle becomes null, so a state that writes nothing returns null.
                bundle.takeUnless { it.isEmpty }
            }
            22-> PayloadHolder((target as ContentEntry).payload)
            23-> {
                val source = target as ContentSource
                // Returns null when the source has no text.
                source.text()?.let { TextEntry(it, source) }
            }
            // Only builds the message; nothing is thrown here.
            24-> "Unexpected end of input: yet to parse " + (target as SpanParser).expected()
            25-> "Unexpected end of input: yet to parse '${(target as LiteralParser).literal}'"
            else-> {
                // Every kind outside 0 to 25 lands here and needs a RequestViewModel target.
                val viewModel = target as RequestViewModel
                Requests.execute(viewModel, viewModel.session.current(), ResultCallback(viewModel, 19), RequestStep(viewModel, null, 0), RequestStep(viewModel, null, 1))
                Unit
            }
        }
    }
}
