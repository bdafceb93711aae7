/*
 * Wraps a single string as a template part, printed as Str(value=...).
 */
package app.nav2

data class TextValue(val value: String) : TemplatePart {
    override fun toString(): String = "Str(value=$value)"
}
