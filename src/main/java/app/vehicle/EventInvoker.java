/*
 * Turns one callback and a kind number into a no-argument handler: invoke sends the callback a
 * single fixed value picked by kind and always returns Unit. The values come from several
 * unrelated types, booleans, booking actions, session actions, search tabs, login clicks, push
 * actions, result types and auth actions, so the callback must accept whatever its kind sends.
 * Kind is read on every call, but since the field is final the same instance always sends the same
 * value.
 */
package app.vehicle;

import app.biometric.AuthAction;

import app.library.action.BookAction;

import app.login.BackClick;
import app.login.ClearClick;
import app.login.HelpClick;
import app.login.PrivacyClick;
import app.login.RegisterClick;
import app.login.ResendClick;
import app.login.SubmitClick;
import app.login.TermsClick;

import app.push.PushAction;

import forgetpassword.ResultType;

import app.search.SearchTab;

import app.session.CloseAction;
import app.session.ConfirmAction;
import app.session.DismissAction;
import app.session.OpenAction;
import app.session.RetryAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventInvoker implements Function0 {
    public final int kind;
    /**
     * Receives exactly one argument per invoke, and its return value is discarded.
     */
    public final Function1 callback;

    public EventInvoker(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 sends FALSE and 1 TRUE, 2 to 4 booking actions, 5 to 9 session actions, 10 and 11
        // search tabs, 12 to 22 login clicks, 23 to 25 push actions, 26 and 27 result types, 28
        // Login, and any other value Forget.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 1:
                this.callback.invoke(Boolean.TRUE);
                break;
            case 2:
                this.callback.invoke(BookAction.ChangeLocation);
                break;
            case 3:
                this.callback.invoke(BookAction.Cancel);
                break;
            case 4:
                this.callback.invoke(BookAction.ShowCard);
                break;
            case 5:
                this.callback.invoke(ConfirmAction.INSTANCE);
                break;
            case 6:
                this.callback.invoke(DismissAction.INSTANCE);
                break;
            case 7:
                this.callback.invoke(OpenAction.INSTANCE);
                break;
            case 8:
                this.callback.invoke(RetryAction.INSTANCE);
                break;
            case 9:
                this.callback.invoke(CloseAction.INSTANCE);
                break;
            case 10:
                this.callback.invoke(SearchTab.Bookmark);
                break;
            case 11:
                this.callback.invoke(SearchTab.Detail);
                break;
            case 12:
                // Kinds 12, 14 and 21 all deliver BackClick, and kinds 17 and 18 both deliver
                // SubmitClick, so within each group the kinds are interchangeable as far as the
                // callback can tell.
                this.callback.invoke(BackClick.INSTANCE);
                break;
            case 13:
                this.callback.invoke(ResendClick.INSTANCE);
                break;
            case 14:
                this.callback.invoke(BackClick.INSTANCE);
                break;
            case 15:
                this.callback.invoke(PrivacyClick.INSTANCE);
                break;
            case 16:
                this.callback.invoke(ClearClick.INSTANCE);
                break;
            case 17:
                this.callback.invoke(SubmitClick.INSTANCE);
                break;
            case 18:
                this.callback.invoke(SubmitClick.INSTANCE);
                break;
            case 19:
                this.callback.invoke(TermsClick.INSTANCE);
                break;
            case 20:
                this.callback.invoke(RegisterClick.INSTANCE);
                break;
            case 21:
                this.callback.invoke(BackClick.INSTANCE);
                break;
            case 22:
                this.callback.invoke(HelpClick.INSTANCE);
                break;
            case 23:
                this.callback.invoke(PushAction.DETAIL);
                break;
            case 24:
                this.callback.invoke(PushAction.DELETE);
                break;
            case 25:
                this.callback.invoke(PushAction.READ);
                break;
            case 26:
                this.callback.invoke(ResultType.Cancel);
                break;
            case 27:
                this.callback.invoke(ResultType.ContactCS);
                break;
            case 28:
                this.callback.invoke(AuthAction.Login);
                break;
            default:
                // Any kind above 28, and any negative kind, reaches this branch and sends Forget
                // rather than failing.
                this.callback.invoke(AuthAction.Forget);
                break;
        }
        return Unit.INSTANCE;
    }
}
