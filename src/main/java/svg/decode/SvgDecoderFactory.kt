/*
 * Returns an SvgDecoder, built with this factory's fixed mode, scheduler and cache flags, when the
 * result's mime type is image/svg+xml or its source passes a content check. Otherwise it returns
 * null.
 */
package svg.decode

import h9.k_2
import h9.l_2
import j9.i
import s9.n_2

class SvgDecoderFactory : k_2 {

    val scheduler = SvgDecoder.DEFAULT_SCHEDULER
    val mode = DecodeMode.DEFAULT
    val diskCacheEnabled: Boolean = true
    val memoryCacheEnabled: Boolean = true

    override fun a(result: i, targetMetadata: n_2): l_2? {
        if (result.b != "image/svg+xml") {
            // Without an SVG mime type, sniff the start of the source for SVG markup.
            val source = result.a.source()
            // Both tests must pass: the source needs BookAction.PREFIX at offset 0, and J must not
            // return -1 for BookAction.SVG_TAG.
            if (!source.m(0L, BookAction.PREFIX) || source.J(BookAction.SVG_TAG) == -1L) {
                return null
            }
        }

        return SvgDecoder(result.a, targetMetadata, this.mode, this.scheduler, this.diskCacheEnabled, this.memoryCacheEnabled)
    }
}
