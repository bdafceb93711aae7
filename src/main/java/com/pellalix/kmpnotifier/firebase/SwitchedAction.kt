/*
 * Bundles many small, unrelated actions behind one no-argument function object. A SwitchedAction
 * pairs a payload with a case number, and invoke casts the payload to the type that case expects,
 * then runs that case. Cases include launching coroutines in view model scopes, updating node
 * fields, listing class-path roots, sizing a memory cache, building a polymorphic serial
 * descriptor, and decoding a bitmap with sampling, scaling and EXIF orientation. No state is
 * shared between cases: each one reads and writes only its own payload and what that payload
 * reaches.
 */
package com.pellalix.kmpnotifier.firebase

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.geometry.Offset
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import app.actions.BuilderAction
import app.async.PendingValue
import app.billing.JalmeZaViewModel
import app.cache.SessionTimer
import app.coroutines.SuspendWorker
import app.decoder.BitmapPaints
import app.decoder.DecodeSource
import app.decoder.DecodedBitmap
import app.decoder.ErrorCapturingSource
import app.decoder.OrientationInfo
import app.decoder.OrientationInputStream
import app.decoder.StreamBitmapDecoder
import app.decoding.BitmapKeys
import app.decoding.SizeKeys
import app.deposit.DDPayDialogEffect
import app.descriptors.BaseClassDescriptor
import app.descriptors.BuiltDescriptor
import app.dispatch2.InputConnectionFactory
import app.dispatch2.InputMethodHolder
import app.dispatch2.InputServiceProvider
import app.jalmeza.JalmeZaViewModel as JalmeZaState
import app.flow.StateAdapters
import app.flow.ValueProber
import app.hashing.descriptorHashCode
import app.images.ImageSupport
import app.io.Buffers
import app.files.FilePath
import app.io.SourceInputStream
import app.io.WeakValueCache
import app.lambda.ArcadeElementLambda
import app.loader.ContextHolder
import app.nodes.invalidateDraw
import app.nodes.invalidateMeasurement
import app.nodes.invalidatePlacement
import app.nodes.readLocal
import app.payment.ui.InteractionMode
import app.payment.ui.PaymentMagnifierView
import app.pointer.CachingModifierNode
import app.pointer.CachingNode
import app.push2.PushIdSubmitter
import app.push2.PushViewModel
import app.render.EdgeEffectFactory
import app.render.LocalOverscrollConfig
import app.render.PregnancyCompanion
import app.render.openUrl
import app.render.shareText
import app.resources.ClassLoaderFileSystem
import app.resources.ZipArchives
import app.runtime.ResourceProvider2
import app.runtime.StateCell
import app.search2.SearchViewModel
import app.serial.SerialModule
import app.session.StateHolderViewModel
import app.sizing.PrecisionMode
import app.sizing.ScaleMode
import app.support.PairMapping
import app.support.SelectionResult
import app.support.TargetSizes
import app.units.ScreenDensity
import app.widgets.IndexedPredicate
import app.widgets.ProgressNode
import app.widgets.WidgetValues
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import tw.gov.dordador.imc.newtaipay.model.PushData

/**
 * Runs one of several small actions on [payload], chosen by [caseIndex].
 */
class SwitchedAction(
    @JvmField val payload: Any,
    @JvmField val caseIndex: Int,
) : () -> Any? {
    /**
     * Each branch casts the payload to its own type, so a payload that does not match its case
     * index throws ClassCastException. Branches run only for their side effects return Unit, cases
     * 28 and else return true, and any index not matched above, including a negative one, falls
     * into the else branch.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> MyFirebaseMessagingService.lazyValue(payload as MyFirebaseMessagingService)
        1 -> {
            val viewModel = payload as StateHolderViewModel
            viewModel.viewModelScope.launch(block = SuspendWorker(viewModel, null, 3))
            Unit
        }
        2 -> WidgetValues.from((payload as PendingValue).current())
        3 -> {
            val node = payload as ProgressNode
            val source = node.source
            // With no source attached, the stored value resets to 0 instead of keeping a stale
            // reading.
            node.lastValue = if (source != null) source.progress.value.toLong() else 0L
            Unit
        }
        4 -> {
            val fileSystem = payload as ClassLoaderFileSystem
            val classLoader = fileSystem.classLoader
            val systemFileSystem = fileSystem.systemFileSystem
            // Plain directories on the class path
            val dirRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") {
                    null
                } else {
                    Pair(systemFileSystem, FilePath.of(File(url.toURI()).toString()))
                }
            }
            // Jar files, found through their manifests ("jar:file:...!/META-INF/MANIFEST.MF")
            val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val urlString = url.toString()
                // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" the separator is the "!", and
                // substring(4, separatorIndex) removes "jar:", leaving "file:/a/b.jar" for
                // URI.create.
                val separatorIndex = if (urlString.startsWith("jar:file:")) urlString.indexOf("!") else -1
                if (separatorIndex != -1) {
                    val zipPath = FilePath.of(File(URI.create(urlString.substring(4, separatorIndex))).toString())
                    // Each jar is opened as a zip file system and paired with the shared root
                    // path, so lookups start at the top of the archive.
                    Pair(ZipArchives.open(zipPath, systemFileSystem, IndexedPredicate(17)), ClassLoaderFileSystem.rootPath)
                } else {
                    null
                }
            }
            // Jar roots come before directory roots in the result, so any search that walks the
            // list in order checks archives first.
            jarRoots + dirRoots
        }
        5 -> PairMapping.toValue(payload as Pair<*, *>)
        6 -> {
            val context = (payload as ContextHolder).context
            // The cache gets 20% of the app memory class, or 15% on low-RAM devices; if the
            // ActivityManager lookup fails, the exception is swallowed and the default stays.
            var percent = 0.2
            try {
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                if (activityManager.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (e: Exception) {
            }
            require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
            val weakCache = WeakValueCache(4)
            var memoryClassMb = 256
            try {
                val activityManager = context.getSystemService(ActivityManager::class.java)!!
                // Apps that request a large heap are sized by largeMemoryClass; if the lookup
                // fails, the default of 256 MB is kept.
                memoryClassMb = if (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0) {
                    activityManager.largeMemoryClass
                } else {
                    activityManager.memoryClass
                }
            } catch (e: Exception) {
            }
            // Megabytes become bytes before the percentage is applied: 256 MB at 0.2 gives 0.2 ×
            // 268435456 = 53687091 bytes after truncation.
            val strongCache = SessionTimer.Cache((percent * (memoryClassMb * 1048576L)).toLong(), weakCache)
            SessionTimer(strongCache, weakCache)
        }
        7 -> {
            val serializer = payload as SerialModule
            // The descriptor is built under the standard polymorphic serial name with OPEN kind,
            // then wrapped with the module's base class.
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                builder = BuilderAction(serializer, 22),
            )
            BaseClassDescriptor(descriptor, serializer.baseClass)
        }
        8 -> {
            val node = payload as PregnancyCompanion
            // The overscroll settings come from the composition local; when none are provided,
            // both the stored settings and the factory become null.
            val settings = readLocal(node, LocalOverscrollConfig)
            node.overscrollSettings = settings
            node.overscrollFactory = if (settings != null) {
                EdgeEffectFactory(settings.context, settings.density, settings.color, settings.padding)
            } else {
                null
            }
            Unit
        }
        9 -> {
            openUrl((payload as DDPayDialogEffect).url)
            Unit
        }
        10 -> {
            // The pending selection callback runs at most once, because it is cleared right after
            // being invoked.
            with(payload as SearchViewModel) { selected.value?.invoke(); selected.value = null }
            Unit
        }
        11 -> (payload as InputServiceProvider).provide()
        12 -> (payload as InputMethodHolder).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        13 -> with(payload as InputConnectionFactory) { BaseInputConnection(hostView, false) }
        // A missing item list yields an empty map, and items with a null name share the "" key;
        // with duplicate keys, the last item wins.
        14 -> (payload as ArcadeElementLambda).items.orEmpty().associateBy { it.name.orEmpty() }
        15 -> {
            val descriptor = payload as BuiltDescriptor
            descriptorHashCode(descriptor, descriptor.typeParameterDescriptors)
        }
        16 -> {
            with(payload as JalmeZaState) { isRent.value = true }
            Unit
        }
        17 -> {
            shareText((payload as PushData).content)
            Unit
        }
        18 -> {
            val viewModel = payload as PushViewModel
            viewModel.viewModelScope.launch(block = PushIdSubmitter(viewModel, null))
            Unit
        }
        // The payload is returned unchanged after the cast.
        19 -> (payload as VerifyViewModelAccess).let { it }
        20 -> with(payload as PaymentMagnifierView) {
            // An offset is computed only when the view is enabled or in touch mode; otherwise
            // Offset.Unspecified tells callers there is no position.
            if (enabled || paymentParams.mode.value == InteractionMode.Touch) {
                SelectionResult.compute(paymentInfo, paymentParams, paymentMode, paymentSize.value)
            } else {
                Offset.Unspecified
            }
        }
        21 -> {
            val decoder = payload as StreamBitmapDecoder
            val options = BitmapFactory.Options()
            val decodeOptions = decoder.options
            // The capturing source records read errors from the underlying source, and they are
            // rethrown after each decoding step, so an I/O failure surfaces as that exception
            // instead of as empty bounds or a null bitmap.
            val capturingSource = ErrorCapturingSource((decoder.source as DecodeSource).source())
            val bufferedSource = Buffers.buffer(capturingSource)
            // First pass only reads the image bounds and mime type
            options.inJustDecodeBounds = true
            // peek reads ahead without consuming the buffered source, so the same bytes are still
            // available for the EXIF read and the final decode.
            BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
            capturingSource.exception?.let { throw it }
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            // EXIF orientation is read only for JPEG, WebP, HEIC and HEIF; every other type is
            // treated as unrotated and unflipped.
            val orientation = if (mimeType != null && (mimeType == "image/jpeg" ||
                    mimeType == "image/webp" || mimeType == "image/heic" ||
                    mimeType == "image/heif")
            ) {
                val exif = ExifInterface(OrientationInputStream(SourceInputStream(bufferedSource.peek(), 1)))
                val orientationTag = exif.getAttributeInt("Orientation", 1)
                // Under the EXIF orientation values, 2, 4, 5 and 7 are mirrored variants, and the
                // rotation mapping below turns, for example, tag 7 into a flip plus 90 degrees.
                val isFlipped = orientationTag == 2 || orientationTag == 7 || orientationTag == 4 || orientationTag == 5
                val rotationDegrees = when (exif.getAttributeInt("Orientation", 1)) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                OrientationInfo(isFlipped, rotationDegrees)
            } else {
                OrientationInfo.NONE
            }
            val rotationDegrees = orientation.rotationDegrees
            val isFlipped = orientation.isFlipped
            capturingSource.exception?.let { throw it }
            options.inMutable = false
            val colorSpace = ImageSupport.option(decodeOptions, BitmapKeys.colorSpace)
            val context = decodeOptions.context
            if (colorSpace != null) {
                options.inPreferredColorSpace = ImageSupport.option(decodeOptions, BitmapKeys.colorSpace)
            }
            options.inPremultiplied = ImageSupport.option(decodeOptions, BitmapKeys.premultipliedAlpha)
            var config = ImageSupport.option(decodeOptions, BitmapKeys.bitmapConfig)
            // The bitmap is later redrawn through a software Canvas for the flip or rotation, and
            // a HARDWARE bitmap cannot be drawn there, so ARGB_8888 replaces a HARDWARE or absent
            // config.
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is used only for JPEG, which has no alpha channel, so dropping alpha loses
            // nothing.
            if (ImageSupport.option(decodeOptions, BitmapKeys.allowRgb565) &&
                config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            // A source that decodes natively as RGBA_F16 keeps that wide-gamut config unless
            // HARDWARE was requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // Sizes are measured in the displayed orientation: a 4000×3000 image rotated 90
                // degrees is treated as 3000×4000.
                val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                val size = decodeOptions.size
                val scale = decodeOptions.scale
                val packedSize = TargetSizes.compute(
                    srcWidth, srcHeight, size, scale,
                    ImageSupport.option(decodeOptions, SizeKeys.maxSize),
                )
                // TargetSizes.compute packs the target width into the high 32 bits and the height
                // into the low 32 bits.
                val dstWidth = (packedSize shr 32).toInt()
                val dstHeight = (packedSize and 0xffffffffL).toInt()
                // Sample sizes are powers of two no larger than the source-to-target ratio:
                // 3000/1000 = 3 gives 2, and 4000/1000 = 4 gives 4; FIT takes the larger (4),
                // while FILL takes the smaller (2).
                val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (scale) {
                    ScaleMode.FILL -> min(widthSampleSize, heightSampleSize)
                    ScaleMode.FIT -> max(widthSampleSize, heightSampleSize)
                }
                // When the target is larger than the source, the integer ratio is 0 and
                // highestOneBit returns 0, so the sample size is raised to 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sampled = sampleSize.toDouble()
                // The remaining scale is measured against the sampled size: 3000×4000 at sample 4
                // is 750×1000, and a 1000×1000 target gives 1.333 and 1.0, so FIT picks 1.0 and no
                // further scaling is done.
                val widthScale = dstWidth / (srcWidth / sampled)
                val heightScale = dstHeight / (srcHeight / sampled)
                var scaleFactor = when (scale) {
                    ScaleMode.FILL -> max(widthScale, heightScale)
                    ScaleMode.FIT -> min(widthScale, heightScale)
                }
                // INEXACT precision never enlarges beyond the sampled size; only downscaling is
                // kept.
                if (decodeOptions.precision == PrecisionMode.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isUnscaled = scaleFactor == 1.0
                options.inScaled = !isUnscaled
                if (!isUnscaled) {
                    // Scaling is expressed through the density ratio
                    if (scaleFactor > 1.0) {
                        // BitmapFactory scales by inTargetDensity / inDensity, and pinning one
                        // side at Int.MAX_VALUE keeps the ratio as precise as an Int allows; a
                        // 0.667 factor sets the target density to about two thirds of the maximum.
                        options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                // Zero or negative bounds mean the size is unknown, so the image is decoded at
                // full size without scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }
            // use closes the buffered source after this final, consuming decode.
            var bitmap = bufferedSource.use {
                BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
            }
            capturingSource.exception?.let { throw it }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // The bitmap's density is set to the display's density, so the drawable does not
            // rescale it again for screen density.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                // The flip is applied before the rotation, both about the bitmap centre, matching
                // how the EXIF tags combine a mirror with a turn.
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                // Rotation about the centre can move the content off the origin: a 750×1000 bitmap
                // rotated 90 degrees maps to left −125, top 125, so translating by (125, −125)
                // brings it back to (0, 0).
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                // For 90 and 270 degrees the output swaps width and height; a config the bitmap
                // does not report falls back to ARGB_8888.
                val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                // The decoded bitmap is recycled once it has been copied into the transformed one,
                // so only one bitmap of the image stays alive.
                bitmap.recycle()
                bitmap = transformed
            }
            val image = ImageSupport.wrap(BitmapDrawable(context.resources, bitmap))
            // The flag is true whenever sampling or density scaling changed the decoded size from
            // the source size.
            DecodedBitmap(image, options.inSampleSize > 1 || options.inScaled)
        }
        22 -> (payload as Array<*>).iterator()
        23 -> with(payload as Iterable<*>) { iterator() }
        24 -> {
            val viewModel = payload as JalmeZaViewModel
            viewModel.viewModelScope.launch(block = SuspendWorker(viewModel, null, 22))
            Unit
        }
        25 -> (payload as ScreenDensity).toPixels(125)
        26 -> StateAdapters.toState((payload as ValueProber).probe()) as StateCell
        27 -> (payload as ResourceProvider2).value
        28 -> {
            val node = payload as CachingNode
            // Clearing the cached result and then invalidating measurement, placement and drawing
            // makes the node recompute everything on the next pass; the true return marks the
            // request as handled.
            node.cachedResult = null
            invalidateMeasurement(node)
            invalidatePlacement(node)
            invalidateDraw(node)
            true
        }
        else -> {
            val node = payload as CachingModifierNode
            // Same reset as case 28, applied to the modifier node variant; any unmatched case
            // index reaches here, so its payload must be a CachingModifierNode.
            node.cachedResult = null
            invalidateMeasurement(node)
            invalidatePlacement(node)
            invalidateDraw(node)
            true
        }
    }
}
