/*
 * Wraps one string in a d3.e_2, casts back to read its list b as an array, and keeps a global
 * nullable Context.
 */
package app.ui5

import android.content.Context

fun d3.m_2.toAutofillHintArray(): Array<String> {
    return (this as d3.e_2).b.toTypedArray()
}

@JvmField
var appContext: Context? = null

fun createContentType(contentType: String): d3.e_2 {
    return d3.e_2(listOf(contentType))
}
