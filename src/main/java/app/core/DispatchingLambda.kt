/*
 * Packs many small callbacks into one function class. Each instance holds an integer kind and one
 * captured target, and invoke switches on the kind. Each branch casts the target and the argument
 * to the types it expects and then runs its body. The kind is fixed at construction, either passed
 * in directly or set to 2 or 7 by the two typed constructors. A target or argument of the wrong
 * type therefore shows up only as a ClassCastException when the lambda is first called. Most
 * branches return Unit; kind 21 returns null, and kinds 7, 8, 9, 10, 12, 19, 24, 26, 27 and 28
 * return a computed value.
 */
package app.core

import app.core.e0_2
import app.core.f0_2

import android.graphics.drawable.Drawable

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import c4.g2_2

import com.sytenix.internal.io.LockableStringSerializer
import com.sytenix.internal.io.SerializersKt
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalItemType
import com.sytenix.portal.PortalQueryParameters

import app.render.s1_2

import app.tasks.a2_2
import app.tasks.l1_2
import app.tasks.q1_2
import app.tasks.y1_2

import java.io.ByteArrayInputStream
import java.io.StringReader
import java.util.Collections
import java.util.HashSet
import java.util.Objects

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory

import k3.x0_2

import list.ItemContent
import list.ListDefaults
import list.ListState

import maps.Destination
import maps.MapsLauncher

import navigation.NavigationState

import app.ui5.b2_2
import app.ui5.lg_2
import app.ui5.og_2
import app.ui5.sc_2
import app.ui5.ze_2

import org.w3c.dom.Element
import org.xml.sax.InputSource

import prefs.DailyPreferences

import q2.h1_2

/**
 * One function object that runs one of several lambda bodies, chosen by [kind],
 * on the captured [target].
 */
class DispatchingLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own bodies, and any other value,
     * negative ones included, falls to the final else branch.
     */
    val kind: Int
    /**
     * Receiver for the chosen branch; its runtime type must match the cast in that branch, since
     * it is stored as Any? and checked only on invoke.
     */
    val target: Any?

    constructor(parent: DispatchingLambda, key: af.k_2) {
        kind = 7
        target = parent
    }

    /**
     * General form: the caller pairs a kind with a target of the type that branch casts to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The scope argument is not stored; only the navigation state is kept, so the branch can clear
     * its selected destination.
     */
    constructor(scope: ul.h_2, state: NavigationState) {
        kind = 2
        target = state
    }

    /**
     * Dispatches on kind; the meaning of arg and of the return value differs per branch, so
     * callers must pass the type the chosen branch casts to.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val observer = target as f0_2
                // All reads and writes of the observer's e0_2 state happen under the lock object
                // observer.g, so concurrent invokes record one at a time.
                synchronized(observer.g) {
                    val map: e0_2 = observer.i!!
                    val scope = map.b!!
                    val token = map.d
                    var reads = map.c
                    // The reads collection is created lazily on the first recorded value; it is
                    // stored on the map and registered through map.f.m with the current scope
                    // before use.
                    if (reads == null) {
                        reads = a1.h0_2()
                        map.c = reads
                        map.f.m(scope, reads)
                    }
                    // Records arg against the current token and scope into the reads collection;
                    // map.b must be non-null here or the !! throws.
                    map.c(arg, token, scope, reads)
                }
                return Unit
            }
            1 -> {
                rl.b_2.u(target as ao.e_2, arg as List<*>)
                return Unit
            }
            2 -> {
                val state = target as NavigationState
                val destination = arg as Destination
                val lat = destination.latitude
                val lon = destination.longitude
                // Builds a directions query with the destination's latitude and longitude as
                // decimal text and driving as the travel mode.
                val googleMapsUrl = "https://www.google.com/maps/dir/?api=1&destination=$lat,$lon&travelmode=driving"
                MapsLauncher.openUrl(googleMapsUrl)
                // Clearing the selection after launching lets the UI drop the chosen destination,
                // so the same launch is not triggered again from stale state.
                state.selectedDestination.value = null
                return Unit
            }
            3 -> {
                // Draws the drawable at the origin, filling the scope's current size.
                val drawable = target as Drawable
                val scope = arg as m3.d_2
                val canvas = scope.p0().s()
                // the size is packed as two float bit patterns: width high, height low
                drawable.setBounds(
                    0, 0,
                    Float.fromBits((scope.h() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.h() and 0xffffffffL).toInt()).toInt()
                )
                // The drawable draws on the native canvas obtained from the scope through
                // k3.c_2.a.
                drawable.draw(k3.c_2.a(canvas))
                return Unit
            }
            4 -> {
                (target as nj.l0_2).close()
                return Unit
            }
            5 -> {
                val node = target as c2.b_2
                val it = arg as y1.a_2
                // Calls the node's stored function with the argument and a value resolved for this
                // node from AndroidCompositionLocals_androidKt.b.
                node.m0.invoke(it, c4.p_2.i(node, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            6 -> {
                (arg as Function1<Any?, Any?>).invoke(target as y1.a_2)
                return Unit
            }
            7 -> {
                val callback = target as DispatchingLambda
                val node = arg as g2_2
                // Any node of another type fails this check with an IllegalStateException carrying
                // the message, before the callback runs.
                check(node is c2.a_2) { "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode." }
                callback.invoke(node.k0)
                // Returning true tells the traversal that called this lambda to continue past this
                // node.
                return true
            }
            8 -> {
                // Kinds 8 to 10 only forward to static helpers and return their results unchanged.
                return SerializersKt.a(target as Portal, arg as LockableStringSerializer)
            }
            9 -> {
                return PortalItem.b(target as PortalItem, arg as LockableStringSerializer)
            }
            10 -> {
                return PortalQueryParameters.a(target as PortalQueryParameters, arg as PortalItemType)
            }
            11 -> {
                rl.b_2.u(target as cp.d_2, arg as List<*>)
                return Unit
            }
            12 -> {
                // Returns a new b2.n_2 built from the target and the constant 5.
                return b2.n_2(target as d2.c_2, 5)
            }
            13 -> {
                (target as f1.p0_2).invoke(arg as dg.g_2)
                return Unit
            }
            14 -> {
                (target as l1_2).K0()
                return Unit
            }
            15 -> {
                val job = target as a2_2
                val cause = arg as Throwable?
                val logger = dg.p0_2.a
                // A failure cancels the request with an "Engine failed" exception wrapping the
                // cause; normal completion calls K0 with no cause.
                if (cause != null) {
                    logger.i("Cancelling request because engine Job failed with error: $cause")
                    job.h(hi.f0_2.a("Engine failed", cause))
                } else {
                    logger.i("Cancelling request because engine Job completed")
                    job.K0()
                }
                return Unit
            }
            16 -> {
                (target as hi.s0_2).dispose()
                return Unit
            }
            17 -> {
                val client = target as kg.c_2
                val cause = arg as Throwable?
                val job = client.e as a2_2
                // Same split as kind 15 without logging: K0 on normal completion, otherwise w0
                // with the cause wrapped in hi.v_2 and the flag false.
                if (cause == null) {
                    job.K0()
                } else {
                    job.w0(hi.v_2(cause, false))
                }
                return Unit
            }
            18 -> {
                val job: q1_2 = target as y1_2
                // Calls h with null, passing no cause.
                job.h(null)
                return Unit
            }
            19 -> {
                return (target as di.l_2).a(arg as Int?)
            }
            20 -> {
                val state = target as ListState
                val scope = arg as p1.h_2
                // The list's current value is read once, so size, key and content all come from
                // the same snapshot.
                val items = state.items.value as List<*>
                val size = items.size
                val key = am.l_2(6, items)
                val content = ItemContent(0, items)
                // Registers the items with their count, a key built from the list and the
                // composable content wrapped by y2.b_2; the default content is added after them.
                scope.o(size, key, y2.b_2(content, true, 802480018))
                p1.h_2.n(scope, ListDefaults.defaultContent)
                return Unit
            }
            21 -> {
                // Trims stored preferences for today: set-valued entries not containing today's
                // date are removed, and matching ones are replaced with a set of only today.
                val store = target as DailyPreferences
                val editor = arg as s6.b_2
                val countKey = DailyPreferences.countKey
                var count = 0L
                // keep only set entries that contain today's date, reduced to that date alone
                for (entry in editor.a().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as s6.d_2<Any>
                        val values = entry.value as Set<Any?>
                        // The date is recomputed for every set entry from the current clock.
                        val today = store.formatDate(System.currentTimeMillis())
                        if (values.contains(today)) {
                            val kept = HashSet<Any>(1)
                            val element: Any = Objects.requireNonNull(today)
                            if (!kept.add(element)) {
                                throw IllegalArgumentException("duplicate element: $element")
                            }
                            editor.d(key, Collections.unmodifiableSet(kept))
                            // Counts kept sets; with three set entries of which two contain today,
                            // count ends at 2 and is stored under countKey.
                            count += 1L
                            continue
                        }
                        editor.c(key)
                    }
                }
                // With no matching set the count entry is removed rather than stored as zero.
                if (count == 0L) {
                    editor.c(countKey)
                } else {
                    editor.d(countKey, count)
                }
                return null
            }
            22 -> {
                // Builds a descriptor with two elements: "type", and "value", whose name wraps the
                // base class simple name in kotlinx.serialization.Polymorphic<...>.
                val serializer = target as ej.d_2
                val builder = arg as gj.a_2
                builder.a("type", ij.q1_2.b)
                builder.a(
                    "value",
                    ze_2.d(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", gj.i.b,
                        emptyArray<gj.g_2>()
                    )
                )
                // Copies the serializer's b value onto the builder's b field.
                builder.b = serializer.b
                return Unit
            }
            23 -> {
                (target as eq.o_2).y()
                return Unit
            }
            24 -> {
                // Builds and caches the draw step for a border, choosing the drawing path by the
                // outline type returned for the current size.
                val node = target as f1.r_2
                val cache = arg as h3.d_2
                val result: h3.f_2
                // The border is drawn only when cache.a() times node.n0 is not negative and the
                // smaller side of the size is positive; otherwise the cache gets eq.d_2(1).
                if (cache.a() * node.n0 >= 0.0F && j3.f_2.c(cache.c.h()) > 0.0F) {
                    // When a5.f_2.a(node.n0, 0.0F) holds, the width is 1; otherwise it is
                    // cache.a() times node.n0 rounded up.
                    val requestedWidth: Float = if (a5.f_2.a(node.n0, 0.0F)) {
                        1.0F
                    } else {
                        Math.ceil((cache.a() * node.n0).toDouble()).toFloat()
                    }
                    val minDimension = j3.f_2.c(cache.c.h())
                    val two = 2f
                    // The stroke is capped at half the smaller side rounded up; with a requested
                    // 3.0 and a 4 by 10 size, strokeWidth is min(3, 2) = 2 and halfStroke is 1.
                    val strokeWidth = Math.min(requestedWidth, Math.ceil((minDimension / two).toDouble()).toFloat())
                    val halfStroke = strokeWidth / two
                    // offsets and sizes are packed as two float bit patterns in one long
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                            (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val innerWidth = Float.fromBits((cache.c.h() shr 32).toInt()) - strokeWidth
                    val innerHeight = Float.fromBits((cache.c.h() and 0xffffffffL).toInt()) - strokeWidth
                    val widthBits = innerWidth.toRawBits().toLong()
                    // Inner size is the full size less one stroke on each axis; a 100 by 40 size
                    // with stroke 2 gives 98 by 38, and topLeft holds 1 in both halves.
                    val borderSize = (innerHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                    val doubledStroke = strokeWidth * two
                    // When twice the stroke exceeds the smaller side, the border would cover the
                    // shape, so the branches below fill it instead of stroking.
                    val fillArea = doubledStroke > j3.f_2.c(cache.c.h())
                    val outline = node.p0.a(cache.c.h(), cache.c.layoutDirection, cache)
                    // Generic path outlines are either filled directly or rendered once into a
                    // cached offscreen bitmap.
                    if (outline is k3.h0_2) {
                        val brush: x0_2? = node.o0
                        val path = outline.e
                        if (fillArea) {
                            result = cache.b(am.f_2(24, outline, brush))
                        } else {
                            val config: Int
                            val colorFilter: k3.o_2?
                            if (brush != null) {
                                val color = k3.v_2.b(brush.a, 1.0F)
                                colorFilter = k3.o_2(color, 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }
                            val bounds = (path as k3.i).h()
                            val top = bounds.b
                            val left = bounds.a
                            if (node.m0 == null) {
                                node.m0 = f1.n_2()
                            }
                            val pathHolder = node.m0!!
                            var borderPath = pathHolder.d
                            if (borderPath == null) {
                                borderPath = k3.m_2.a()
                                pathHolder.d = borderPath
                            }
                            // The path is reset and rebuilt from the outline's bounds rectangle
                            // combined with the outline path, using operation 0.
                            borderPath.m()
                            k3.l0_2.a(borderPath, bounds)
                            borderPath.l(borderPath, path, 0)
                            val bitmapRef = kotlin.jvm.internal.g0_2()
                            // Bitmap dimensions are the bounds width and height rounded up, packed
                            // width high and height low.
                            val bitmapWidth = Math.ceil((bounds.c - left).toDouble()).toFloat().toInt()
                            val bitmapSize = (Math.ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or
                                    (bitmapWidth.toLong() shl 32)
                            val holder = node.m0!!
                            var bitmap = holder.a
                            var canvas = holder.b
                            val currentConfig = if (bitmap != null) k3.d0_2(bitmap.a()) else null
                            val compatible: Int
                            // A cached bitmap whose own config value is 0 always counts as
                            // compatible; otherwise it must match the wanted config.
                            if (currentConfig == null || currentConfig.a != 0) {
                                val bitmapConfig = if (bitmap != null) k3.d0_2(bitmap.a()) else null
                                compatible = if (bitmapConfig == null || config != bitmapConfig.a) 0 else 1
                            } else {
                                compatible = 1
                            }
                            // reuse the cached bitmap only when it is large enough and of a fitting config
                            if (bitmap == null || canvas == null ||
                                Float.fromBits((cache.c.h() shr 32).toInt()) > bitmap.a.width ||
                                Float.fromBits((cache.c.h() and 0xffffffffL).toInt()) > bitmap.a.height ||
                                compatible == 0
                            ) {
                                // A new bitmap and its canvas replace the cached pair and are
                                // stored on the holder, so later calls can reuse them.
                                bitmap = k3.p0_2.h((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config, 24)
                                holder.a = bitmap
                                canvas = k3.p0_2.a(bitmap)
                                holder.b = canvas
                            }
                            var drawScope = holder.c
                            if (drawScope == null) {
                                drawScope = m3.b_2()
                                holder.c = drawScope
                            }
                            val transform = drawScope.X
                            val params = drawScope.c
                            val drawSize = gb.f_2.d(bitmapSize)
                            val layoutDirection = cache.c.layoutDirection
                            val scope: m3.d_2 = drawScope
                            // The draw scope's density, direction, canvas and size are saved here
                            // and restored after drawing, because the scope object is shared
                            // through the holder.
                            val previousDensity = params.a
                            val previousLayoutDirection = params.b
                            val previousCanvas = params.c
                            val previousSize = params.d
                            params.a = cache
                            params.b = layoutDirection
                            params.c = canvas
                            params.d = drawSize
                            canvas.c()
                            // Clears the bitmap area before drawing, so output from an earlier
                            // shape does not remain.
                            m3.d_2.l0(scope, k3.v_2.b, 0L, drawSize, 0.0F, 0, 58)
                            val dx = -left
                            val dy = -top
                            (transform.X as k0.k_2).D(dx, dy)
                            try {
                                // Strokes the outline with twice the stroke width, since only the
                                // part inside the shape stays visible once the rectangle-based
                                // path is drawn over it.
                                m3.d_2.M0(scope, outline.e, brush, 0.0F, m3.h_2(doubledStroke, 0.0F, 0, 0, 30), 52)
                                val scopeWidth = Float.fromBits((scope.h() shr 32).toInt())
                                val one = 1f
                                // Scales by (size + 1) / size about the center; a width of 99
                                // gives 100/99, widening the drawn path by one pixel to cover edge
                                // gaps.
                                val scaleX = (scopeWidth + one) / Float.fromBits((scope.h() shr 32).toInt())
                                val scaleY = (Float.fromBits((scope.h() and 0xffffffffL).toInt()) + one) /
                                        Float.fromBits((scope.h() and 0xffffffffL).toInt())
                                val center = scope.y0()
                                val savedSize = transform.D()
                                transform.s().c()
                                try {
                                    (transform.X as k0.k_2).A(scaleX, scaleY, center)
                                    m3.d_2.M0(scope, borderPath, brush, 0.0F, null, 28)
                                } finally {
                                    transform.s().r()
                                    transform.R(savedSize)
                                }
                            } finally {
                                (transform.X as k0.k_2).D(-dx, -dy)
                            }
                            canvas.r()
                            params.a = previousDensity
                            params.b = previousLayoutDirection
                            params.c = previousCanvas
                            params.d = previousSize
                            // Lets the platform upload the bitmap ahead of the first draw.
                            bitmap.a.prepareToDraw()
                            bitmapRef.c = bitmap
                            result = cache.b(f1.q_2(bounds, bitmapRef, bitmapSize, colorFilter))
                        }
                    } else if (outline is k3.j0_2) {
                        val brush: x0_2? = node.o0
                        val roundRect = outline.e
                        // When ob.b0_2.c accepts the rounded rectangle, it is drawn directly with
                        // the top-left corner radius, the stroke and the packed offset and size.
                        if (ob.b0_2.c(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = m3.h_2(strokeWidth, 0.0F, 0, 0, 30)
                            result = cache.b(f1.p_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                        } else {
                            if (node.m0 == null) {
                                node.m0 = f1.n_2()
                            }
                            val pathHolder = node.m0!!
                            var borderPath = pathHolder.d
                            if (borderPath == null) {
                                borderPath = k3.m_2.a()
                                pathHolder.d = borderPath
                            }
                            borderPath.m()
                            // The outer rounded rectangle is added first; without fillArea, the
                            // inner one is then combined with it using operation 0.
                            k3.l0_2.c(borderPath, roundRect)
                            if (!fillArea) {
                                val innerPath = k3.m_2.a()
                                // The inner rectangle starts strokeWidth in from the top-left and
                                // ends strokeWidth in from roundRect.b() and roundRect.a(), with
                                // each corner radius passed through sc_2.g with the stroke.
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                val topLeftRadius = sc_2.g(roundRect.e, strokeWidth)
                                val topRightRadius = sc_2.g(roundRect.f, strokeWidth)
                                val bottomLeftRadius = sc_2.g(roundRect.h, strokeWidth)
                                val bottomRightRadius = sc_2.g(roundRect.g, strokeWidth)
                                k3.l0_2.c(
                                    innerPath,
                                    j3.e_2(
                                        strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                    )
                                )
                                borderPath.l(borderPath, innerPath, 0)
                            }
                            result = cache.b(am.f_2(23, borderPath, brush))
                        }
                    } else {
                        // Only three outline types are handled; anything else throws b6.h_2.
                        if (outline !is k3.i0_2) {
                            throw b6.h_2()
                        }
                        val brush: x0_2? = node.o0
                        // A filled rectangle uses offset zero, the full size and the fill style; a
                        // stroked one is inset by half a stroke and uses the reduced border size.
                        val offset = if (fillArea) 0L else topLeft
                        val drawSize = if (fillArea) cache.c.h() else borderSize
                        val style: m3.e_2 = if (fillArea) m3.g_2.a else m3.h_2(strokeWidth, 0.0F, 0, 0, 30)
                        result = cache.b(f1.o_2(brush, offset, drawSize, style))
                    }
                } else {
                    result = cache.b(eq.d_2(1))
                }
                return result
            }
            25 -> {
                val node: f1.g_2 = target as f1.z_2
                // Runs the node's s0 callback only while its r0 flag is set.
                if (node.r0) {
                    node.s0.invoke()
                }
                return Unit
            }
            26 -> {
                val state = target as s1_2
                val delta = arg as Float
                val offsetState: h1_2 = state.a
                // Adds the delta and the fractional remainder left by the previous call to the
                // current offset, then clamps the result between 0 and state.d.
                val requested = offsetState.g() + delta + state.e
                val clamped = b2_2.b(requested, 0.0F, state.d.g().toFloat())
                val withinBounds = requested == clamped
                val consumed = clamped - offsetState.g()
                val rounded = Math.round(consumed)
                // The stored offset moves only by whole steps; the unrounded part is kept in
                // state.e. From 10 with delta 2.7 and remainder 0, the offset becomes 13 and
                // state.e becomes -0.3.
                offsetState.h(offsetState.g() + rounded)
                state.e = consumed - rounded
                // Inside the bounds the full delta counts as consumed; at an edge only the clamped
                // amount is reported, so from 10 with a maximum of 12 and delta 2.7 it returns 2.
                return if (!withinBounds) consumed else delta
            }
            27 -> {
                val density = target as a5.c_2
                val bytes = arg as ByteArray
                val factory = DocumentBuilderFactory.newInstance()
                // Namespace awareness is turned on so that namespaced attributes in the vector XML
                // are read by their local names.
                factory.isNamespaceAware = true
                val builder: DocumentBuilder = factory.newDocumentBuilder()
                // external entities are never resolved
                builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
                val stream = ByteArrayInputStream(bytes)
                val root: Element = builder.parse(InputSource(stream)).documentElement
                val tree = ik.a_2(root)
                val nodes = aa.n_2(2)
                // Width and height go through lg_2.c with the density; a missing viewport
                // attribute defaults to 0.
                val width = lg_2.c(og_2.c(tree, "width"), density)
                val height = lg_2.c(og_2.c(tree, "height"), density)
                val viewportWidthText = og_2.c(tree, "viewportWidth")
                val viewportWidth = if (viewportWidthText != null) viewportWidthText.toFloat() else 0.0F
                val viewportHeightText = og_2.c(tree, "viewportHeight")
                val viewportHeight = if (viewportHeightText != null) viewportHeightText.toFloat() else 0.0F
                // Mirroring is turned on only for the exact text "true"; any other value or a
                // missing attribute leaves it off.
                val autoMirrored = og_2.c(tree, "autoMirrored") == "true"
                val vectorBuilder = q3.e_2(null, width, height, viewportWidth, viewportHeight, 0L, 0, autoMirrored, 97)
                // Walks the parsed tree, adding its child elements to the vector builder before
                // the vector is built.
                og_2.f(tree, vectorBuilder, nodes)
                val vector = vectorBuilder.e()
                return fk.g_2(vector)
            }
            28 -> {
                val state = target as j1.t_2
                // x in the high 32 bits, y = 0 in the low 32 bits
                val offset = (xh.b_2.d(state.e()).toLong() shl 32) or (0L and 0xffffffffL)
                // Wraps the packed value in a5.j_2 and returns it.
                return a5.j_2(offset)
            }
            else -> {
                (target as fq.d_2).y()
                return Unit
            }
        }
    }
}
