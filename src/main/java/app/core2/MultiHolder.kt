/*
 * Packs many unrelated small behaviours into one class. The kind field picks which behaviour an
 * instance serves, and value holds the single object that behaviour works on. Each method casts
 * value to the type it expects, so it only works on an instance built by the matching constructor;
 * on any other kind the cast fails. The behaviours cover delivering fragment results, sending a
 * one-way binder request, preference access, releasing session surfaces, zoom bounds,
 * coefficient-array reduction, and loading and parsing cached settings JSON.
 */
package app.core2

import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import java.io.File
import java.io.FileInputStream
import app.ui5.cd_2
import org.json.JSONException
import org.json.JSONObject
import y6.Fragment
import androidx.fragment.app.FragmentManager

class MultiHolder : u.o1_2, k0.c_2, e.b_2, va.k_2, yb.e_2 {
    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    /**
     * Leaves value null; the Boolean argument only tells this overload apart from the others.
     */
    constructor(kind: Int, dummy: Boolean) {
        this.kind = kind
    }

    constructor(valueIn: Any?, kind: Int) {
        this.kind = kind
        value = valueIn
    }

    constructor(view: TextView?) {
        kind = 11
        value = v6.g_2(view)
    }

    constructor(quirks: h0.t1_2) {
        kind = 15
        // The lookup result may be null, so value is null when that quirk is absent.
        value = quirks.d(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 21 owns a new yb.p_2, which submitTask later casts value to; every other kind
        // stores the ExtraCroppingQuirk lookup, which may be null.
        if (kind == 21) {
            value = yb.p_2()
        } else {
            value = x.a_2.a.d(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        }
    }

    override fun e(result: TotalCaptureResult?) {
    }

    override fun i(options: a0.j_2?) {
    }

    // Delivers an activity result to the fragment that launched the request.
    override fun a(result: Any?) {
        val activityResult = result as e.a_2
        val fragmentManager = value as FragmentManager
        // pollLast removes the most recently recorded launch, so each result is paired with the
        // latest pending entry; an empty deque gives null and the result is dropped with a
        // warning.
        val e0 = fragmentManager.F.pollLast() as y6.e0_2?
        if (e0 == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val c = e0.c
        val i1 = e0.X
        val fragment: Fragment? = fragmentManager.c.q(c)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $c")
            return
        }
        // Passes the X value saved with the launch entry, then the c and X fields of the result
        // object.
        fragment.r(i1, activityResult.c, activityResult.X)
    }

    override fun accept(t: Any?, u: Any?) {
        val client = t as ya.c_2
        val completionSource = u as yb.j_2
        val service = client.p() as ya.a_2
        val request = value as wa.m_2
        // The parcel is recycled in finally even if transact throws; in that case the completion
        // source below is never completed.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.c)
        hb.c_2.c(parcel, request)
        try {
            // Code 1 with flag 1 (IBinder.FLAG_ONEWAY) sends without waiting for a reply, so no
            // reply parcel is passed.
            service.b.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Completes with null as soon as the call is dispatched, not when the remote side has
        // handled it.
        completionSource.b(null)
    }

    override fun c(result: Any?) {
        // Kind 4 ignores the result; any other kind, such as the kind-20 wrapper built by
        // submitTask, calls d() on the stored callback.
        when (kind) {
            4 -> {
            }
            else -> {
                (this.value as yb.f_2).d()
            }
        }
    }

    /**
     * apply() writes to disk asynchronously; reads right after see the change in memory, but the
     * file write may still be pending.
     */
    fun removeKey(key: String?) {
        (value as SharedPreferences).edit().remove(key).apply()
    }

    fun getBoolean(key: String?): Boolean? {
        // Checking contains first lets null mean the key is absent, so the false default is never
        // returned for a missing key.
        if ((value as SharedPreferences).contains(key)) {
            return (value as SharedPreferences).getBoolean(key, false)
        }
        return null
    }

    fun getString(key: String?): String? {
        if ((value as SharedPreferences).contains(key)) {
            // Uses the same contains check as getBoolean, so null means absent rather than empty.
            return (value as SharedPreferences).getString(key, "")
        }
        return null
    }

    fun setBoolean(key: String?, value: Boolean) {
        (this.value as SharedPreferences).edit().putBoolean(key, value).apply()
    }

    fun setString(key: String?, value: String) {
        (this.value as SharedPreferences).edit().putString(key, value).apply()
    }

    // Releases the surfaces held by this session and by every session created
    // before it, then removes this session from its repository.
    override fun x(error: Throwable?) {
        val impl = value as u.k1_2
        // Surfaces are released and the list cleared under the session's own lock, so a later call
        // finds k null and releases nothing twice.
        synchronized(impl.a) {
            val held = impl.k
            if (held != null) {
                for (surface in held) {
                    (surface as h0.s0_2).b()
                }
                impl.k = null
            }
        }
        impl.u.B()
        val sessionProcessorManager = impl.b
        // Walks the sessions in the order k() returns them and stops at this one, so only sessions
        // listed before it get the same cleanup; if this session is absent, every listed session
        // is cleaned.
        for (item in sessionProcessorManager.k() as ArrayList<*>) {
            val next = item as u.k1_2
            if (next === impl) {
                break
            }
            synchronized(next.a) {
                val held = next.k
                if (held != null) {
                    for (surface in held) {
                        (surface as h0.s0_2).b()
                    }
                    next.k = null
                }
            }
            next.u.B()
        }
        // Removal from the set happens under lock b, after all surfaces are released.
        synchronized(sessionProcessorManager.b) {
            (sessionProcessorManager.e as LinkedHashSet<Any?>).remove(impl)
        }
    }

    override fun l() {
    }

    /**
     * A missing value becomes 1 and values below 1 are raised to 1, e.g. 0.8 gives 1.0 while 4.0
     * stays 4.0.
     */
    override fun f(): Float {
        var maxZoom: Float? = (value as v.j_2)
            .a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            maxZoom = 1f
        } else if (maxZoom < 1.0f) {
            maxZoom = 1.0f
        }
        return maxZoom!!
    }

    override fun h(): Float {
        // The minimum is fixed at 1, so f() never returns less than h().
        return 1.0f
    }

    // Returns the remainder of dividing these coefficients by those of [digest].
    fun combine(digest: MultiHolder): MultiHolder {
        val prevDigest = value as IntArray
        val curDigest = digest.value as IntArray
        // Returns the dividend unchanged once it is shorter than the divisor, e.g. [5] against
        // [1,2].
        if (prevDigest.size - curDigest.size < 0) {
            return this
        }

        // offset is the gap between the table entries for the two leading coefficients; it is
        // added to each divisor coefficient's table entry before mapping back through uf.f_2.a.
        val offset = uf.f_2.b[prevDigest[0]] - uf.f_2.b[curDigest[0]]
        val newDigest = prevDigest.copyOf(prevDigest.size)

        var newInd = 0
        // Only the first curDigest.size slots of the copy change; later slots keep their dividend
        // values.
        for (digestByte in curDigest) {
            newDigest[newInd] = newDigest[newInd] xor uf.f_2.a(uf.f_2.b[digestByte] + offset)
            newInd += 1
        }

        // The IntArray overload builds a kind-7 holder with shift 0. That drops leading zeros
        // before recursing, so the dividend shrinks whenever its first slot has cleared.
        return MultiHolder(newDigest, 0).combine(digest)
    }

    // Copies the coefficients without leading zeros, followed by [shift] zero slots.
    constructor(num: IntArray, shift: Int) {
        kind = 7
        // An all-zero or empty array keeps no coefficient slots, e.g. [0,0] becomes []; [0,0,3,5]
        // with shift 2 gives [3,5,0,0].
        var firstNonZeroIdx = num.indexOfFirst { it != 0 }
        if (firstNonZeroIdx < 0) {
            firstNonZeroIdx = num.size
        }
        value = IntArray(num.size - firstNonZeroIdx + shift)
        for (j in 0 until num.size - firstNonZeroIdx) {
            (value as IntArray)[j] = num[firstNonZeroIdx + j]
        }
    }

    fun prepare(): q2.o2_2 {
        val instance = t6.i.a()
        // When instance.c() is 1, v4.j_2(true) is returned at once. Otherwise a state starting at
        // false is handed to instance.h inside v4.f_2 together with this holder, and that same
        // state object is returned.
        if (instance.c() == 1) {
            return v4.j_2(true)
        }
        var value = runtime.ComposeEffects.mutableStateOf(false)
        instance.h(v4.f_2(value, this))

        return value
    }

    constructor(store: sc.c_2) {
        kind = 5
        // The settings cache is a fixed file name inside the directory held in store.Z.
        value = File(
            store.Z as File,
            "com.crashlytics.settings.json"
        )
    }

    fun requestRefresh() {
        (value as y6.u_2).Z.Q()
    }

    @Throws(JSONException::class)
    fun parseSettings(jsonObject: JSONObject?): uc.b_2 {
        // A null object throws here through !!, and a missing settings_version key throws
        // JSONException.
        val settingsJsonVersion = jsonObject!!.getInt("settings_version")
        // Only version 3 gets ed.d_2(20); any other version logs an error and falls back to
        // ce.a_2().
        var settingsJsonTransform: uc.c_2 = if (settingsJsonVersion != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + settingsJsonVersion + ". Using default settings values.",
                null
            )
            ce.a_2()
        } else {
            ed.d_2(20)
        }
        return settingsJsonTransform.a(value as mb.u_2, jsonObject)
    }

    fun readCachedSettings(): JSONObject? {
        var fileInputStream: FileInputStream? = null
        try {
            // Level 3 is Log.DEBUG and level 2 below is Log.VERBOSE, so these messages appear only
            // when the tag allows that level.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
            }
            val cachedSettingsFile = value as File
            if (cachedSettingsFile.exists()) {
                fileInputStream = FileInputStream(cachedSettingsFile)
                val cachedSettingsIn = mc.f_2.i(fileInputStream)
                return JSONObject(cachedSettingsIn)
            }
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
            // A missing file, a read failure and invalid JSON all end in null, so callers cannot
            // tell them apart.
            return null
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every path, including when no stream was opened and fileInputStream is still
            // null.
            mc.f_2.b(fileInputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Wraps the callback as kind 20, whose c() calls the callback's d(), and passes it to the
     * yb.p_2 created by the kind-21 constructor.
     */
    fun submitTask(callback: yb.f_2?) {
        (value as yb.p_2).c(yb.k_2.a, MultiHolder(callback, 20))
    }

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristics: v.j_2?): MultiHolder {
            val i1 = Build.VERSION.SDK_INT
            var holder: MultiHolder? = null
            // Below API 33 the dynamic range profiles key is never read and the shared fallback
            // w.e_2.a is returned.
            if (i1 >= 33) {
                // On API 33 and above a null characteristics argument throws here through !!.
                val profiles = characteristics!!.a(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    cd_2.e(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        i1 >= 33
                    )
                    // Kind 12 holds the converted profiles; a null profiles value also ends in the
                    // fallback.
                    holder = MultiHolder(w.d_2(profiles), 12)
                }
            }
            if (holder == null) {
                return w.e_2.a
            }
            return holder
        }
    }
}
