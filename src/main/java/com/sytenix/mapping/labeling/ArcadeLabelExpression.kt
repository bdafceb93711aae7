package com.sytenix.mapping.labeling

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreArcadeLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A label expression whose expression is defined in the Arcade scripting format.
 */
public class ArcadeLabelExpression internal constructor(internal val coreArcadeLabelExpression: CoreArcadeLabelExpression) : LabelExpression(coreArcadeLabelExpression) {
    /**
     * Factory builds the public wrapper around an existing core object through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreArcadeLabelExpression, ArcadeLabelExpression>(
        ::ArcadeLabelExpression
    )

    /**
     * Creates a ArcadeLabelExpression with the specified Arcade [arcadeExpression].
     */
    public constructor(arcadeExpression: ArcadeExpression) : this(
        CoreArcadeLabelExpression(arcadeExpression.coreArcadeExpression)
    )

    /**
     * Creates a ArcadeLabelExpression with the specified Arcade expression in string [arcadeString] format.
     */
    public constructor(arcadeString: String = "") : this(CoreArcadeLabelExpression(arcadeString))

    /**
     * The core clone comes back as a base type, so it is cast to CoreArcadeLabelExpression; the
     * `!!` turns a null conversion result into a NullPointerException.
     */
    override fun clone(): ArcadeLabelExpression =
        Factory.convertToPublic(coreArcadeLabelExpression.clone() as CoreArcadeLabelExpression)!!
}
