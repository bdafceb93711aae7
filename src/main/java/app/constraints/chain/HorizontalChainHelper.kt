/*
 * Builds a horizontal chain from the widgets listed in mChainEntryOrder. apply first clears every
 * widget's horizontal constraints and then walks the order. The first widget takes the start
 * anchor, each later widget is linked both ways to the one before it, and the last widget takes
 * the end anchor. Margins come either from the chain's own fields or from per-id pre and post
 * lookups. Bias and chain style are then written onto the first widget.
 */
package app.constraints.chain

import errors.IllegalEnumException
import state.WidgetContainer
import widgets.ConstraintWidget
import widgets.GeneralElementLambda
import widgets.SelectionResult

class HorizontalChainHelper internal constructor(
    container: WidgetContainer,
    layoutScope: GeneralElementLambda
) : SubmitPayment(container, layoutScope) {
    override fun apply() {
        // Every widget is cleared before any linking, so anchors left from an earlier apply cannot
        // survive; an id that resolves to no widget throws on the !!.
        for (widget in mChainEntryOrder) {
            mContainer.widgetFor(widget)!!.resetHorizontal()
        }
        var first: ConstraintWidget? = null
        var previous: ConstraintWidget? = null
        for (referenceId in mChainEntryOrder) {
            val current = mContainer.widgetFor(referenceId)
            // The first widget becomes the chain head and takes the start anchor; the start-side
            // fields are tested before the left-side ones, in the order below.
            if (first === null) {
                if (mStartToStart != null) {
                    current!!.startToStart(mStartToStart!!)
                    current.margin(mStartMargin).marginGone(mStartGoneMargin)
                } else if (mStartToEnd != null) {
                    current!!.lastConnection = SelectionResult.START_TO_END
                    current.startToEndTarget = mStartToEnd!!
                    current.margin(mStartMargin).marginGone(mStartGoneMargin)
                } else if (mLeftToLeft != null) {
                    current!!.startToStart(mLeftToLeft!!)
                    current.margin(mLeftMargin).marginGone(mLeftGoneMargin)
                } else if (mLeftToRight != null) {
                    current!!.lastConnection = SelectionResult.START_TO_END
                    current.startToEndTarget = mLeftToRight!!
                    current.margin(mLeftMargin).marginGone(mLeftGoneMargin)
                } else {
                    // When no start or left anchor is set, the head attaches its start to id 0 and
                    // uses the margins stored under its own id.
                    val id = current!!.referenceId.toString()
                    current.startToStart(0)
                    current.marginValue(preMarginOf(id)).marginGoneValue(preGoneMarginOf(id))
                }
                first = current
            }
            // Links the pair both ways; for the order [a, b, c], at b, a's end targets b with a's
            // post margins and b's start targets a with b's pre margins.
            if (previous !== null) {
                val startId = previous.referenceId.toString()
                val endId = current!!.referenceId.toString()
                val currentKey = current.referenceId!!
                previous.lastConnection = SelectionResult.END_TO_START
                previous.endToStartTarget = currentKey
                previous.marginValue(postMarginOf(startId)).marginGoneValue(postGoneMarginOf(startId))

                val previousKey = previous.referenceId!!
                current.lastConnection = SelectionResult.START_TO_END
                current.startToEndTarget = previousKey
                current.marginValue(preMarginOf(endId)).marginGoneValue(preGoneMarginOf(endId))
            }
            // -1 marks an id without a weight
            val id = referenceId.toString()
            val weight = if (mWeights.containsKey(id)) mWeights[id]!! else -1f
            // A stored weight of exactly -1f cannot be told apart from a missing weight, so it
            // leaves horizontalWeight unchanged.
            if (weight != -1f) {
                current!!.horizontalWeight = weight
            }
            previous = current
        }
        // After the loop, previous is the last widget; its end anchor is tried as end-to-start,
        // end-to-end, right-to-left, right-to-right, then id 0 with its own post margins.
        if (previous !== null) {
            val endToStart = mEndToStart
            if (endToStart != null) {
                previous.lastConnection = SelectionResult.END_TO_START
                previous.endToStartTarget = endToStart
                previous.margin(mEndMargin).marginGone(mEndGoneMargin)
            } else {
                val endToEnd = mEndToEnd
                if (endToEnd != null) {
                    previous.endToEnd(endToEnd)
                    previous.margin(mEndMargin).marginGone(mEndGoneMargin)
                } else {
                    val rightToLeft = mRightToLeft
                    if (rightToLeft != null) {
                        previous.lastConnection = SelectionResult.END_TO_START
                        previous.endToStartTarget = rightToLeft
                        previous.margin(mRightMargin).marginGone(mRightGoneMargin)
                    } else {
                        val rightToRight = mRightToRight
                        if (rightToRight != null) {
                            previous.endToEnd(rightToRight)
                            previous.margin(mRightMargin).marginGone(mRightGoneMargin)
                        } else {
                            val lastId = previous.referenceId.toString()
                            previous.endToEnd(0)
                            previous.marginValue(postMarginOf(lastId)).marginGoneValue(postGoneMarginOf(lastId))
                        }
                    }
                }
            }
        }
        // An empty order leaves no head, so bias and style are not set.
        if (first === null) return
        // A bias of 0.5 is treated as the default and is not written onto the head.
        if (bias != 0.5f) {
            first.horizontalBias = bias
        }

        // Style ordinals 0, 1 and 2 map directly to the head's chain style; any other ordinal
        // throws IllegalEnumException.
        when (style.ordinal) {
            0 -> {
                first.horizontalChainStyle = 0
            }
            1 -> {
                first.horizontalChainStyle = 1
            }
            2 -> {
                first.horizontalChainStyle = 2
            }
            else -> throw IllegalEnumException()
        }
    }
}
