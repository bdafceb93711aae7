/*
 * Builds a vertical chain from the widgets in mChainEntryOrder. apply clears each widget's
 * vertical constraints, anchors the first widget's top, links each neighbouring pair both ways and
 * anchors the last widget's bottom. Bias and chain style are then stored on the first widget.
 */
package app.constraints.chain

import errors.IllegalEnumException
import state.WidgetContainer
import widgets.ConstraintWidget
import widgets.GeneralElementLambda
import widgets.SelectionResult

class VerticalChainHelper internal constructor(
    container: WidgetContainer,
    layoutScope: GeneralElementLambda
) : SubmitPayment(container, layoutScope) {
    override fun apply() {
        // Clearing runs before any linking so that stale top or bottom anchors are dropped; an id
        // with no widget throws on the !!.
        for (widget in mChainEntryOrder) {
            mContainer.widgetFor(widget)!!.resetVertical()
        }
        var first: ConstraintWidget? = null
        var previous: ConstraintWidget? = null
        for (referenceId in mChainEntryOrder) {
            val current = mContainer.widgetFor(referenceId)
            // The first widget is the chain head; top-to-top is tried first, then top-to-bottom.
            if (first === null) {
                if (mTopToTop != null) {
                    current!!.topToTop(mTopToTop!!)
                    current.margin(mTopMargin).marginGone(mTopGoneMargin)
                } else if (mTopToBottom != null) {
                    current!!.lastConnection = SelectionResult.TOP_TO_BOTTOM
                    current.topToBottomTarget = mTopToBottom!!
                    current.margin(mTopMargin).marginGone(mTopGoneMargin)
                } else {
                    // With no top anchor set, the head attaches its top to id 0 and uses the pre
                    // margins stored under its own id.
                    val id = current!!.referenceId.toString()
                    current.topToTop(0)
                    current.marginValue(preMarginOf(id)).marginGoneValue(preGoneMarginOf(id))
                }
                first = current
            }
            // For the order [a, b], at b, a's bottom targets b with a's post margins and b's top
            // targets a with b's pre margins.
            if (previous !== null) {
                val startId = previous.referenceId.toString()
                val endId = current!!.referenceId.toString()
                val currentKey = current.referenceId!!
                previous.lastConnection = SelectionResult.BOTTOM_TO_TOP
                previous.bottomToTopTarget = currentKey
                previous.marginValue(postMarginOf(startId)).marginGoneValue(postGoneMarginOf(startId))

                val previousKey = previous.referenceId!!
                current.lastConnection = SelectionResult.TOP_TO_BOTTOM
                current.topToBottomTarget = previousKey
                current.marginValue(preMarginOf(endId)).marginGoneValue(preGoneMarginOf(endId))
            }
            // -1 marks an id without a weight
            val id = referenceId.toString()
            val weight = if (mWeights.containsKey(id)) mWeights[id]!! else -1f
            // An explicit weight of -1f is skipped just like a missing one.
            if (weight != -1f) {
                current!!.verticalWeight = weight
            }
            previous = current
        }
        // The last widget takes the bottom anchor: bottom-to-top, then bottom-to-bottom, otherwise
        // id 0 with its own post margins.
        if (previous !== null) {
            val bottomToTop = mBottomToTop
            if (bottomToTop != null) {
                previous.lastConnection = SelectionResult.BOTTOM_TO_TOP
                previous.bottomToTopTarget = bottomToTop
                previous.margin(mBottomMargin).marginGone(mBottomGoneMargin)
            } else {
                val bottomToBottom = mBottomToBottom
                if (bottomToBottom != null) {
                    previous.bottomToBottom(bottomToBottom)
                    previous.margin(mBottomMargin).marginGone(mBottomGoneMargin)
                } else {
                    val lastId = previous.referenceId.toString()
                    previous.bottomToBottom(0)
                    previous.marginValue(postMarginOf(lastId)).marginGoneValue(postGoneMarginOf(lastId))
                }
            }
        }
        // With an empty order there is no head, so bias and style stay unset; a bias of 0.5 is
        // also never written.
        if (first === null) return
        if (bias != 0.5f) {
            first.verticalBias = bias
        }

        // Ordinals 0 to 2 pass straight through as the head's chain style; any other ordinal
        // throws IllegalEnumException.
        when (style.ordinal) {
            0 -> {
                first.verticalChainStyle = 0
            }
            1 -> {
                first.verticalChainStyle = 1
            }
            2 -> {
                first.verticalChainStyle = 2
            }
            else -> throw IllegalEnumException()
        }
    }
}
