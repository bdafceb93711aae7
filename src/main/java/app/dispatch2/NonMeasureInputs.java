/*
 * Immutable bundle of the text field settings that a measure pass does not supply: the field
 * state, the text style and three flags. TextFieldMeasureNode builds it once in its constructor,
 * passing the inverse of singleLine as softWrap and setting isKeyboardTypePhone when the keyboard
 * option c equals 4.
 */
package app.dispatch2;

public final class NonMeasureInputs {

    public static final DefaultsHolder SAVER = new DefaultsHolder(3);

    public final AutofillTarget textFieldState;

    public final n4.o0_2 textStyle;

    public final boolean singleLine;

    public final boolean softWrap;

    public final boolean isKeyboardTypePhone;

    /**
     * The constructor parameter is named autofillTarget but is stored as textFieldState.
     */
    public NonMeasureInputs(AutofillTarget autofillTarget, n4.o0_2 textStyle, boolean singleLine, boolean softWrap, boolean isKeyboardTypePhone) {
        this.textFieldState = autofillTarget;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.softWrap = softWrap;
        this.isKeyboardTypePhone = isKeyboardTypePhone;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NonMeasureInputs(textFieldState=");
        sb.append(this.textFieldState);
        sb.append(", textStyle=");
        sb.append(this.textStyle);
        sb.append(", singleLine=");
        sb.append(this.singleLine);
        sb.append(", softWrap=");
        sb.append(this.softWrap);
        sb.append(", isKeyboardTypePhone=");
        // e0.c_2.k appends the last flag and the closing parenthesis to the builder and returns
        // the result.
        return e0.c_2.k(sb, this.isKeyboardTypePhone, ')');
    }
}
