package app.coroutines5

import app.eval.BaseCallable
import app.eval.Expression
import app.eval.FlowContext
import app.flow3.JsValue
import app.flow3.SyntaxErrorValue
import app.util.findRoot

internal class ModuleEntryCollector(private val entries: List<*>, private val fromModule: Expression) : Expression() {
    override suspend fun collect(context: FlowContext): Any? {
        val root = context.findRoot()
        val nameValue = fromModule.evaluate(context) as JsValue
        // A resolved name that is not a String fails the cast before the not-found message is
        // built.
        val s = context.resolve(nameValue)

        // The lookup only checks the entry's type; every path ends in the error below.
        root.modules[s as String] as BaseCallable?

        val message = "Module with name '$s' not found"
        // This is thrown even when the lookup finds an entry.
        throw SyntaxErrorValue(message, null)
    }
}
