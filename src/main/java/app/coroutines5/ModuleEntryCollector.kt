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

        // The lookup checks the entry's type; a found entry is returned.
        val module = root.modules[s as String] as BaseCallable?
        if (module != null) return module

        val message = "Module with name '$s' not found"
        // This is thrown only when the lookup finds no entry.
        throw SyntaxErrorValue(message, null)
    }
}
