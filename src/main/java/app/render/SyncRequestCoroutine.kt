/*
 * Packs two suspending tasks behind one invoke, selected by the branchIndex that the chosen
 * constructor sets. The gesture constructor (branch 0) registers a mutator with the given priority
 * on a MutatorMutex, runs the gesture block under the mutex lock, and releases both afterwards.
 * The report constructor (branch 1) gathers account, mobile, OS, device and version details from
 * the provider and Build. It formats a subject and body from string resources and hands them to
 * ReportSender with the recipient. The generic fields hold different types per branch, so each
 * branch casts them back.
 */
package app.render

import android.os.Build
import appcontext.AppContext
import gestures.GestureBlock
import gestures.GestureScope
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.jetbrains.compose.resources.getString
import platform.Platform
import app.location.PlatformHolder
import platform.ReportSender
import provider.SimpleProviderImpl
import strings.ReportStrings
import tw.gov.dordador.imc.newtaipay.model.ProfileData

/**
 * The constructor is private, so the fields are filled only through the two secondary
 * constructors, which keep branchIndex and the field types matched.
 */
class SyncRequestCoroutine private constructor(
    val branchIndex: Int,
    val priorityOrMessage: Any?,
    val mutexOrProvider: Any?,
    val blockOrRecipient: Serializable?,
    val receiver: Any?
) {

    constructor(
        priority: MutatePriority,
        mutatorMutex: MutatorMutex,
        block: GestureBlock,
        receiver: GestureScope
    ) : this(0, priority, mutatorMutex, block, receiver)

    /**
     * The message goes into priorityOrMessage and the recipient into blockOrRecipient, and
     * receiver stays null.
     */
    constructor(
        provider: SimpleProviderImpl,
        message: String,
        recipient: String
    ) : this(1, message, provider, recipient, null)

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (branchIndex) {
            0 -> {
                val mutatorMutex = mutexOrProvider as MutatorMutex
                // The calling coroutine's Job identifies the mutator, and the !! fails if the
                // scope has no Job.
                val job = scope.coroutineContext[Job]!!
                val mutator = Mutator(priorityOrMessage as MutatePriority, job)
                // This runs before mutex.lock(), and the block only starts once the lock is held.
                MutatorMutex.tryMutateOrCancel(mutatorMutex, mutator)
                val mutex = mutatorMutex.mutex
                val block = blockOrRecipient as suspend (GestureScope) -> Any?
                val gestureScope = receiver as GestureScope
                mutex.lock()
                try {
                    try {
                        return block(gestureScope)
                    } finally {
                        // Clear the current mutator only while it is still this one
                        val current = mutatorMutex.currentMutator
                        // The loop retries a failed compareAndSet while the slot still holds this
                        // mutator, and it stops as soon as another mutator has replaced it.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
                    }
                } finally {
                    // The outer finally unlocks even if the block throws, and only after the
                    // mutator slot has been handled.
                    mutex.unlock(null)
                }
            }
            else -> {
                val provider = mutexOrProvider as SimpleProviderImpl
                // A missing profile or field becomes an empty string, so the body format always
                // gets text.
                val model = (provider.profile.value as ProfileData?)?.account ?: ""
                val trip = (provider.profile.value as ProfileData?)?.mobile ?: ""

                val currentPlatform = PlatformHolder.platform
                val os = "$currentPlatform " + Build.VERSION.RELEASE
                // For example, BRAND "b" and MODEL "m" give "b/m", which is also the lookup key
                // and the fallback name.
                val brand = Build.BRAND + "/" + Build.MODEL

                // Outside Android the device name is looked up in the provider's table
                val deviceName = if (currentPlatform != Platform.Android) {
                    // A missing table, a missing key, a non-primitive element or null content all
                    // fall back to the brand/model string.
                    val element = (provider.deviceNames.value as JsonObject?)?.get(brand)
                    val primitive = element as? JsonPrimitive
                    if (primitive != null) {
                        primitive.contentOrNull ?: brand
                    } else {
                        brand
                    }
                } else {
                    brand
                }

                val versionText =
                    "2.0.7(260916)"

                val subjectResource = ReportStrings.subject.value
                val context = AppContext.get()
                val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
                // The subject resource takes the app's label as its only argument.
                val dataText = getString(subjectResource, appName)

                // The arguments go in this order: account, mobile, version, os, device name, then
                // the message.
                val bodyText = getString(
                    ReportStrings.body.value,
                    model,
                    trip,
                    versionText,
                    os,
                    deviceName,
                    priorityOrMessage as String
                )
                // Here blockOrRecipient holds the recipient address string.
                ReportSender.send(blockOrRecipient as String, dataText, bodyText)
                return Unit
            }
        }
    }
}
