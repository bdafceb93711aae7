package app.coroutines5

import app.eval.Expression
import app.eval.FlowContext
import app.eval.ModuleContext
import app.flow3.EmptyResult
import app.flow3.JsValue
import app.flow3.SyntaxErrorValue
import app.flow3.jsString

class ExportExpr (val exportName: String, val property: Expression) : Expression() {
    /**
     * Finds the closest enclosing [ModuleContext] and adds the evaluated [property] to its exports under [exportName].
     * Otherwise, throws a [SyntaxErrorValue] and complains that export is only available in modules.
     */
    override suspend fun evaluate(context: FlowContext): JsValue? {
        var ns = context
        // Find the closest enclosing module
        while(ns !is ModuleContext) {
            // Stops at the root when no parent remains, leaving ns a non-module context that the
            // check below rejects.
            ns = ns.parent ?: break
        }
        if(ns is ModuleContext) {
            // The exported value is evaluated in the calling context, not in the module context.
            ns.exports.put(jsString(exportName), property.evaluateValue(context), context)
        } else
            throw SyntaxErrorValue("Export is only available from modules", null)
        return EmptyResult

    }

}
