/*
 * Holds a shared, writable default Realm and a check that counts only StringObject and JsNumber
 * values as primitive.
 */
package app.util

import app.js.JsNumber
import app.flow3.JsValue
import app.flow3.StringObject
import app.realm.Realm

@JvmField
var defaultRealm: Realm? = null

internal fun JsValue.isPrimitive(): Boolean {
    return when (this) {
        is StringObject, is JsNumber -> true
        else -> false
    }
}
