/*
 * Reads and writes cached response metadata as newline-separated text. The lines are status code,
 * request time, response time and a header count, then one "name:value" line per header value.
 * read lowercases names and groups repeated names into lists. write emits each list entry on its
 * own line, so a round trip keeps every value.
 */
package app.util

import o9.p_2
import o9.r_2
import app.files.BufferedSink
import app.files.BufferedSource

object CacheEntryCodec {
    fun read(source: BufferedSource): r_2 {
        // Each field must end with a newline; a missing one, or text that isn't a number, throws
        // and fails the whole read.
        val code = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val requestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val responseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        val headers = mutableMapOf<String, MutableList<String>>()
        val headerCount = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()

        repeat(headerCount) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            val colon = line.indexOf(':')
            require(colon != -1) { "Unexpected header: $line" }
            val name = line.substring(0, colon).trim()
            // The name is trimmed but the value is not. For example, "Content-Type: text/html"
            // gives key "content-type" and value " text/html".
            val value = line.substring(colon + 1)
            headers.getOrPut(name.lowercase()) { mutableListOf() }.add(value)
        }

        val networkHeaders = p_2(headers.toMap())
        return r_2(code, requestMillis, responseMillis, networkHeaders, null, null)
    }

    fun write(metadata: r_2, sink: BufferedSink) {
        sink.writeDecimalLong(metadata.a.toLong())
        sink.writeByte(10)
        sink.writeDecimalLong(metadata.b)
        sink.writeByte(10)
        sink.writeDecimalLong(metadata.c)
        sink.writeByte(10)
        // The count is the total number of values, not of names. Two names with 2 and 1 values
        // give 3, matching the lines that read expects.
        sink.writeDecimalLong(metadata.d.a.values.sumOf { it.size }.toLong())
        sink.writeByte(10)

        metadata.d.a.forEach { (key, values) ->
            values.forEach { value ->
                sink.writeUtf8(key)
                sink.writeUtf8(":")
                sink.writeUtf8(value)
                sink.writeByte(10)
            }
        }
    }
}
