/*
 * Recomputes a password field's error state by running the field's validator on that field.
 */
package app.login2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateUpdater implements Function0 {
    public final int kind;
    public final PwdField holder;

    public StateUpdater(PwdField pwdField, int kind) {
        this.kind = kind;
        this.holder = pwdField;
    }

    @Override
    public final Object invoke() {
        // Every kind value runs the same update.
        switch (kind) {
            case 0:
                PwdField pwdField = this.holder;
                // The validator receives the field itself, and its result is cast to Boolean and
                // stored as the error state.
                pwdField.getErrorState().setValue((Boolean) pwdField.getValidator().invoke(pwdField));
                break;
            default:
                PwdField pwdField2 = this.holder;
                pwdField2.getErrorState().setValue((Boolean) pwdField2.getValidator().invoke(pwdField2));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
