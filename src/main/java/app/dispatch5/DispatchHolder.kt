/*
 * Each holder keeps two untyped slots, primary and secondary, whose contents depend on the role
 * picked by the constructor, with type recording that role. Every method casts the slots to the
 * types its own role's constructor stored, so calling a method on a holder built for another role
 * fails with a ClassCastException. The roles include: string lookup by resource name; a field list
 * rendered by toString; a per-key cache built from definitions; dependency resolution across
 * linked scopes; fragment-lifecycle events forwarded to a parent manager; stack-trace trimming;
 * surface release handling; and time-range record reads with permission checks through a lazily
 * created client. The two slots are the only state the methods share, and type never changes after
 * construction.
 */
package app.dispatch5

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.SparseIntArray
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import app.query.RecordEntry
import app.query.RecordType
import app.ui5.buildIntervalRecord
import app.ui5.emitRecord
import app.ui5.permissionsFor
import app.ui5.permissionsForExtras
import app.ui5.recordClass
import com.google.android.gms.common.api.Status
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import tw.gov.evneZo.android.R
import tw.gov.dordador.imc.newtaipay.MainActivity
import tw.gov.dordador.imc.newtaipay.MainApplication

/**
 * Holder that plays one of several roles; [type] tells which one, and each
 * constructor sets up [primary] and [secondary] for its role.
 */
class DispatchHolder : yb.c_2, vc.a_2, k0.c_2, z2.j_2 {
    /**
     * Fixed at construction. The single-type and two-argument constructors take it from the
     * caller, while the others hard-code it (3, 4, 8, 9, 11 to 16). Only toString reads it, and it
     * only tests for 8.
     */
    @JvmField
    val type: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Takes secondary before primary, the reverse of the four-argument overload below.
     */
    constructor(type: Int, secondary: Any?, primary: Any?) {
        this.type = type
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * marker is not read. Apart from it, this overload differs from the three-argument one only in
     * the order primary and secondary are taken.
     */
    constructor(type: Int, primary: Any?, secondary: Any?, marker: Boolean) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * secondary is left null, so methods that cast secondary to a non-null type cannot be used
     * with this role.
     */
    constructor(primary: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = null
    }

    /**
     * Type 10 gets an empty SparseIntArray plus the ta.d_2.d value. Every other number gets a pair
     * of synchronized weak-key maps, which notifyFailure snapshots and k removes entries from.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            10 -> {
                val defaults = ta.d_2.d
                primary = SparseIntArray()
                secondary = defaults
            }
            else -> {
                // The maps are wrapped as synchronized, and notifyFailure locks on the wrapper
                // itself while copying. With weak keys, an entry disappears once its key is no
                // longer reachable elsewhere.
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    constructor(context: Context) {
        type = 9
        wa.v_2.g(context)
        val resources = context.resources
        primary = resources
        // The package name comes from a fixed library resource id, so getString resolves names
        // inside that resource's package rather than by the context's own package name.
        secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    constructor(instance: Any?) {
        type = 8
        secondary = instance
        // primary collects the "name=value" strings appended by add. toString joins them behind
        // the simple class name of secondary.
        primary = ArrayList<String>()
    }

    constructor(definitions: Map<*, *>) {
        type = 15
        primary = definitions
        // Insertion-ordered cache that getOrCreate fills with one object per definition key.
        secondary = LinkedHashMap<String, ze.j3_2>()
    }

    constructor(application: MainApplication) {
        type = 4
        primary = application
        // The client sits behind a Lazy, so it is built on the first call to readSamples,
        // readRecords or hasAllPermissions, not here.
        secondary = lazy(tq.e_2(this, 9))
    }

    constructor(fragmentManager: androidx.fragment.app.FragmentManager) {
        type = 13
        primary = fragmentManager
        // A copy-on-write list lets the lifecycle methods iterate a snapshot, so registrations
        // made during a callback cannot cause a ConcurrentModificationException.
        secondary = CopyOnWriteArrayList<Any?>()
    }

    constructor(strategies: Array<vc.a_2>) {
        type = 3
        primary = strategies
        // Fallback that e applies when the first strategy still leaves more than 1024 frames.
        secondary = ed.d_2(21)
    }

    constructor(mapView: sb.b_2, listener: vf.i) {
        type = 14
        primary = mapView
        secondary = listener
    }

    constructor(commandId: String) {
        type = 11
        // The cast is nullable, so primary may hold null when the lookup finds nothing.
        primary = x.a_2.a.d(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        secondary = a8.d_2(commandId, 4)
    }

    constructor(koin: mk.a_2) {
        type = 16
        primary = koin
        secondary = ArrayList<Any?>()
    }

    constructor(animator: Animator) {
        type = 12
        primary = null
        val set = AnimatorSet()
        secondary = set
        // primary stays null, and the given animator is the only one played by the set in
        // secondary.
        set.play(animator)
    }

    /**
     * Resolves a value for the class in context. It tries, in order and returning the first
     * non-null hit: the injected parameters; the lookup on primary's d for the scope's qualifier;
     * the scope's parameter stack; the archetype of context.b when the scope is not root and its
     * qualifier is a wk.c_2; and, if searchLinkedScopes is set, each linked scope. It returns null
     * when every step misses. Only a holder built from the koin constructor (type 16) can run it.
     */
    fun resolveInScope(scope: zk.a_2, context: u.a1_2, searchLinkedScopes: Boolean): Any? {
        val scopeQualifier = scope.a
        val registry = (primary as mk.a_2).d
        val parameters = context.e as vk.a_2?
        val qualifier = context.d as wk.a_2?
        val debugTag = context.f as String
        val clazz = context.c as KClass<*>
        val logger = context.a as b3.a_2
        // Parameters are consulted only when present and non-empty. An empty set skips this step
        // and writes no log line.
        val fromParameters = if (parameters != null && !parameters.a.isEmpty()) {
            logger.i("|- ? $debugTag look in injected parameters")
            parameters.a(clazz)
        } else {
            null
        }
        if (fromParameters != null) {
            return fromParameters
        }
        val isRoot = scope.c
        val fromRegistry = registry.A(qualifier, clazz, scopeQualifier, context)
        if (fromRegistry != null) {
            return fromRegistry
        }
        // Skipped when the reference is absent, yields null, or holds an empty stack.
        val stack = scope.g?.get() as hh.m_2?
        val fromStack = if (stack != null && !stack.isEmpty()) {
            logger.i("|- ? $debugTag look in stack parameters")
            (stack.e() as vk.a_2?)?.a(clazz)
        } else {
            null
        }
        if (fromStack != null) {
            return fromStack
        }
        // The archetype comes from the scope stored in context.b. In a recursive call with a
        // rebuilt context, that is the candidate scope.
        val fromArchetype = if (!isRoot && scopeQualifier is wk.c_2) {
            logger.i("|- ? $debugTag look at scope archetype")
            val archetype = (context.b as zk.a_2).d
            if (archetype != null) registry.A(qualifier, clazz, archetype, context) else null
        } else {
            null
        }
        if (fromArchetype != null) {
            return fromArchetype
        }
        // Root scopes never search their linked scopes, even when searchLinkedScopes is true.
        if (searchLinkedScopes) {
            if (!isRoot) {
                logger.i("|- ? $debugTag look in other scopes")
                val linkedScopes = scope.f
                var candidates: Collection<zk.a_2> = linkedScopes
                // With zero or one direct link, the links are used as they are and not followed
                // further. If the scope links only to A and A links to B, only A is searched. With
                // two or more links, every reachable scope is collected first.
                if (linkedScopes.size > 1) {
                    // walk every scope reachable through the links, each once
                    val visited = LinkedHashSet<zk.a_2>()
                    // pending works as a stack through removeLast and addLast, so the walk is
                    // depth-first.
                    val pending = hh.m_2(hh.p_2.D(linkedScopes))
                    while (!pending.isEmpty()) {
                        val current = pending.removeLast() as zk.a_2
                        // A failed add means the scope was already handled, which ends link cycles
                        // such as A to C and back to A.
                        if (!visited.add(current)) {
                            continue
                        }
                        for (linked in current.f) {
                            val next = linked as zk.a_2
                            if (!visited.contains(next)) {
                                pending.addLast(next)
                            }
                        }
                    }
                    // visited starts empty, so a link leading back to the starting scope adds that
                    // scope too, and it is then searched again with linked scopes switched off.
                    candidates = visited
                }
                for (other in candidates) {
                    logger.i("|- ? $debugTag look in scope '${other.b}'")
                    // Passing false limits each candidate to its own parameters, lookup, stack and
                    // archetype, so the recursion is only one level deep. A non-root candidate
                    // gets a new context with the same logger, class, qualifier and parameters but
                    // with itself as scope. A root candidate reuses the caller's context.
                    val found = resolveInScope(
                        other,
                        if (!other.c) {
                            u.a1_2(context.a as b3.a_2, other, context.c as KClass<*>, context.d as wk.a_2?, context.e as vk.a_2?)
                        } else {
                            context
                        },
                        false
                    )
                    if (found != null) {
                        return found
                    }
                }
            }
        } else {
            val iterator = (secondary as ArrayList<*>).iterator()
            if (iterator.hasNext()) {
                iterator.next()!!
                throw ClassCastException()
            }
        }
        return null
    }

    /**
     * Both maps are copied while holding their own monitors, so the loops run on snapshots and
     * entries removed concurrently (for example by k) do not disturb them.
     */
    fun notifyFailure(includeAll: Boolean, status: Status) {
        val pendingResults = synchronized(primary as Map<*, *>) {
            HashMap(primary as Map<*, *>)
        }
        val completionSources = synchronized(secondary as Map<*, *>) {
            HashMap(secondary as Map<*, *>)
        }
        for ((key, value) in pendingResults) {
            if (includeAll || value as Boolean) {
                key!!
                throw ClassCastException()
            }
        }
        // Each value is a Boolean flag. With includeAll false, only keys flagged true are
        // notified. For example, among {s1 to true, s2 to false}, only s1 receives the status
        // unless includeAll is true.
        for ((key, value) in completionSources) {
            if (!includeAll && !(value as Boolean)) {
                continue
            }
            (key as yb.j_2).c(ua.d_2(status))
        }
    }

    /**
     * Values go through a string template, so null becomes "null". Repeated names are kept, not
     * replaced.
     */
    fun add(value: Any?, name: String) {
        (primary as ArrayList<String>).add("$name=$value")
    }

    /**
     * primary must hold a two-argument function, and its result is returned unchanged.
     */
    override fun b(scope: z2.l_2, value: Any?): Any? {
        return (primary as (z2.l_2, Any?) -> Any?).invoke(scope, value)
    }

    /**
     * Releases the texture in primary, then clears j on the view reached through secondary. The
     * null test only skips a write when j is already null.
     */
    override fun c(result: Any?) {
        nb.cd_2.e(
            "Unexpected result from SurfaceRequest. Surface was provided twice.",
            (result as b0.j_2).a != 3
        )
        nb.l1_2.b("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
        (primary as SurfaceTexture).release()
        val textureView = (secondary as w0.r_2).c
        if (textureView.j != null) {
            textureView.j = null
        }
    }

    /**
     * secondary must hold a one-argument function, and its result is passed straight through.
     */
    override fun d(value: Any?): Any? {
        return (secondary as (Any?) -> Any?).invoke(value)
    }

    /**
     * Traces of 1024 frames or fewer are returned unchanged.
     */
    override fun e(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = primary as Array<vc.a_2>
        var trimmed = elements
        // The bound of 1 means only strategies[0] is tried, so the array must hold at least one
        // entry, and that strategy always receives the untrimmed input. For example, 3000 frames
        // go to strategies[0]. If it returns 1500, secondary trims further. If it returns 900,
        // that result is returned.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.e(elements)
        }
        if (trimmed.size > 1024) {
            return (secondary as ed.d_2).e(trimmed)
        }
        return trimmed
    }

    /**
     * Only RecordType.DEFAULT has a branch. Any exception, including the failed time-order check,
     * comes back as a failed Result rather than being thrown.
     */
    suspend fun readSamples(start: ei.e_2, end: ei.e_2, recordType: RecordType): Result<Any?> = runCatching {
        when (recordType) {
            RecordType.DEFAULT -> {
                val metrics = kotlin.collections.setOf(p7.z1_2.g)
                val startInstant = nb.fd_2.b(start)
                val endInstant = nb.fd_2.b(end)
                // Strictly before: equal start and end instants fail as well.
                require(startInstant.isBefore(endInstant)) { "end time needs be after start time" }
                val timeRange = t7.a_2(startInstant, endInstant, null)
                val request = r7.a_2(metrics, timeRange, kotlin.collections.emptySet<Any?>())
                // The first access to the Lazy builds the client for this and later calls.
                val response = (secondary as Lazy<a7.c_2>).value.d(request)
                buildIntervalRecord(response, start, end, recordType)
            }
        }
    }

    /**
     * Forwards to the parent manager's dispatcher with recursive set to true, so ancestors hear
     * the event before the entries in this holder's list. This call's own recursive flag is not
     * passed upward. With no entries registered, the method returns right after forwarding.
     */
    fun onFragmentPreCreated(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentPreCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Follows the same order as onFragmentPreCreated: the parent first, with recursive set to
     * true, then this holder's list.
     */
    fun onFragmentAttached(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val fragmentManager = primary as androidx.fragment.app.FragmentManager
        val activity = fragmentManager.w.X
        val parent = fragmentManager.y
        if (parent != null) {
            parent.j().o.onFragmentAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding. An empty list means nothing beyond the parent sees the event.
     */
    fun onFragmentDetached(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentDetached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding as the other lifecycle methods.
     */
    fun onFragmentStarted(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentStarted(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * secondary is another holder of the weak-map role. Removing primary's key from its secondary
     * map means a later notifyFailure on that holder no longer reaches this completion source.
     */
    override fun k(task: yb.i) {
        ((secondary as DispatchHolder).secondary as MutableMap<Any?, Any?>).remove(primary as yb.j_2)
    }

    /**
     * Same parent-first forwarding, with recursive set to true upward.
     */
    fun onFragmentActivityCreated(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentActivityCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding as onFragmentPreCreated.
     */
    fun onFragmentCreated(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentCreated(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding as onFragmentAttached.
     */
    fun onFragmentPreAttached(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val fragmentManager = primary as androidx.fragment.app.FragmentManager
        val activity = fragmentManager.w.X
        val parent = fragmentManager.y
        if (parent != null) {
            parent.j().o.onFragmentPreAttached(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding. Only a non-null parent gets the event.
     */
    fun onFragmentResumed(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentResumed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding, with recursive set to true upward.
     */
    fun onFragmentPaused(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentPaused(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Passes the same outState bundle up to the parent, so ancestors see this fragment's saved
     * state.
     */
    fun onFragmentSaveInstanceState(fragment: androidx.fragment.app.Fragment, outState: Bundle, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentSaveInstanceState(fragment, outState, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding as the other lifecycle methods.
     */
    fun onFragmentStopped(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentStopped(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding, with recursive set to true upward.
     */
    fun onFragmentViewDestroyed(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentViewDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Same parent-first forwarding as the other lifecycle methods.
     */
    fun onFragmentDestroyed(fragment: androidx.fragment.app.Fragment, recursive: Boolean) {
        val parent = (primary as androidx.fragment.app.FragmentManager).y
        if (parent != null) {
            parent.j().o.onFragmentDestroyed(fragment, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (recursive) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * For type 8, fields {"a=1", "b=2"} on an instance whose simple class name is Foo give
     * "Foo{a=1, b=2}", and an empty list gives "Foo{}". secondary must be non-null for this role.
     */
    override fun toString(): String {
        when (type) {
            8 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val fields = primary as ArrayList<String>
                val size = fields.size
                for (i in 0 until size) {
                    builder.append(fields[i])
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    fun getString(name: String): String? {
        val packageName = secondary as String?
        val resources = primary as Resources
        // getIdentifier returns 0 when the package has no string with that name, and that case
        // maps to null instead of an exception.
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * True only if the granted set covers the permissions for both lists. Two empty lists
     * therefore give true. A failure inside the client becomes a failed Result.
     */
    suspend fun hasAllPermissions(types: List<*>, extras: List<*>): Result<Boolean> = runCatching {
        val granted = (secondary as Lazy<a7.c_2>).value.a().b() as Set<*>
        granted.containsAll(permissionsFor(types)) && granted.containsAll(permissionsForExtras(extras))
    }

    /**
     * Returns null whenever the key has no definition, even if an object was cached earlier.
     * Otherwise the first call for a key creates the object and stores it, and later calls return
     * that same instance.
     */
    fun getOrCreate(source: ej.a_2, key: String): ze.j3_2? {
        val cache = secondary as LinkedHashMap<String, ze.j3_2>
        val definition = (primary as Map<String, jj.n_2>)[key] ?: return null
        val cached = cache[key]
        if (cached != null) {
            return cached
        }
        val created = (ye.e_2.a.value as jj.d_2).a(source, definition) as ze.j3_2
        cache[key] = created
        return created
    }

    /**
     * Any failure of the release future is rethrown wrapped in an IllegalStateException carrying
     * this message.
     */
    override fun x(throwable: Throwable) {
        throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", throwable)
    }

    /**
     * Uses the same time-order rule as readSamples. Entries that emitRecord maps to null are
     * dropped, so the list can be shorter than the response.
     */
    suspend fun readRecords(start: ei.e_2, end: ei.e_2, recordType: RecordType): Result<List<RecordEntry>> = runCatching {
        val recordKind = recordClass(recordType)
        val startInstant = nb.fd_2.b(start)
        val endInstant = nb.fd_2.b(end)
        require(startInstant.isBefore(endInstant)) { "end time needs be after start time" }
        val timeRange = t7.a_2(startInstant, endInstant, null)
        val request = r7.b_2(recordKind, timeRange, null, 52)
        val response = (secondary as Lazy<a7.c_2>).value.c(request)
        response.a.mapNotNull { emitRecord(it) }
    }

    /**
     * A failed check is returned as it is. A granted check returns true without prompting.
     * Otherwise a request is made only when the current activity is a MainActivity, and in any
     * other case the result is false.
     */
    suspend fun hasRequiredPermissions(types: List<*>, extras: List<*>): Result<Boolean> {
        val granted = hasAllPermissions(types, extras)
        if (granted.isFailure) {
            return granted
        }
        return runCatching {
            if (granted.getOrThrow()) {
                return@runCatching true
            }
            try {
                val application = MainApplication.instance
                val activity = kl.e_2.b().a().X as Activity?
                val mainActivity = activity as? MainActivity ?: return@runCatching false
                mainActivity.requestDataPermissions(permissionsFor(types), permissionsForExtras(extras)).getOrThrow()
            } catch (e: CancellationException) {
                false
            }
        }
    }
}
