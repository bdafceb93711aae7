package com.sytenix.mapping.labeling

import com.sytenix.arcgisservices.LabelingPlacement
import com.sytenix.internal.jni.CoreLabelDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.TextSymbol

/**
 * How labels are made: the expression giving each label's text and the text symbol drawing it.
 */
public class LabelDefinition internal constructor(
    internal val coreLabelDefinition: CoreLabelDefinition
) {

    /**
     * Creates a label definition.
     *
     * @param labelExpression the expression giving the text of each label
     * @param textSymbol the symbol the labels are drawn with
     */
    public constructor(labelExpression: LabelExpression, textSymbol: TextSymbol) :
        this(CoreLabelDefinition(labelExpression.coreLabelExpression, textSymbol.coreTextSymbol))

    /** Where each label is placed relative to its feature. */
    public var placement: LabelingPlacement
        get() = LabelingPlacement.Factory.convertToPublic(coreLabelDefinition.placement)
        set(value) {
            coreLabelDefinition.placement = value.coreLabelingPlacement
        }

    /** @suppress */
    public companion object Factory : WrappingFactory<CoreLabelDefinition, LabelDefinition>(::LabelDefinition)
}
