/*
 * Supplies a request body whose length is optional and whose bytes come from a new stream,
 * obtained from bodyProvider on each call to c().
 */
package app.coroutines

import app.files.b_2
import app.files.i
import app.files.k_2

import io.ktor.utils.io.t_2

import java.io.IOException

import nj.h0_2
import nj.y_2

internal class InputStreamContent(
    private val contentLength: Long?,
    private val bodyProvider: () -> t_2
) : h0_2() {
    override fun a(): Long {
        // A null length is reported as -1.
        return if (contentLength != null) contentLength else -1.toLong()
    }

    override fun b(): y_2? {
        return null
    }

    override fun c(out: k_2) {
        try {
            val buffered = b_2.g(i(bodyProvider.invoke(), 3))
            var closePrimary: Throwable? = null
            var written: Long? = null
            try {
                written = out.t(buffered)
            } catch (e: Throwable) {
                closePrimary = e
            }
            // The stream is closed even when writing fails, and a close error is added as
            // suppressed to the write error instead of replacing it.
            try {
                buffered.close()
            } catch (e: Throwable) {
                if (closePrimary == null) {
                    closePrimary = e
                } else {
                    closePrimary.addSuppressed(e)
                }
            }
            if (closePrimary != null) {
                throw closePrimary
            }
            written!!
        } catch (e: Throwable) {
            // IOExceptions pass through unchanged, and any other failure is wrapped in
            // StreamBodyException.
            if (e !is IOException) throw StreamBodyException(e) else throw e
        }
    }
}
