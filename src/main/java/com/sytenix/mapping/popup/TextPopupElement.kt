package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreTextPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Text popup element.
 */
public class TextPopupElement internal constructor(
    internal val coreTextPopupElement: CoreTextPopupElement
) : PopupElement(coreTextPopupElement) {

    /** Constructs a TextPopupElement with the given text, an empty string by default.
     */
    public constructor(text: String = ""): this(CoreTextPopupElement(text))

    /** The text used in the TextPopupElement.
     */
    public var text: String
        get() = coreTextPopupElement.getText()
        set(value) { coreTextPopupElement.setText(value) }

    /**
     * The Factory wraps existing core elements without creating new ones. The text getter and
     * setter go straight to the core element.
     */
    public object Factory :
        WrappingFactory<CoreTextPopupElement, TextPopupElement>(::TextPopupElement)
}
