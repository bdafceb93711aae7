/*
 * Stateless helpers grouped in one object: releasing resources, checking Bundle keys, stepping a
 * running hash, concatenating log and error messages, building small maps, looking up reflection
 * properties, setting up Compose nodes, and two checks that throw NullPointerException when a flag
 * is 0. Only attachRegistry mutates an argument, namely the DispatchHolder it is given.
 */
package app.bridge

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle

import app.error2.ApiException

import org.jetbrains.compose.resources.StringResource

import java.time.Instant
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import layout.LayoutPolicy

import ui.Counter
import ui.ErrorHandler
import ui.logCrash

import app.flow3.CoroutineHelpers
import flow.JsValue

import runtime.LocalValues
import runtime.NodeComposer
import runtime.ComposeEffects

import node.ComposeNodeUpdater

import core.StringBuilderFactory

import util.Gauge
import app.dispatch5.DispatchHolder
import app.resources.AccountAndAlertStrings

import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import request.RequestConfig

import composable.ComposableBlock

import print.Printable

import tw.gov.dordador.imc.newtaipay.model.BaseRecord

import registry.RegistryEntry
import node.ComposeNodeFunctions

/**
 * Cross-cutting helpers (object) consolidating common behaviors and safety checks.
 */
public object CommonUtils {
    /** Closes or releases the given resource; a null resource is rejected. */
    public fun closeQuietly(c: AutoCloseable?): Unit {
        // Branches are tested in order, so anything that is AutoCloseable is closed by the first
        // one. A null matches no type pattern and falls to else, throwing
        // IllegalArgumentException.
        when (c) {
            is AutoCloseable -> c.close()
            is ExecutorService -> {
                val executorService = c
                // The shared common pool is never shut down; the method returns at once.
                if (executorService == ForkJoinPool.commonPool()) return
                var terminated = executorService.isTerminated
                if (!terminated) {
                    // shutdown refuses new tasks. The loop then waits in one-day slices until
                    // every queued task has finished.
                    executorService.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // The first interrupt escalates to shutdownNow to cancel running
                            // tasks, and waiting continues. Later interrupts only repeat the wait.
                            if (!interrupted) {
                                executorService.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // Restores the interrupt flag swallowed by the catch, so the caller can still
                    // see it.
                    if (interrupted) Thread.currentThread().interrupt()
                }
            }
            is TypedArray -> c.recycle()
            is MediaMetadataRetriever -> c.release()
            is MediaDrm -> c.release()
            else -> throw IllegalArgumentException()
        }
    }

    public fun <K, V> wrapUnmodifiable(map: HashMap<K, V>): Unit {
        Collections.unmodifiableMap(HashMap(map))
    }

    /** Check the availability of the resource. */
    public fun hasKey(
        metadata: Bundle?,
        metadataName: String?,
        value: String?,
        valueName: String?,
        resourceKey: String?
    ): Boolean {
        // Each check throws if its value is null, using the paired name argument as the parameter
        // name in the message. After both checks pass, the !! below cannot fail.
        Intrinsics.checkNotNullParameter(metadata, metadataName)
        Intrinsics.checkNotNullParameter(value, valueName)
        return metadata!!.containsKey(resourceKey)
    }

    /**
     * Codes 1–4 pass through unchanged. Any other value, including 0, throws NullPointerException
     * instead of returning.
     */
    public fun toStatusCode(status: Int): Int =
        when (status) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }

    /** Hash a double into a running hash. */
    public fun hashDouble(field: Double, seed: Int, prime: Int): Int = (field.hashCode() + seed) * prime

    /** Hash an int into a running hash. */
    public fun hashInt(field: Int, seed: Int, prime: Int): Int = (field.hashCode() + seed) * prime

    /** Hash a list into a running hash. */
    public fun hashList(seed: Int, prime: Int, field: List<*>): Int = (field.hashCode() + seed) * prime

    /** Hash an instant into a running hash. */
    public fun hashInstant(field: Instant, seed: Int, prime: Int): Int = (field.hashCode() + seed) * prime
    
    /**
     * The node is set with SET_FACTORY on composer and the locals with SET_MEASURE on composer1.
     * The two composers need not be the same, and the returned SET_UPDATER is left for the caller
     * to apply.
     */
    public fun configure(
        composer: NodeComposer,
        node: LayoutPolicy,
        composer1: NodeComposer,
        locals: LocalValues
    ): ComposeNodeUpdater {
        ComposeEffects.set(node, composer, ComposeNodeFunctions.SET_FACTORY)
        ComposeEffects.set(locals, composer1, ComposeNodeFunctions.SET_MEASURE)
        return ComposeNodeFunctions.SET_UPDATER
    }

    /**
     * Logs message plus details with cause attached, then returns the API-error string resource
     * for display.
     */
    public fun logFailure(message: String, details: ApiException, cause: ApiException): StringResource {
        logCrash(StringBuilder(message).append(details).toString(), cause)
        return AccountAndAlertStrings.apiErrorResource()
    }

    /**
     * Same as logFailure for a general Exception, but returns the generic exception string
     * resource.
     */
    public fun logFailureResult(message: String, details: Exception, cause: Exception): StringResource {
        logCrash(StringBuilder(message).append(details).toString(), cause)
        return AccountAndAlertStrings.exceptionResource()
    }

    /**
     * StringBuilder.append(Object) writes "null" for a null value, so concat(null, "x=") gives
     * "x=null".
     */
    public fun concat(value: Any?, message: String): String = StringBuilder(message).append(value).toString()

    public fun concatBuilder(prefix: String, builder: StringBuilder): String =
        StringBuilder(prefix).append(builder as Any?).toString()

    public fun concatRecord(message: String, record: BaseRecord, context: String): String =
        StringBuilder(message).append(record).append(context).toString()

    /**
     * Mutates base and returns its whole contents, not just the appended part.
     */
    public fun appendAll(base: StringBuilder, value: Printable, separator: Char): String =
        base.append(value).append(separator).toString()

    public fun appendKotlinClass(factory: ReflectionFactory, klass: Class<*>, base: StringBuilder): String {
        // Appends the string form of the KClass that the factory returns for klass; base is
        // mutated.
        base.append(factory.getOrCreateKotlinClass(klass))
        return base.toString()
    }

    /**
     * The order is prefix, separator as a decimal number, suffix, middle, separator2. For example,
     * ("a", "c", "d", 5, "e") builds "a5cde".
     */
    public fun buildMessage(prefix: String, suffix: String, middle: String, separator: Int, separator2: String): StringBuilder =
        StringBuilder(prefix)
            .append(separator).append(suffix).append(middle).append(separator2)
    
    public fun singletonMap(key: Class<*>, value: Counter): HashMap<Class<*>, Counter> {
        // Each call returns a new mutable map with exactly one entry.
        val instance = HashMap<Class<*>, Counter>()
        instance[key] = value
        return instance
    }

    public fun singletonMapOf(key: Class<*>, value: Gauge): HashMap<Class<*>, Gauge> {
        val mapOf = HashMap<Class<*>, Gauge>()
        mapOf[key] = value
        return mapOf
    }

    public fun createFromString(source: String): RequestBuilder {
        val builder = RequestBuilder()
        // RequestConfig fills in the new builder from source before it is returned.
        RequestConfig.configure(builder, source)
        return builder
    }

    public fun property(
        klass: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        factory: ReflectionFactory
    ): KProperty1<*, *> =
        factory.property1(PropertyReference1Impl(klass, name, signature, flags))

    public fun childName(first: String, second: String, parent: FqName): FqName {
        // second is only the description used if identifier returns null. For example, parent
        // "a.b" with first "c" gives "a.b.c".
        val name = Name.identifier(first)
        Intrinsics.checkNotNullExpressionValue(name, second)
        return parent.child(name)
    }

    public fun createCounter(config: HashMap<*, *>, maxSize: Int): Counter {
        val sealed = Collections.unmodifiableMap(HashMap(config))
        // The returned Counter depends only on maxSize.
        return Counter(maxSize)
    }

    public fun createGauge(config: HashMap<*, *>, maxSize: Int): Gauge {
        val sealed = Collections.unmodifiableMap(HashMap(config))
        // The returned Gauge depends only on maxSize.
        return Gauge(maxSize)
    }

    /**
     * The text is message, key, ctor and value in that order, wrapped as a JsValue.
     */
    public fun errorWithClass(message: String, key: JsValue, ctor: String, value: KClass<*>): JsValue =
        CoroutineHelpers.createJsValue(StringBuilder(message).append(key).append(ctor).append(value).toString())

    public fun attachRegistry(count: Int, entry: DispatchHolder): RegistryEntry {
        val entries = Counter(count)
        if (entry.secondary == null) {
            // secondary is created on first use, so the put below always has a map.
            entry.secondary = HashMap()
        }
        // Any earlier Counter stored under the ErrorHandler key is replaced.
        entry.secondary!![ErrorHandler::class.java] = entries
        // primary must be a String or the cast throws. The entry gets an unmodifiable copy of
        // secondary, so later changes to the holder's map do not show in it.
        return RegistryEntry(
            entry.primary as String,
            if (entry.secondary == null) Collections.emptyMap() else Collections.unmodifiableMap(
                HashMap(
                    entry.secondary as HashMap<*, *>
                )
            )
        )
    }

    /** Throws a NullPointerException when [flag] is 0. */
    public fun checkNotNull(flag: Int) {
        if (flag == 0) {
            val e = NullPointerException()
            // The trace is sanitised against the Intrinsics class name before throwing.
            Intrinsics.sanitizeStackTrace(e, Intrinsics::class.java.name)
            throw e
        }
    }

    /**
     * Throws a NullPointerException naming the calling method and [paramName] when [flag] is 0.
     */
    public fun throwParamNull(flag: Int, paramName: String) {
        if (flag == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val name = Intrinsics::class.java.name.let { n ->
                if (stackTrace.any { it.className == n }) n else CommonUtils::class.java.name
            }
            // The message names the first frame after the checking class's frames (Intrinsics, or
            // this object when no Intrinsics frame is on the stack), which is the method that did
            // the check.
            var index = 0
            // Skip to the first frame of the checking class, then past all of its frames
            while (stackTrace[index].className != name) index++
            while (stackTrace[index].className == name) index++
            val element = stackTrace[index]
            // Builds text such as "Parameter specified as non-null is null: method com.x.Foo.bar,
            // parameter id".
            val message = StringBuilderFactory.create(
                "Parameter specified as non-null is null: method ", element.className, ".",
                element.methodName, ", parameter "
            ).append(paramName).toString()
            val e = NullPointerException(message)
            Intrinsics.sanitizeStackTrace(e, Intrinsics::class.java.name)
            throw e
        }
    }

    public fun invokeAndSet(changed: Int, composable: ComposableBlock, root: NodeComposer, flag: Boolean) {
        // The composable is invoked first so its content is emitted before the group is closed
        // with flag.
        composable.invoke(root, changed)
        root.endGroup(flag)
    }
}
