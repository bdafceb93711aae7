/*
 * Sets a header on two kinds of request builders only when the value is non-null; the first
 * converts any value with toString.
 */
package app.util

import kg.c_2
import app.format.t_2

object HeaderExtensions {
    fun c_2.setHeaderIfPresent(key: String, value: Any?) {
        if (value != null)
            a.j.j(key, value.toString())
    }

    fun t_2.setHeaderIfPresent(key: String, value: String?) {
        if (value != null) {
            headers.j(key, value)
        }
    }
}
