/*
 * Evaluates an indexed assignment by computing the right-hand value first. It then hands the
 * receiver, index, that value and the assigner to one SessionDetails shared by all instances.
 */
package app.coroutines5

import app.eval.Expression
import app.eval.FlowContext
import app.flow3.JsValue

class IndexAssignment(val receiver: Expression, val index: Expression, val assignableValue: Expression,
                      val assigner: Function4<JsValue?, String, Any?, JsValue?, Unit>) : Expression() {
    companion object {
        val accessor = SessionDetails()
    }
    override suspend fun evaluate(context: FlowContext): JsValue? {
        val gvalue = assignableValue.evaluateValue(context);
        return accessor.assignIndex(receiver,index, gvalue, assigner, context)
    }
}
