/*
 * Builds an InputConnection for a text field each time the platform asks for one. The constructor
 * only stores eight collaborators. a(...) wraps the field state, assembles a fresh
 * TextInputSession from that wrapper and the stored collaborators, fills the EditorInfo from the
 * field's current text, its Z member and the IME options, and returns an EditorInputConnection
 * that pairs the session with that EditorInfo.
 */
package app.dispatch2;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.flow2.b3_2;
import app.flow2.o2_2;

import app.ui5.pd_2;

public final class InputConnectionCreator implements o2_2 {
    public final AutofillTarget textFieldState;
    public final s4.k_2 imeOptions;
    public final aa.w_2 textFieldValue;
    public final kotlin.jvm.functions.Function1 editorConfig;
    public final TextKeyHandler keyHandler;
    public final TextFieldStateHolder stateHolder;
    public final kotlin.jvm.functions.Function0 focusHandler;
    public final b3_2 connectionFactory;

    public InputConnectionCreator(AutofillTarget textFieldState, s4.k_2 imeOptions, aa.w_2 textFieldValue, kotlin.jvm.functions.Function1 editorConfig, TextKeyHandler keyHandler, TextFieldStateHolder stateHolder, kotlin.jvm.functions.Function0 focusHandler, b3_2 connectionFactory) {
        this.textFieldState = textFieldState;
        this.imeOptions = imeOptions;
        this.textFieldValue = textFieldValue;
        this.editorConfig = editorConfig;
        this.keyHandler = keyHandler;
        this.stateHolder = stateHolder;
        this.focusHandler = focusHandler;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public final InputConnection a(EditorInfo editorInfo) {
        // The wrapper is built from the same textFieldState that the session also receives
        // directly, so both read one state object.
        a3.h0_2 textWrapper = new a3.h0_2(this.textFieldState);
        TextInputSession session = new TextInputSession(textWrapper, this.textFieldState, this.textFieldValue, this.editorConfig, this.keyHandler, this.stateHolder, this.focusHandler, this.connectionFactory);
        // getText() is called twice, so the text and its Z member are read from two separate
        // calls.
        pd_2.b(editorInfo, this.textFieldState.getText(), this.textFieldState.getText().Z, this.imeOptions);
        // The EditorInfo is filled before this line, so the connection receives it already
        // populated.
        return new EditorInputConnection(session, editorInfo);
    }
}
