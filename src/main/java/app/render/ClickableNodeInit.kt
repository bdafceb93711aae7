/*
 * Runs one of two actions for a clickable node, chosen by branchIndex. Branch 0 reads the
 * indication factory from LocalIndication and, when it differs from the stored one, rebuilds the
 * node's indication, returning Unit. Any other index calls the node's onClick and returns true.
 */
package app.render

import modifier.NodeUtils
import preconditions.Preconditions

class ClickableNodeInit(
    val node: ObjectElementLambda,
    val branchIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (branchIndex) {
            0 -> {
                val resolved = NodeUtils.currentValueOf(
                    node,
                    androidx.compose.foundation.LocalIndication
                )

                // Any value that is not an IndicationNodeFactory goes to Preconditions.fail, and
                // the message includes the offending instance.
                if (resolved !is IndicationNodeFactory) {
                    Preconditions.fail(
                        "clickable only supports IndicationNodeFactory instances " +
                                "provided to LocalIndication, but Indication was provided " +
                                "instead. Either migrate the Indication implementation to " +
                                "implement IndicationNodeFactory, or use the other clickable " +
                                "overload that takes an Indication parameter, and explicitly " +
                                "pass LocalIndication.current there. You can also use " +
                                "ComposeFoundationFlags.isNonComposedClickableEnabled to " +
                                "temporarily opt-out; note that this flag will be removed in " +
                                "a future release and is only intended to be a temporary " +
                                "migration aid. The Indication instance provided here was: " +
                                resolved
                    )
                }

                val previous = node.indicationNodeFactory
                node.indicationNodeFactory = resolved as IndicationNodeFactory

                // A rebuild happens only on a real change. The first assignment, where previous is
                // null, and an equal factory both leave the node as it is.
                if (previous != null && resolved != previous) {
                    val currentIndication = node.indicationNode

                    // The rebuild is skipped when no indication node exists yet and creation is
                    // lazy. Otherwise the old node is undelegated and cleared before
                    // initializeIndication runs with the new factory.
                    if (currentIndication != null ||
                        !node.lazilyCreateIndication
                    ) {

                        if (currentIndication != null) {
                            node.undelegate(currentIndication)
                        }

                        node.indicationNode = null
                        node.initializeIndication()
                    }
                }
                return Unit
            }
            else -> {
                node.onClick()
                return true
            }
        }
    }
}
