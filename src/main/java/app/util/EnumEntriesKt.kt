/*
 * Wraps the given enum array in a new b_2.
 */
package app.util

import app.enums.b_2

internal fun <T : Enum<T>> enumEntries(entries: Array<out T>): b_2<T> = b_2(entries)
