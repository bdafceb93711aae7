/*
 * Wraps one string, with equality and hash code that depend only on that string.
 */
package app.call

/**
 * Represents a string.
 */
public class TextValue(public val text: String) {

  override fun hashCode(): Int {
    var result = text.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TextValue) return false

    if (text != other.text) return false

    return true
  }

  override fun toString(): String {
    return "Value(text=$text)"
  }
}
