/*
 * Declares filter, selection and single-line hooks for an input session, and builds an
 * ExtractedText snapshot from a value that holds text and a packed selection range.
 */
package app.ui5;

import android.text.InputFilter;
import android.view.inputmethod.ExtractedText;
import app.text.StringUtils;
import app.ui4.CompositionRange;

public abstract class TextInputSession {

    public abstract InputFilter[] applyFilters(InputFilter[] filters);
    public abstract void setSelectionEnabled(boolean selectionEnabled);
    public abstract void setSingleLine(boolean singleLine);

    public static final ExtractedText createExtractedText(s4.x_2 value) {
        ExtractedText result = new ExtractedText();
        String text = value.a.X;
        result.text = text;
        result.startOffset = 0;
        result.partialEndOffset = text.length();
        // partialStartOffset -1 marks the whole text as replaced, with partialEndOffset covering
        // its full length.
        result.partialStartOffset = -1;
        long selection = value.b;
        result.selectionStart = CompositionRange.getStart(selection);
        result.selectionEnd = CompositionRange.getEnd(selection);
        boolean singleLine = !StringUtils.contains(value.a.X, '\n');
        // FLAG_SINGLE_LINE (1) is set only when the text contains no newline.
        result.flags = singleLine ? 1 : 0;
        return result;
    }
}
