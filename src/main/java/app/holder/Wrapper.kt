/*
 * Wraps one untyped target object and carries an integer kind, and each interface method casts the
 * target to the one type it expects and delegates to it. A method called on a wrapper whose target
 * has a different type fails at its cast with ClassCastException. The constructors pick the target
 * and the kind, and get() switches on that kind. The main flows are: cookie loading and saving
 * through java.net.CookieHandler, with Cookie and Cookie2 headers parsed into cookie objects; a
 * compare-and-set state update loop; index remapping across three thresholds; reads from a
 * Base64-restored Parcel; geometry edits on an eg.c_2 transform; and pruning of idle pooled
 * connections.
 */
package app.holder

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Region
import android.location.Location
import android.os.Build
import android.os.Parcel
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import hh.b0_2
import hh.x_2
import app.motion.b2_2
import java.io.IOException
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.net.CookieHandler
import java.net.CookieManager
import java.net.Socket
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.holder.m_2
import flow.m1_2
import flow.o_2
import kotlin.math.abs
import kotlin.math.sign
import app.providers.z1_2
import app.ui5.cd_2
import app.ui5.ve_2
import app.ui5.xg_2
import nj.p_2
import nj.u_2
import app.coroutines6.q0_2
import app.coroutines6.x0_2
import app.coroutines6.y0_2
import app.ui.draw.v_2
import pd.l0_2
import pd.s0_2
import q1.n_2
import app.scroll.f0_2
import s4.q_2
import wa.h0_2

/**
 * kind records which constructor built the instance, and get() relies on it to choose the cast it
 * applies to target.
 */
class Wrapper(val target: Any, val kind: Int) :
    f5.j_2,
    k1.b_2,
    yb.a_2,
    va.i,
    yb.f_2,
    je.a_2,
    k.j_2,
    l.m_2,
    ha.b_2,
    yb.h_2,
    q_2,
    p_2,
    rd.b_2,
    yb.e_2,
    yb.c_2 {

    /**
     * Kinds 16, 17, 19 and 26 each get a freshly built target, and any other kind gets an empty
     * Region. For kind 26 the object also depends on whether the API level is at least 28.
     */
    constructor(kind: Int) : this(
        when (kind) {
            16 -> wg.b_2()
            17 -> qf.b_2(qj.c_2.h)
            19 -> o_2.c(y0_2.b)
            26 -> if (Build.VERSION.SDK_INT >= 28) ta.h_2(16) else ce.a_2()
            else -> Region()
        },
        kind
    )

    constructor(manager: CookieManager) : this(manager, 18)

    constructor(value: Boolean) : this(AtomicBoolean(value), 28)

    constructor(owner: mc.j_2, id: String) : this(owner, 14)

    constructor(source: ck.i) : this(kj.i(source, di.b_2.a), 8)

    /**
     * With zero core threads, an unbounded maximum and a SynchronousQueue, each submitted task is
     * handed straight to a thread. New threads are created on demand, and idle ones end after 60
     * seconds.
     */
    constructor(threadFactory: oj.a_2) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
        25
    )

    /**
     * The string is Base64 text, which is decoded and unmarshalled into a fresh Parcel. The data
     * position is rewound to 0 so that readLongValue and readDimension start at the first byte.
     */
    constructor(parcel: String) : this(Parcel.obtain(), 11) {
        val bytes = Base64.decode(parcel, Base64.DEFAULT)
        val p = target as Parcel
        p.unmarshall(bytes, 0, bytes.size)
        p.setDataPosition(0)
    }

    /**
     * Stores the completer in b0 after passing cd_2.e the message and whether b0 is still unset.
     * It returns a label built from this wrapper's toString().
     */
    override fun i(completer: f5.i): Any {
        val d = this.target as m_2
        cd_2.e("The result can only set once!", d.b0 == null)
        d.b0 = completer
        return "ListFuture[" + this + "]"
    }

    /**
     * The starting velocity keeps the magnitude of initialVelocity but takes the sign of
     * velocityThreshold. For example, initialVelocity -300 with threshold 50 gives 300, and with
     * threshold -50 gives -300.
     */
    override suspend fun w(
        flingSpring: b2_2,
        initialVelocity: Float,
        velocityThreshold: Float,
        onVelocityChange: (Float) -> Unit
    ): k1.a_2 = k1.k_2.b(
        flingSpring,
        sign(velocityThreshold) * abs(initialVelocity),
        initialVelocity,
        d1.d_2.b(0.0f, velocityThreshold, 28),
        (this.target as d1.j_2),
        onVelocityChange
    )

    /**
     * On IOException the failure is logged with the URL path replaced by "/...", and the shared
     * empty list is returned instead of throwing.
     */
    override fun a(url: nj.v_2): List<nj.o_2> {
        val cookieHandler = (this.target as CookieHandler)
        val c = kotlin.collections.emptyList<nj.o_2>()
        // Get the cookie headers as a multimap.
        val headers: Map<String, List<String>> = try {
            cookieHandler.get(url.i(), x_2.c)
        } catch (e: IOException) {
            val builder = StringBuilder("Loading cookies failed for ")
            val urlBuilder: u_2? = try {
                u_2().also { it.d(url, "/...") }
            } catch (e1: IllegalArgumentException) {
                null
            }
            var redacted: nj.v_2? = null
            if (urlBuilder != null) {
                redacted = urlBuilder.b()
            }
            wj.o_2.i(5, builder.append(redacted!!).toString(), e)
            return c
        }

        // Convert the multimap of cookie headers to separate cookies. Ignore irrelevant headers.
        var cookies: ArrayList<nj.o_2>? = null
        // Header names are matched case-insensitively, and only Cookie and Cookie2 entries are
        // read.
        for ((key, value) in headers) {
            if (!("Cookie").equals(key, ignoreCase = true) &&
                !("Cookie2").equals(key, ignoreCase = true)
            ) {
                continue
            }
            if (value.isNotEmpty()) {
                // Read all of the cookies for this field.
                for (header in value) {
                    // The list is created as soon as a matching header has any value. An empty
                    // header string therefore yields an unmodifiable empty list rather than c.
                    if (cookies == null) {
                        cookies = ArrayList()
                    }
                    val parsed = ArrayList<nj.o_2>()
                    val limit: Int = header.length
                    var pos = 0
                    // Each pass reads one name=value pair ending at ';' or ','.
                    while (pos < limit) {
                        // For example, the header a=1;$Path=/ takes two passes. The first yields
                        // cookie a, and the second is dropped because its name starts with '$'.
                        val pairEnd = oj.b_2.f(pos, header, ";,", limit)
                        val equalsSign = oj.b_2.g(header, '=', pos, pairEnd)
                        val name = oj.b_2.A(pos, header, equalsSign)
                        if (!name.startsWith("$")) {
                            // A pair with no '=' before its delimiter gets an empty value.
                            var valueOrEmpty = if (equalsSign < pairEnd) {
                                oj.b_2.A(equalsSign + 1, header, pairEnd)
                            } else {
                                ""
                            }
                            // Surrounding double quotes are stripped only when both are present
                            // and the value has at least two characters, so "x" in quotes becomes
                            // x while a lone quote stays.
                            if (valueOrEmpty.length >= 2 && valueOrEmpty.startsWith("\"") && valueOrEmpty.endsWith("\"")) {
                                valueOrEmpty = valueOrEmpty.substring(1, valueOrEmpty.length - 1)
                            }
                            // These checks throw IllegalArgumentException out of a(), because only
                            // IOException is caught above.
                            require(name.trim() == name) { "name is not trimmed" }
                            require(valueOrEmpty.trim() == valueOrEmpty) { "value is not trimmed" }
                            val cookieHost = url.d
                            // Every cookie takes its domain from the request URL's host, and a
                            // host that de.a_2.c rejects aborts the whole load.
                            val domainName = de.a_2.c(cookieHost) ?: throw IllegalArgumentException("unexpected domain: $cookieHost")
                            // Each parsed cookie gets the same fixed expiry constant, path "/",
                            // and all four flags false.
                            parsed.add(
                                nj.o_2(
                                    name,
                                    valueOrEmpty,
                                    253402300799999L,
                                    domainName,
                                    "/",
                                    false, false, false, false
                                )
                            )
                        }
                        // Skipping past the delimiter makes the next pass start after ';' or ','.
                        // Once pairEnd reaches limit, the loop ends.
                        pos = pairEnd + 1
                    }
                    // Cookies are gathered per header in parsed and appended together, so output
                    // order follows header order and then pair order.
                    cookies.addAll(parsed)
                }
            }
        }
        // Returns the kotlin.collections.emptyList<nj.o_2>() default when no matching header had values. Otherwise the list cannot
        // be changed.
        return if (cookies != null) Collections.unmodifiableList(cookies) else c
    }

    /**
     * Every cookie is serialized with a(true) into a single Set-Cookie list handed to the handler.
     * An IOException is logged with the redacted URL and not rethrown.
     */
    override fun b(url: nj.v_2, cookies: List<nj.o_2>) {
        val cookieHandler = this.target as CookieHandler
        // Convert the formal representations to the external representation.
        val headers = ArrayList<String>()
        for (cookie in cookies) {
            headers.add(cookie.a(true))
        }
        val headerMap = b0_2.d(kotlin.Pair("Set-Cookie", headers))

        // Save the cookie headers in the generic format.
        try {
            cookieHandler.put(url.i(), headerMap)
        } catch (e: IOException) {
            val builder = StringBuilder("Saving cookies failed for ")
            val urlBuilder: u_2? = try {
                u_2().also { it.d(url, "/...") }
            } catch (e1: IllegalArgumentException) {
                null
            }
            var redacted: nj.v_2? = null
            if (urlBuilder != null) {
                redacted = urlBuilder.b()
            }
            wj.o_2.i(5, builder.append(redacted!!).toString(), e)
        }
    }

    /**
     * Retries a compare-and-set until m.j accepts it. A q0_2 value or y0_2.b is always replaced. A
     * d_2 value is replaced only when newState.a is larger, so current a=3 with new a=5 swaps, but
     * new a=2 writes the old value back. A g0_2 value is kept, and any other value throws b6.h_2.
     */
    fun setState(newState: x0_2) {
        val m = target as m1_2
        var value: Any?
        var next: Any?
        do {
            value = m.getValue()
            val current = value as x0_2?
            next = current
            if (if (next is q0_2) false else next != y0_2.b) {
                if (next !is o6.d_2) {
                    if (next !is o6.g0_2) {
                        throw b6.h_2()
                    }
                } else if (newState.a > current!!.a) {
                    next = newState
                }
            } else {
                next = newState
            }
            // Null is stored in the flow as a sentinel.
            val sentinel = li.c_2.b
            // Nulls are swapped for li.c_2.b before the compare-and-set, both in the expected
            // value and in the new value.
            if (value == null) {
                value = sentinel
            }
            if (next == null) {
                next = sentinel
            }
        } while (!m.j(value, next))
    }

    /**
     * Shifts indexes past two insertion points. With X=2, Y=5, Z=8: 1→1, 3→4, 6→8, and anything
     * above 8 maps to 10. l() reverses this mapping, so for example 4→3 and 8→6.
     */
    override fun r(index: Int): Int {
        val ca = this.target as z1_2
        return if (index < ca.X) {
            index
        } else {
            if (index < ca.Y) index + 1 else {
                if (index <= ca.Z) index + 2 else ca.Z + 2
            }
        }
    }

    /**
     * When task.h() is true, f() is cast to Location and passed to d. Otherwise e() must be
     * non-null and is passed to c. The result is always null.
     */
    override fun q(task: yb.i): Any? {
        val j_2 = this.target as yb.j_2
        if (task.h()) {
            val f = task.f() as Location
            j_2.d(f)
        } else {
            val e = task.e()
            Objects.requireNonNull(e)
            j_2.c(e)
        }
        return null
    }

    /**
     * The parcel is recycled in finally, even when transact throws. A RemoteException is then
     * swallowed, so d() never reports a failed call.
     */
    override fun d() {
        val token = this.target as wa.h_2
        try {
            val parcel = (token as h0_2).i()
            try {
                token.b.transact(
                    2,
                    parcel,
                    null,
                    1
                )
            } finally {
                parcel.recycle()
            }
        } catch (ignored: RemoteException) {
        }
    }

    /**
     * Returns true only when y0 is set, that listener is itself a Wrapper around a Toolbar, and
     * that Toolbar's F0.a() returns true.
     */
    override fun j(menu: k.l_2, item: MenuItem): Boolean {
        val listener = (this.target as ActionMenuView).y0
        return listener != null && ((listener as Wrapper).target as Toolbar).F0.a()
    }

    override fun n(menu: k.l_2?) {
        val callback = (this.target as ActionMenuView).t0
        if (callback != null) {
            callback.n(menu)
        }
    }

    override fun p(): Array<Point>? {
        return (this.target as ve_2).a0
    }

    /**
     * Gives the bounding box of a0 with inclusive maxima, so points (3,7) and (1,9) give
     * Rect(1,7,3,9). An empty array leaves the MAX_VALUE and MIN_VALUE sentinels in the Rect.
     */
    override fun e(): Rect? {
        val p = this.target as ve_2
        if (p.a0 == null) return null
        var minX = Int.MAX_VALUE
        var minY = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var maxY = Int.MIN_VALUE
        for (point in p.a0) {
            minX = Math.min(minX, point.x)
            maxX = Math.max(maxX, point.x)
            minY = Math.min(minY, point.y)
            maxY = Math.max(maxY, point.y)
        }
        return Rect(minX, minY, maxX, maxY)
    }

    override fun getFormat(): Int {
        return (this.target as ve_2).c
    }

    override fun o(): String? {
        return (this.target as ve_2).Y
    }

    override fun f(): Int {
        return (this.target as ve_2).Z
    }

    /**
     * With X=2, Y=5, Z=8: 1→1, 4→3, 8→6, 9→7, and anything at 10 or above clamps to 8.
     */
    override fun l(index: Int): Int {
        val sc = this.target as z1_2
        return if (index <= sc.X - 1) index
        else if (index <= sc.Y - 1) index - 1
        else if (index <= sc.Z + 1) index - 2 else sc.Z
    }

    /**
     * Counts down once for every completed task, whatever its outcome.
     */
    override fun k(task: yb.i) {
        (this.target as CountDownLatch).countDown()
    }

    /**
     * With null settings it logs a warning and returns xg_2.g(null). Otherwise it combines the two
     * tasks built from e into one xg_2.h result.
     */
    override fun m(settings: Any?): yb.p_2 {
        val s = settings as uc.b_2?
        val xa = (this.target as mc.j_2).e
        return if (s == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            xg_2.g(null)
        } else {
            xg_2.h(Arrays.asList<yb.i>(mc.l_2.a(xa), xa.m.p(null, xa.e.a)))
        }
    }

    /**
     * The result is ignored, and d is always given null.
     */
    override fun s(result: ij.q_2) {
        val dVar = (this.target as kb.g_2)
        val j_2 = (dVar.b.Y as yb.j_2)
        j_2.d(null)
    }

    companion object {
        @JvmStatic
        fun createItem(wrapper: Wrapper, index: Int): f0_2 {
            val v = wrapper.target as v_2

            val snapshot = ce.a_2.m()

            val n = snapshot?.e()

            val previous = ce.a_2.p(snapshot)

            val o2 = try {
                v.f.getValue() as p1.o_2
            } finally {
                ce.a_2.r(snapshot, previous, n)
            }
            return v.p.a(index, o2.j, v.d, nl.a_2(index, o2))
        }

        // Bits 4 and 8 of the mask fall back to the current width and height.
        @JvmStatic
        fun addRectPathWithDefaults(wrapper: Wrapper, right: Float, bottom: Float, mask: Int) {
            // D() packs the width's float bits in the high 32 bits and the height's in the low 32.
            // With mask 4, right comes from the width and bottom is used as given.
            val s = wrapper.target as eg.c_2
            wrapper.addRectPath(
                0.0f,
                0.0f,
                if ((mask and 4) != 0) intBitsToFloat((s.D() shr 32).toInt()) else right,
                if ((mask and 8) != 0) intBitsToFloat((s.D() and 0xFFFFFFFF).toInt()) else bottom,
                1
            )
        }
    }

    /**
     * Kind 13 and kind 21 each have their own factory, and every other kind treats target as
     * rd.d_2.
     */
    override fun get(): Any {
        when (kind) {
            13 -> {
                val context = (this.target as fh.a_2).get() as Context
                val intValue = ma.k_2.Z
                return ma.k_2(intValue, context, "com.google.android.datatransport.events")
            }
            21 -> {
                val app = (this.target as rd.c_2).c as dc.g_2
                return l0_2.a(app)
            }
            else -> {
                return s0_2((this.target as rd.d_2).get() as pd.x0_2)
            }
        }
    }

    override fun c(value: Any?) {
        (this.target as (Any?) -> Unit).invoke(value)
    }

    /**
     * addRectPath and moveTo forward directly to the transform returned by s().
     */
    fun addRectPath(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        (target as eg.c_2).s().o(left, top, right, bottom, op)
    }

    fun moveTo(f1: Float, f2: Float) {
        (target as eg.c_2).s().p(f1, f2)
    }

    /**
     * Works inside the same snapshot scope as createItem. When v.b is true the cached v.c is used,
     * otherwise v.e is read. A null source yields an empty list.
     */
    fun queryItems(index: Int): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        val v = this.target as q1.v_2
        val s = ce.a_2.m()
        val n = s?.e()
        val previous = ce.a_2.p(s)
        try {
            val sc = if (v.b) v.c else v.e.getValue() as n_2?
            if (sc != null) {
                // This one counter object, with c set to 1, is shared by every item's bg.h_2.
                val simple = kotlin.jvm.internal.e0_2()
                simple.c = 1

                val items = sc.k.invoke(index) as List<*>

                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as kotlin.Pair<Any?, Any?>
                    result.add(
                        v.o.a(
                            (item.c as Number).toInt(),
                            (item.X as a5.a_2).a,
                            false,
                            bg.h_2(null, simple, items, index, sc)
                        )
                    )
                }
            }
        } finally {
            ce.a_2.r(s, previous, n)
        }
        return result
    }

    /**
     * Calls s().a between a move by the packed offset (x in the high 32 bits, y in the low 32) and
     * a move by its negation. The operation therefore acts around that point rather than the
     * origin.
     */
    fun translateAround(angle: Float, duration: Float, trans: Long) {
        val supervisorJob = (target as eg.c_2).s()
        supervisorJob.p(intBitsToFloat((trans shr 32).toInt()), intBitsToFloat((trans and 0xFFFFFFFF).toInt()))
        supervisorJob.a(angle, duration)
        supervisorJob.p(-intBitsToFloat((trans shr 32).toInt()), -intBitsToFloat((trans and 0xFFFFFFFF).toInt()))
    }

    /**
     * Shrinks the stored size by the insets and then moves the origin by (left, top). A 100x50
     * size with insets 10, 5, 10, 5 becomes 80x40, translated by (10, 5).
     */
    fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
        val sc = this.target as eg.c_2
        val transform = sc.s()
        val horizontal = left + right
        val width = intBitsToFloat((sc.D() shr 32).toInt()) - horizontal
        val vertical = top + bottom
        val height = intBitsToFloat((sc.D() and 0xFFFFFFFF).toInt()) - vertical
        // Masking the low int keeps its sign extension from overwriting the width's bits in the
        // high half.
        val size = (floatToRawIntBits(width).toLong() shl 32) or (floatToRawIntBits(height).toLong() and 0xFFFFFFFF)
        if (!(intBitsToFloat((size shr 32).toInt()) >= 0.0f && intBitsToFloat((size and 0xFFFFFFFF).toInt()) >= 0.0f)) {
            k3.e0_2.a("Width and height must be greater than or equal to zero")
        }
        sc.R(size)
        transform.p(left, top)
    }

    fun addDefinition(definition: ta.h_2) {
        e0.c_2.v((target as wg.b_2).a(definition))
    }

    /**
     * The low six bits are kept as they are when below 16, and otherwise incremented. For example
     * 0x25 (low 37) reads as 0x26, while 0x0F is returned unchanged.
     */
    fun readLongValue(): Long {
        val parcel = this.target as Parcel
        val readLong = parcel.readLong()
        val low = readLong and 0b111111
        if (low < 16L) {
            return readLong
        }
        return (readLong and 0b111111L.inv()) or (low + 1L)
    }

    fun readDimension(): Long {
        val parcel = this.target as Parcel
        val readByte = parcel.readByte()
        // Byte 1 or 2 becomes a tag in the high 32 bits, and any other byte gives 0. When
        // a5.p_2.a(b, 0L) holds, a5.o_2.c is returned without reading the float, so only one byte
        // is consumed.
        val b: Long = when (readByte.toInt()) {
            1 -> 1L shl 32
            2 -> 2L shl 32
            else -> 0L
        }
        if (a5.p_2.a(b, 0L)) {
            return a5.o_2.c
        }
        return i0.d_2.e(b, parcel.readFloat())
    }

    /**
     * A connection whose p list is empty is removed, marked j = true and has its socket taken, all
     * under that connection's lock. The socket is closed only after the lock is released.
     * ConcurrentLinkedQueue's weakly consistent iterator lets other threads add connections during
     * the loop without ConcurrentModificationException.
     */
    fun closeIdleConnections() {
        val m = this.target as qf.b_2
        val i = (m.d as ConcurrentLinkedQueue<*>).iterator()
        while (i.hasNext()) {
            val connection = i.next() as rj.j_2
            val socket: Socket? = synchronized(connection) {
                if (connection.p.isEmpty()) {
                    i.remove()
                    connection.j = true
                    connection.d!!
                } else {
                    null
                }
            }
            if (socket != null) {
                oj.b_2.e(socket)
            }
        }
        // m.b.a() runs only when this pass leaves the queue empty.
        if ((m.d as ConcurrentLinkedQueue<*>).isEmpty()) {
            (m.b as qj.b_2).a()
        }
    }

    /**
     * Reads the current flow value without retrying, in contrast to setState.
     */
    fun getState(): x0_2 {
        return (target as m1_2).getValue() as x0_2
    }
}
