/*
 * Holds one untyped delegate object and implements many callback interfaces by casting that
 * delegate to whatever type each callback expects, so an instance only works for the callbacks
 * matching what it was built with. The largest part is memory caching for image requests.
 * newCacheKey asks the first matching keyer for a string key and may tag it with the requested
 * size. getCacheValue reads that key from a strong map, then from a weak list, and checks whether
 * the hit fits the requested size and scale. Other methods log profile install results, queue and
 * wait for uncaught-exception handling, route menu and toolbar events, bound a set of corner
 * points and fail a continuation with a location error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.delegate

import a1.a1_2
import a1.s0_2
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import app.dispatch3.MixedDispatcher
import app.files.a0_2
import app.animation.f2_2
import e9.o_2
import e9.s_2
import e9.y_2
import app.location.LocationFailureException
import g6.m_2
import hh.b0_2
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import k.d0_2
import k.w_2
import k3.l0_2
import k3.r_2
import kotlin.reflect.KClass
import l.v0_2
import app.eval.g1_2
import app.eval.h1_2
import mc.v_2
import app.ui5.ig_2
import app.ui5.l1_2
import app.ui5.lh_2
import app.ui5.te_2
import app.ui5.w1_2
import app.ui5.xg_2
import app.util.n7_2
import s9.n_2
import sf.p_2
import sf.t_2
import sf.u_2

/**
 * Forwards a number of library callbacks to the wrapped [delegate].
 */
class DelegateHolder : je.a_2, w_2, v0_2, k.j_2, yb.h_2, k1.l_2, yb.d_2, sf.g_2, p_2, t_2, k0.c_2, u8.c_2, g1_2 {

    /**
     * Accepts any object. Each later method casts it, so a wrong type fails at that method's call
     * rather than here.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Picks the delegate by code: 15 gives an empty LinkedHashSet, 20 gives sf.a_2 built with 3,
     * and 21 gives an s0_2. Any other value gives a ConcurrentHashMap with initial capacity 16,
     * which is the type getCached casts to.
     */
    constructor(i: Int) {
        if (i == 15) {
            this.delegate = LinkedHashSet<Any?>()
        }
        else if (i == 20) {
            this.delegate = sf.a_2(3)
        }
        else if (i == 21) {
            // Reading the field makes sure its class is initialized first.
            a1_2.a
            this.delegate = s0_2()
        }
        else {
            this.delegate = ConcurrentHashMap<Any, Any>(16)
        }
    }

    /**
     * Leaves delegate null until it is assigned directly; any method that casts it fails until
     * then.
     */
    constructor()

    /**
     * Public JVM field, so callers can read or replace the wrapped object directly.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Builds the memory cache key for [data], or returns null when no keyer applies
     * or the memory cache is disabled for the request.
     */
    fun newCacheKey(
        request: s9.g_2,
        data: Any,
        options: n_2,
        eventListener: e9.f_2
    ): n9.a_2? {
        val cachePolicy = request.i
        val map = request.d
        // A disabled policy returns null before any keyer is consulted.
        if (cachePolicy == s9.b_2.DISABLED) {
            return null
        }
        else {
            // Keyers are pairs of a keyer and the KClass it accepts. They are tried in list order,
            // and the first non-null key wins.
            val keyers = (delegate as s_2).c.c
            val size = keyers.size
            var s: String? = null
            for (index in 0 until size) {
                val pair = keyers[index] as kotlin.Pair<Any?, Any?>
                val keyer = pair.c as l9.a_2
                if ((pair.X as KClass<*>).isInstance(data)) {
                    // Kind 0 keys only android.resource URIs. Kind 1 keys file-like URIs by path
                    // and file metadata. Any other kind uses the data's own field a.
                    s = when (keyer.a) {
                        0 -> {
                            val uri = data as y_2
                            if (uri.c == "android.resource") {
                                val uriString = uri.toString()
                                // Appends uiMode masked with 0x30, so the masked mode becomes part
                                // of the key; for example, uiMode 0x21 yields the suffix ":32".
                                val configuration = options.a.resources.configuration
                                y9.l_2.a
                                "$uriString:${configuration.uiMode and 0x30}"
                            }
                            else {
                                null
                            }
                        }
                        1 -> {
                            val uri = data as y_2
                            val scheme = uri.c
                            // A scheme other than file, or a null e field, makes this keyer yield
                            // nothing. A null scheme with a non-null e is handled like a file.
                            if ((scheme != null && scheme != "file") || uri.e == null) {
                                null
                            }
                            else {
                                y9.l_2.a
                                // Yields null when the segment derived from a file URI equals
                                // android_asset, or when the option read through s9.h_2.c is
                                // false.
                                if ((uri.c == "file" && hh.p_2.P(o_2.g(uri)) == "android_asset") || !(o_2.e(options, s9.h_2.c) as Boolean)) {
                                    null
                                }
                                else {
                                    val path = o_2.f(uri)
                                    if (path != null) {
                                        val fileSystem = options.f
                                        a0_2.X
                                        // The key embeds the f value of the file system's metadata
                                        // for that path, so paths whose f differs get different
                                        // keys.
                                        val lastModified = fileSystem.o(ce.a_2.k(path)).f
                                        "$uri-$lastModified"
                                    }
                                    else {
                                        null
                                    }
                                }
                            }
                        }
                        else -> {
                            (data as y_2).a
                        }
                    }
                    // Stops at the first keyer that produced a key. A class match that returns
                    // null lets the search continue.
                    if (s != null) {
                        break
                    }
                }
            }
            if (s == null) {
                return null
            }
            else {
                // When the list read through s9.h_2.a is non-empty, a copy of the extras gets the
                // requested size under coil#size. getCacheValue then demands an exact size match
                // for this key.
                if ((o_2.d(request, s9.h_2.a) as List<*>).isNotEmpty()) {
                    // Copying leaves the request's own map unchanged.
                    val mutableMap = b0_2.n(map)
                    mutableMap["coil#size"] = options.b.toString()
                    return n9.a_2(s, mutableMap)
                }
                else {
                    return n9.a_2(s, map)
                }
            }
        }
    }

    /**
     * Writes a crash report for [e1] and waits for the report to be handled.
     */
    fun handleUncaughtException(
        s: ea.s_2,
        thread: Thread,
        e1: Throwable
    ) {
        // The controller's lock is held for the whole handling, including the wait below, so
        // concurrent uncaught exceptions are handled one at a time.
        val controller = delegate as mc.l_2
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e1\" from thread ${thread.name}"
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            w1_2.f()
            // The time taken here is what the queued job receives, not the time the job later
            // runs.
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.e.a
            val job = mc.j_2(
                controller,
                currentTimeMillis,
                e1,
                thread,
                s
            )
            // Replaces worker.Y with the result of d under worker.X's lock, so two submitters
            // cannot both read the same Y and drop one of the chained jobs.
            val task = synchronized(worker.X) {
                val next = worker.Y.d(
                    worker.c,
                    a3.i(job, 23)
                )
                worker.Y = next
                next
            }
            try {
                // A TimeoutException is logged as a settings timeout, and any other Exception is
                // logged with its stack trace, so neither is rethrown to the crashing thread.
                v_2.a(task)
            } catch (e2: TimeoutException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Lowercasing with Locale.ROOT keeps the header name independent of the device locale. The put
     * replaces any earlier Cache-Control entry.
     */
    fun setCacheControl(s: String) {
        val headers = delegate as LinkedHashMap<String, Any?>
        val s1 = "Cache-Control".lowercase(Locale.ROOT)
        headers[s1] = ig_2.k(arrayOf(s))
    }

    override fun a() {
        sf.h_2.values()
    }

    /**
     * For a d0_2 menu, c(false) is called on z.k() first. The close is then forwarded to the
     * presenter's callback, if one is set.
     */
    override fun b(menu: k.l_2, allMenusAreClosing: Boolean) {
        if (menu is d0_2) {
            menu.z.k().c(false)
        }
        val callback = (delegate as l.j_2).a0
        callback?.b(menu, allMenusAreClosing)
    }

    override fun c(result: Any?) {
    }

    override fun d(menu: k.l_2): Boolean {
        val presenter = delegate as l.j_2
        // The presenter's own menu Y is not forwarded and reports false.
        if (menu === presenter.Y) {
            return false
        }
        (menu as d0_2).A.javaClass
        presenter.javaClass
        val callback = presenter.a0
        // Without a callback the event counts as not handled.
        return if (callback != null) callback.d(menu) else false
    }

    /** Smallest rectangle that contains all corner points, or null without points. */
    override fun e(): Rect? {
        // One pass keeps the minimum and maximum x and y. For example, (2,5), (8,1) and (4,9) give
        // Rect(2, 1, 8, 9). An empty array leaves the start values, giving Rect(MAX_VALUE,
        // MAX_VALUE, MIN_VALUE, MIN_VALUE).
        val points = (delegate as lh_2).a0
        if (points != null) {
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            for (index in points.indices) {
                val point: Point = points[index]
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        else {
            return null
        }
    }

    override fun f(): Int {
        return (delegate as lh_2).b0
    }

    override fun g(first: Float, second: Float): Float {
        return 0.0f
    }

    override fun getFormat(): Int {
        return (delegate as lh_2).c
    }

    override fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged at error level with data cast to Throwable, so data must be a
     * Throwable or null for them. Other known codes are logged at debug level, and unknown codes
     * log an empty message. Every code is then set as the receiver's broadcast result.
     */
    override fun i(resultCode: Int, data: Any?) {
        val paymentCellsPerUnit: String
        when (resultCode) {
            10 -> { paymentCellsPerUnit = "RESULT_INSTALL_SKIP_FILE_SUCCESS" }
            11 -> { paymentCellsPerUnit = "RESULT_DELETE_SKIP_FILE_SUCCESS" }
            1 -> { paymentCellsPerUnit = "RESULT_INSTALL_SUCCESS" }
            2 -> { paymentCellsPerUnit = "RESULT_ALREADY_INSTALLED" }
            3 -> { paymentCellsPerUnit = "RESULT_UNSUPPORTED_ART_VERSION" }
            4 -> { paymentCellsPerUnit = "RESULT_NOT_WRITABLE" }
            5 -> { paymentCellsPerUnit = "RESULT_DESIRED_FORMAT_UNSUPPORTED" }
            6 -> { paymentCellsPerUnit = "RESULT_BASELINE_PROFILE_NOT_FOUND" }
            7 -> { paymentCellsPerUnit = "RESULT_IO_EXCEPTION" }
            8 -> { paymentCellsPerUnit = "RESULT_PARSE_EXCEPTION" }
            else -> { paymentCellsPerUnit = "" }
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", paymentCellsPerUnit, data as Throwable?)
        }
        else {
            Log.d("ProfileInstaller", paymentCellsPerUnit)
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun j(menu: k.l_2, item: MenuItem): Boolean {
        (delegate as Toolbar).javaClass
        return false
    }

    override fun k(f: Float): Float {
        return (delegate as MixedDispatcher).k(f)
    }

    override fun l(value: Int) {
    }

    /**
     * Null settings log a warning and return xg_2.g(null) early, without touching the controller.
     */
    override fun m(settings: Any?): yb.p_2 {
        val appSettings = settings as uc.b_2?
        val mixedDispatcher = delegate as MixedDispatcher
        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return xg_2.g(null)
        }
        // With settings present, the controller steps run in this order: l_2.a, then m.p with the
        // worker from e.a, then q.d(null). Both paths return xg_2.g(null).
        val controller = mixedDispatcher.Y as mc.l_2
        mc.l_2.a(controller)
        controller.m.p(null, controller.e.a)
        controller.q.d(null)
        return xg_2.g(null)
    }

    override fun n(menu: k.l_2) {
        val toolbar = delegate as Toolbar
        val presenter = toolbar.c.s0
        // If the presenter's j() is true, the event stops here. Otherwise every registered
        // provider's a.t() is called. CopyOnWriteArrayList iterates a snapshot, so providers added
        // during the loop are skipped.
        if (presenter != null && presenter.j()) {
            return
        }
        for (provider in toolbar.F0.b as CopyOnWriteArrayList<m_2>) {
            (provider as y6.b0_2).a.t()
        }
    }

    override fun o(): String {
        return (delegate as lh_2).X
    }

    override fun p(): Array<Point>? {
        return (delegate as lh_2).a0
    }

    override fun q(value: Float, context: sf.b_2): r_2 {
        // Only value reaches the wrapped function; context is ignored.
        return (delegate as u_2).invoke(value) as r_2
    }

    override fun r(value: Int) {
    }

    override fun s(value: k3.i, f: Float, context: sf.b_2): l0_2 {
        (delegate as sf.a_2).s(value, f, context)
        return value
    }

    override fun t(scope: h1_2, continuation: kotlin.coroutines.jvm.internal.SuspendLambda): Any? {
        return n7_2.a(
            scope,
            null,
            false,
            true,
            false,
            oq.i(
                delegate as MixedDispatcher,
                null,
                21
            ),
            continuation,
            23
        )
    }

    override fun u(index: Int, value: Float) {
    }

    override fun v(e: Exception) {
        // Wraps e in LocationFailureException, builds a value from it with te_2.b, and resumes the
        // continuation with gh.o_2 of that value.
        val continuation = delegate as hi.m_2
        val failure = te_2.b(
            LocationFailureException(e)
        )
        continuation.resumeWith(gh.o_2(failure))
    }

    fun checkDelegate() {
        (delegate as q2.w_2).javaClass
    }

    override fun x(error: Throwable) {
        // The state check and e() run under the session's lock a, so they cannot interleave with
        // other holders of that lock.
        synchronized((delegate as u.s0_2).a) {
            (delegate as u.s0_2).d.p()
            val state = u.w_2.k((delegate as u.s0_2).j)
            // Only states 4, 5 and 6, as computed by u.w_2.k, lead to logging and e(). A
            // CancellationException never does.
            if ((state == 4 || state == 5 || state == 6) && error !is CancellationException) {
                l1_2.i("CaptureSession", "Opening session with fail " + u.w_2.m((delegate as u.s0_2).j), error)
                (delegate as u.s0_2).e()
            }
        }
    }

    fun getCached(descriptor: gj.g_2, key: kj.t_2): Any? {
        // A missing descriptor map and a missing key both give null.
        val map = (delegate as ConcurrentHashMap<Any, Map<Any?, Any?>>)[descriptor]
        val value = if (map != null) map[key] else null
        if (value == null) {
            return null
        }
        return value
    }

    /**
     * Returns the memory cache entry for [key] if it can be used for the requested
     * [size] and [scale], otherwise null.
     */
    fun getCacheValue(request: s9.g_2, key: n9.a_2, size: t9.h_2, scale: t9.g_2): n9.b_2? {
        val cachePolicy = request.i
        val precision = request.q
        // Nothing is read unless the policy's c flag is set.
        if (cachePolicy.c) {
            val memoryCache = (delegate as s_2).c()
            var value: n9.b_2? = null
            if (memoryCache != null) {
                synchronized(memoryCache.c) {
                    // The strong map is checked first. Only on a miss is the weak list for the key
                    // scanned for the first entry whose reference still holds an image.
                    val strongEntry = ((memoryCache.a.Y as f2_2).Y as LinkedHashMap<Any?, Any?>)[key] as n9.d_2?
                    value = if (strongEntry != null) n9.b_2(strongEntry.a, strongEntry.b) else null
                    if (value == null) {
                        val weakCache = memoryCache.b
                        val entries = (weakCache.c as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        if (entries != null) {
                            val count = entries.size
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    value = null
                                    break
                                }
                                val entry = entries[index] as n9.f_2
                                val image = entry.a.get()
                                value = if (image != null) n9.b_2(image, entry.b) else null
                                if (value != null) {
                                    break
                                }
                                index++
                            }
                            // b() runs after every scan of an existing list, whether or not an
                            // image was found.
                            weakCache.b()
                        }
                        else {
                            value = null
                        }
                    }
                    val found = value
                    // A hit whose image returns false from b() is removed from both maps, but it
                    // is still passed to the checks below. The strong map's counter X drops by
                    // l(key, removed), and f is notified. JVM monitors are reentrant, so locking
                    // memoryCache.c again here does not block.
                    if (found != null && !found.a.b()) {
                        synchronized(memoryCache.c) {
                            val strongCache = memoryCache.a.Y as f2_2
                            val removed = (strongCache.Y as LinkedHashMap<Any?, Any?>).remove(key)
                            if (removed != null) {
                                strongCache.X = strongCache.g() - strongCache.l(key, removed)
                                strongCache.f(key, removed, null)
                            }
                            (memoryCache.b.c as LinkedHashMap<Any?, Any?>).remove(key)
                        }
                    }
                }
            }
            val cached = value
            if (cached != null) {
                val image = cached.a
                val bitmapImage = if (image is e9.a_2) image else null
                val isValid = run validity@{
                    if (bitmapImage != null) {
                        // A HARDWARE bitmap is rejected when the option s9.i.f is false. A null
                        // config counts as ARGB_8888 and passes this check.
                        val config = bitmapImage.a.config
                        if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE
                            && !(o_2.d(request, s9.i.f) as Boolean)
                        ) {
                            return@validity false
                        }
                    }
                    // A key carrying coil#size must match the requested size string exactly, and
                    // no further checks run.
                    val cachedSize = key.b["coil#size"]
                    if (cachedSize != null) {
                        return@validity cachedSize == size.toString()
                    }
                    val isSampledValue = cached.b["coil#is_sampled"]
                    val isSampled = if (isSampledValue is Boolean) isSampledValue else null
                    // Dimensions are compared when the entry is sampled, or when the size is not
                    // t9.h_2.c and precision is not INEXACT. Otherwise the entry is accepted.
                    if ((isSampled ?: false) || size != t9.h_2.c && precision != t9.d_2.INEXACT) {
                        val width = image.width
                        val height = image.height
                        val maxSize = if (image is e9.a_2) {
                            o_2.d(request, s9.h_2.b) as t9.h_2
                        } else {
                            t9.h_2.c
                        }
                        // Each target dimension is the smaller of the requested value and the
                        // maximum, with non-t9.a_2 dimensions counted as Int.MAX_VALUE. For
                        // example, a requested width of 200 with a maximum of 100 gives 100.
                        val requestedWidth = size.a
                        val widthLimit = if (requestedWidth is t9.a_2) requestedWidth.a else Int.MAX_VALUE
                        val maxWidth = maxSize.a
                        val dstWidth = Math.min(widthLimit, if (maxWidth is t9.a_2) maxWidth.a else Int.MAX_VALUE)
                        val requestedHeight = size.b
                        val heightLimit = if (requestedHeight is t9.a_2) requestedHeight.a else Int.MAX_VALUE
                        val maxHeight = maxSize.b
                        val dstHeight = Math.min(heightLimit, if (maxHeight is t9.a_2) maxHeight.a else Int.MAX_VALUE)
                        var multiplier = dstWidth.toDouble() / width
                        val heightMultiplier = dstHeight.toDouble() / height
                        // If either target dimension is unbounded, the scale falls back to FIT.
                        val effectiveScale = if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) scale else t9.g_2.FIT
                        // Ordinal 0 keeps the larger multiplier and ordinal 1 the smaller, and
                        // diff is the pixel gap on that side. For example, a 100x50 image with a
                        // 200x200 target gives multipliers 2.0 and 4.0; ordinal 0 picks height, so
                        // multiplier is 4.0 and diff is 150.
                        val diff = when (effectiveScale.ordinal) {
                            0 -> {
                                if (multiplier > heightMultiplier) {
                                    Math.abs(dstWidth - width)
                                } else {
                                    multiplier = heightMultiplier
                                    Math.abs(dstHeight - height)
                                }
                            }
                            1 -> {
                                if (multiplier < heightMultiplier) {
                                    Math.abs(dstWidth - width)
                                } else {
                                    multiplier = heightMultiplier
                                    Math.abs(dstHeight - height)
                                }
                            }
                            else -> throw b6.h_2()
                        }
                        // A gap of at most one pixel passes regardless of precision. Otherwise
                        // ordinal 0 needs a multiplier of exactly 1.0, and ordinal 1 needs the
                        // cached image at least as large as the target (multiplier at most 1.0).
                        // The 4.0 from the example fails both.
                        if (diff > 1) {
                            when (precision.ordinal) {
                                0 -> if (multiplier != 1.0) return@validity false
                                1 -> if (!(multiplier <= 1.0)) return@validity false
                                else -> throw b6.h_2()
                            }
                        }
                        true
                    }
                    else {
                        true
                    }
                }
                if (isValid) {
                    return cached
                }
            }
        }
        // Reached when the policy disallows reads, on a miss, or when a hit fails the checks.
        return null
    }
}
