package app.dispatch2

import kotlin.jvm.internal.Ref

// Records the start of the first match and the end of the latest match, replacing each match with "".
class CounterUpdate(
    val first: Ref.IntRef,
    val second: Ref.IntRef,
    val kind: Int,
) : Function1<MatchResult, String> {
    override fun invoke(match: MatchResult): String {
        when (kind) {
            0 -> {
                // -1 means no match has been seen yet, so callers must start both refs at -1.
                if (first.element == -1) {
                    first.element = match.range.first
                }
                // range.last is inclusive, so a match over 3..5 stores 6 as the exclusive end.
                second.element = match.range.last + 1
            }

            else -> {
                if (first.element == -1) {
                    first.element = match.range.first
                }
                second.element = match.range.last + 1
            }
        }
        return ""
    }
}
