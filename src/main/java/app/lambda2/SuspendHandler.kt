/*
 * Holds two suspend callbacks that take two arguments, chosen by variant. Variant 0 records in the
 * shared BooleanRef that a Throwable arrived. Variant 1 inspects a request builder for an
 * upload-progress attribute.
 */
package app.lambda2

import app.error2.ProgressAttributes
import body.RequestContent
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import kotlin.jvm.internal.Ref

internal class SuspendHandler private constructor(
    private val variant: Int,
    private val ref: Ref.BooleanRef?
) : suspend (Any?, Any?) -> Any? {

    constructor() : this(1, null)

    constructor(ref: Ref.BooleanRef) : this(0, ref)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                // The cast only checks that p2 is a Throwable: a value of another type throws
                // ClassCastException before the flag is set.
                p2 as Throwable
                ref!!.element = true
                return Unit
            }
            else -> {
                val builder = p1 as RequestBuilder
                // This cast likewise checks the body type and fails early on any other argument.
                p2 as RequestContent
                // A stored value never has the expected type
                if (builder.attributes.getOrNull(ProgressAttributes.uploadProgressKey) != null) {
                    throw ClassCastException()
                }
                return null
            }
        }
    }
}
