/*
 * Zero-argument actions bound to one SessionState, with the kind choosing what happens. A kind can
 * read a required or optional value, or wrap the stored function in a DrawElementLambda or
 * GridScope. Others call AppExtensionsKt.refresh, toggle or clear flags, store a LocationMode, or
 * step a counter. Actions that only write return Unit, and readers return the value or wrapper.
 * Kind 29 and every higher kind fall to the default, which sets the state to true.
 */
package app.lambda;

import java.util.List;

import kotlin.Unit;
import app.confirm.LocationMode;
import app.counter.Counter;
import app.dispatch.DispatchTarget;
import app.draw.DrawElementLambda;
import app.errors.Checks;
import app.failure.AbortException;
import app.flow4.LottieDrawable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.grid.GridScope;
import app.location.AppExtensionsKt;
import app.providers.RequestContinuation;
import androidx.compose.runtime.MutableState;
import app.runtime.SessionState;
import androidx.compose.foundation.ScrollState;

public final class StateReaderLambda implements Function0 {

    public final int kind;
    public final SessionState state;

    public StateReaderLambda(SessionState state, int n) {
        this.kind = n;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            // Kinds 0 to 2 treat null as an error: Checks.illegalState is called with the message,
            // and if it returns, AbortException is thrown.
            case 0:
                DispatchTarget value = (DispatchTarget) this.state.getValue();
                if (value == null) {
                    Checks.illegalState("Required value was null.");
                    throw new AbortException();
                }
                result = value;
                break;
            case 1:
                DispatchTarget value2 = (DispatchTarget) this.state.getValue();
                if (value2 == null) {
                    Checks.illegalState("Required value was null.");
                    throw new AbortException();
                }
                result = value2;
                break;
            case 2:
                DispatchTarget value3 = (DispatchTarget) this.state.getValue();
                if (value3 == null) {
                    Checks.illegalState("Required value was null.");
                    throw new AbortException();
                }
                result = value3;
                break;
            case 3:
                // Kinds 3, 4, 5, 8 and 15 all delegate to refresh and have no other effect.
                AppExtensionsKt.refresh(this.state);
                result = Unit.INSTANCE;
                break;
            case 4:
                AppExtensionsKt.refresh(this.state);
                result = Unit.INSTANCE;
                break;
            case 5:
                AppExtensionsKt.refresh(this.state);
                result = Unit.INSTANCE;
                break;
            case 6:
                // Kinds 6 and 7 store the GPS and MANUAL location modes.
                this.state.setValue(LocationMode.GPS);
                result = Unit.INSTANCE;
                break;
            case 7:
                this.state.setValue(LocationMode.MANUAL);
                result = Unit.INSTANCE;
                break;
            case 8:
                AppExtensionsKt.refresh(this.state);
                result = Unit.INSTANCE;
                break;
            case 9:
                SessionState sessionState = this.state;
                // Toggles a Boolean, so a stored false becomes true and true becomes false; a null
                // value throws NullPointerException on unboxing. Kind 19 does the same.
                sessionState.setValue(true ^ ((Boolean) sessionState.getValue()).booleanValue());
                result = Unit.INSTANCE;
                break;
            case 10:
                SessionState sessionState2 = this.state;
                Unit unit = Unit.INSTANCE;
                // Writes Unit itself as the new value and also returns it.
                sessionState2.setValue(unit);
                result = unit;
                break;
            case 11:
                SessionState sessionState5 = this.state;
                // The current value must be a non-null RequestContinuation, since its value field
                // is read before the replacement is stored.
                String previous = ((RequestContinuation) sessionState5.getValue()).value;
                sessionState5.setValue(new RequestContinuation("PrimaryEditable"));
                result = Unit.INSTANCE;
                break;
            case 12:
                result = (DispatchTarget) this.state.getValue();
                break;
            case 13:
                // Returns true only when the state holds null; kind 12, by contrast, returns the
                // DispatchTarget or null without checking.
                result = Boolean.valueOf(this.state.getValue() == null);
                break;
            case 14:
                result = new DrawElementLambda((Function1) this.state.getValue());
                break;
            case 15:
                AppExtensionsKt.refresh(this.state);
                result = Unit.INSTANCE;
                break;
            case 16:
                result = new GridScope((Function1) this.state.getValue());
                break;
            case 17:
                // The stored value is a Function0 that is invoked on every call, so the
                // ScrollState returned is whatever it yields at that moment.
                result = (ScrollState) ((Function0) this.state.getValue()).invoke();
                break;
            case 18:
                // Kinds 18, 20, 25 and 28 all store false.
                this.state.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 19:
                SessionState sessionState6 = this.state;
                sessionState6.setValue(true ^ ((Boolean) sessionState6.getValue()).booleanValue());
                result = Unit.INSTANCE;
                break;
            case 20:
                this.state.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 21:
                // True for counts of 2 or more: a count of 1 gives false and 2 gives true.
                result = Boolean.valueOf(Counter.count(this.state) > 1);
                break;
            case 22:
                SessionState sessionState3 = this.state;
                // Reads the count through Counter.count and stores it plus one as an Integer, so 3
                // becomes 4; kind 23 stores it minus one instead.
                sessionState3.setValue(Integer.valueOf(Counter.count(sessionState3) + 1));
                result = Unit.INSTANCE;
                break;
            case 23:
                SessionState sessionState4 = this.state;
                sessionState4.setValue(Integer.valueOf(Counter.count(sessionState4) - 1));
                result = Unit.INSTANCE;
                break;
            case 24:
                result = (LottieDrawable) this.state.getValue();
                break;
            case 25:
                this.state.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 26:
                MutableState composeState = this.state;
                // Returns null instead of failing when the state reference itself is null.
                result = composeState != null ? (List) composeState.getValue() : null;
                break;
            case 27:
                Boolean flag = (Boolean) this.state.getValue();
                // Unboxing throws NullPointerException for a null value, so this kind only ever
                // returns a non-null Boolean.
                flag.booleanValue();
                result = flag;
                break;
            case 28:
                this.state.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            default:
                // Reached by kind 29 and every higher kind.
                this.state.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
