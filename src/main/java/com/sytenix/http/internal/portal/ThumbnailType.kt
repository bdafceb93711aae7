/*
 * Identifies a thumbnail image type, with its extension and MIME type, either from the image's
 * leading bytes or from a file name.
 */
package com.sytenix.http.internal.portal

import java.io.File

internal sealed class ThumbnailType(val extension: String, val mimeType: String) {
    companion object {
        fun fromBytes(thumbnailData: ByteArray): ThumbnailType {
            return when {
                // Data shorter than a prefix cannot match it, so empty or unrecognised data falls
                // back to Jpeg.
                thumbnailData.take(Gif.prefix.size).toByteArray() contentEquals Gif.prefix -> Gif
                thumbnailData.take(Png.prefix.size).toByteArray() contentEquals Png.prefix -> Png
                else -> Jpeg
            }
        }

        /**
         * Matching is case-sensitive, so "a.jpeg" or "a.PNG" gives null.
         */
        fun fromFileNameOrNull(fileName: String): ThumbnailType? = File(fileName).extension.let {
            when (it) {
                Gif.extension -> Gif
                Jpeg.extension -> Jpeg
                Png.extension -> Png

                else -> null
            }
        }
    }

    object Gif : ThumbnailType("gif", "image/gif") {
        val prefix = byteArrayOf(71, 73, 70)
    }

    object Jpeg : ThumbnailType("jpg", "image/jpeg")

    object Png : ThumbnailType("png", "image/png") {
        val prefix = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)
    }
}
