/*
 * Makes InputConnections for a View-backed text input and keeps a weak reference to each one it
 * returns. The constructor sets placeholder callbacks, an empty text value, the default IME
 * options, an empty connection list, a lazily created helper and a CursorAnchorTracker. Each
 * a(...) call writes the current text value and IME options into the EditorInfo, lets t6.i adjust
 * it when t6.i.d() is true, and builds the connection from whatever the public mutable fields hold
 * at that moment, so later field changes reach only later connections.
 */
package app.dispatch2;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.flow2.b3_2;
import app.flow2.o2_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.provider.z1_2;

import app.ui5.pd_2;
import app.ui5.se;

public final class InputConnectionFactory implements o2_2 {
    public final View view;
    public final InputMethodAccess inputMethod;
    public kotlin.jvm.functions.Function1 onEditCommand;
    public b3_2 connectionFactory;
    public kotlin.jvm.functions.Function1 onImeAction;
    public final CursorAnchorTracker cursorAnchorTracker;
    public s4.x_2 textValue;
    public s4.k_2 imeOptions;
    /**
     * Stores WeakReference wrappers, so this list does not keep a returned connection from being
     * garbage collected.
     */
    public final ArrayList connections;
    public final Object lazyHelper;
    public w1.a1_2 stateSource;
    public z1_2 inputSession;
    public Rect focusedRect;

    public InputConnectionFactory(View view, LayoutPositionSource positionSource, InputMethodAccess inputMethod) {
        this.view = view;
        this.inputMethod = inputMethod;
        // Both callbacks start as eq.d_2 instances, with 20 for the edit-command callback and 21
        // for the IME-action callback, until a caller replaces them.
        this.onEditCommand = new eq.d_2(20);
        this.onImeAction = new eq.d_2(21);
        this.textValue = new s4.x_2(n4.n0_2.b, "", 4);
        this.imeOptions = s4.k_2.g;
        this.connections = new ArrayList();
        // Uses Kotlin's NONE lazy mode, which takes no lock when the helper is first created.
        this.lazyHelper = se.c(kotlin.LazyThreadSafetyMode.NONE, new com.pellalix.kmpnotifier.firebase.a_2(this, 13));
        this.cursorAnchorTracker = new CursorAnchorTracker(positionSource, inputMethod);
    }

    @Override
    public final InputConnection a(EditorInfo editorInfo) {
        s4.x_2 value = this.textValue;
        // The text comes from value.a.X and the second argument from value.b of the same snapshot.
        pd_2.b(editorInfo, value.a.X, value.b, this.imeOptions);
        TextInputPolicy policy = TextFieldDefaults.POLICY;
        if (t6.i.d()) {
            t6.i.a().i(editorInfo);
        }
        // The connection receives the text value captured now, the c member of the IME options and
        // a callback built around this factory.
        InputConnectionImpl connection = new InputConnectionImpl(this.textValue, new a0.f_2(this, 15), this.imeOptions.c, this.stateSource, this.inputSession, this.connectionFactory);
        this.connections.add(new WeakReference(connection));
        return connection;
    }
}
