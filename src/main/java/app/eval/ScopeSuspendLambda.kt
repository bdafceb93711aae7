/*
 * Evaluates the lambda expression in the given context, then passes that context and the value to
 * block.
 */
package app.eval

internal class ScopeSuspendLambda(
    private val lambda: Expression,
    val block: suspend (Any?, Any?) -> Any?
) {
    suspend fun invoke(context: FlowContext): Any? {
        val value = lambda.evaluate(context)
        return block.invoke(context, value)
    }
}
