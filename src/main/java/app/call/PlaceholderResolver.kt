package app.call

import app.list.ListEntry

/**
 * In mode 0, maps a match whose first group is a 1-based index to the matching element of
 * [results]; in any other mode, appends the argument to [results].
 */
public class PlaceholderResolver(
  private val mode: Int,
  private val results: MutableList<Any?>,
) : (Any?) -> Any {

  override fun invoke(param: Any?): Any {
    when (mode) {
      0 -> {
        val matchResult = param as MatchResult
        val placeholderPointer = matchResult.groupValues[1]
        // The group is 1-based: "2" reads results[1]. A non-numeric or out-of-range group throws.
        val placeholderIndex = placeholderPointer.toInt() - 1

        return results[placeholderIndex] as CharSequence
      }
      else -> {
        // Any argument that is not a ListEntry throws ClassCastException.
        results.add(param as ListEntry)
        return Unit
      }
    }
  }
}
