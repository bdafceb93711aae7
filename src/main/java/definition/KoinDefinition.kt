/*
 * Pairs a module value with a factory value in one data record.
 */
package definition

import http.charset.b_2
import app.registry.a_2

data class KoinDefinition(
    val module: a_2,
    val factory: b_2
)
