/*
 * Keeps session and loading flags as state holders that both start at false. Error results become
 * dialog messages sent on an event channel, and errorFlow is that channel's receiving side.
 * handleError sends one message per error, while submitErrors joins many error texts into one
 * message. In both methods a 401 code switches the dialog style to logout. Each send may suspend,
 * and then the suspension marker is returned to the caller instead of Unit.
 */
package app.push3;

import api.call.ErrorResult;
import app.coroutines6.SuspendBody;
import app.dialogs.DialogMessage;
import app.dialogs.DialogStyle;
import app.util.ChannelFactory;
import channels.EventChannel;
import collections.StringJoiner;
import flow.ChannelDispatcher;
import flow.ChannelFlows;
import flow.ChannelReceiveFlow;
import flow.Flow;
import flow.Flow2;
import flow.FlowState;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class  AuthRepositoryImpl implements AuthRepository {
    public final ChannelDispatcher sessionMutable;
    public final ChannelDispatcher session;
    public final ChannelDispatcher loadingMutable;
    public final ChannelDispatcher loading;
    public final EventChannel mutable;
    public final ChannelReceiveFlow errorFlow;

    public AuthRepositoryImpl() {
        Boolean initialValue = Boolean.FALSE;
        sessionMutable = ChannelFlows.stateOf(initialValue);
        loadingMutable = ChannelFlows.stateOf(initialValue);
        // Messages from handleError and submitErrors both go through this channel, so a single
        // collector of errorFlow sees every one of them in send order.
        mutable = ChannelFactory.create(0, 7, null);

        // The read-only views are the same objects as the mutable holders, so a value set through
        // one is seen through the other.
        session = sessionMutable;
        loading = loadingMutable;
        this.errorFlow = ChannelFlows.receiveAsFlow(mutable);
    }

    @Override
    public FlowState getSession() {
        return sessionMutable;
    }

    @Override
    public Flow2 getSessionFlow() {
        return session;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Autoboxes the flag for the state holder; collectors of getLoadingFlow see the change
        // because it is the same object.
        Boolean value = isLoading;
        loadingMutable.set(null, value);
    }

    @Override
    public FlowState getLoadingMutable() {
        return loadingMutable;
    }

    @Override
    public Flow2 getLoadingFlow() {
        return loading;
    }

    @Override
    public Object handleError(
        ErrorResult errorResult,
        String title,
        DialogStyle style,
        SuspendLambda continuation
    ) {
        // A null message becomes the empty string, so the dialog never carries null text.
        String msg = errorResult.msg != null ? errorResult.msg : "";
        // With a title, the title heads the dialog and the message becomes the subtitle. Without
        // one, the message heads it and the subtitle is empty: title null and msg "Timeout" give
        // ("Timeout", ""). A code of 401 overrides the caller's style with logout, and a null code
        // simply fails the equals test.
        DialogMessage message = new DialogMessage(
            title != null ? title : msg,
            title != null ? msg : "",
            Integer.valueOf(401).equals(errorResult.code) ?
                DialogStyle.logout :
                style
        );
        // If send cannot finish at once, COROUTINE_SUSPENDED is passed up so the coroutine resumes
        // later; otherwise the call completes with Unit.
        Object it = mutable.send(message, continuation);
        return it == CoroutineSingletons.COROUTINE_SUSPENDED ? it : Unit.INSTANCE;
    }

    @Override
    public Flow getErrorFlow() {
        return errorFlow;
    }

    @Override
    public Object submitErrors(List<ErrorResult> errorResults, DialogStyle style, SuspendBody continuation) {
        DialogStyle entryStyle = style;
        // Errors with a null message are left out of the text but still take part in the 401 check
        // below.
        var list = new ArrayList<String>();
        for (ErrorResult errorResult : errorResults) {
            String text = errorResult.msg;
            if (text != null) {
                list.add(text);
            }
        }
        // Joins the collected texts with newlines, so messages "A" and "B" give "A\nB" as the
        // dialog's title.
        String message = StringJoiner.joinToString$default(StringJoiner.toList(list), "\n", null, null, null, 62);
        if (!errorResults.isEmpty()) {
            // a single 401 among the errors turns the dialog into a logout
            for (ErrorResult item : errorResults) {
                if (Integer.valueOf(401).equals(item.code)) {
                    entryStyle = DialogStyle.logout;
                    break;
                }
            }
        }
        // The joined text is the title and the subtitle is always empty; the style is the caller's
        // unless a 401 was found.
        DialogMessage dialogMessage = new DialogMessage(
            message,
            "",
            entryStyle
        );
        Object it = this.mutable.send(dialogMessage, continuation);
        return it == CoroutineSingletons.COROUTINE_SUSPENDED ? it : Unit.INSTANCE;
    }

}
