/*
 * Contract for session state, a loading flag and error reporting. Session and loading are each
 * exposed as a mutable state and as a read-only flow. Suspend methods turn one or many error
 * results into dialogs.
 */
package app.push3;

import api.call.ErrorResult;
import app.coroutines6.SuspendBody;
import app.dialogs.DialogStyle;
import flow.Flow;
import flow.Flow2;
import flow.FlowState;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface AuthRepository {
    /**
     * Shortcut for reporting an error with a null title and DialogStyle.none. The delegate's
     * handleError decides the rest, including whether the call suspends.
     */
    public static Object handleDefault(PushViewModel repository, ErrorResult result, SuspendLambda continuation) {
        DialogStyle style = DialogStyle.none;
        return repository.delegate.handleError(result, null, style, continuation);
    }


    FlowState getSession();
    Flow2 getSessionFlow();
    void setLoading(boolean isLoading);
    Flow2 getLoadingFlow();
    FlowState getLoadingMutable();
    Object handleError(
        ErrorResult errorResult,
        String title,
        DialogStyle style,
        SuspendLambda continuation
    );
    Flow getErrorFlow();
    Object submitErrors(List<ErrorResult> errorResults, DialogStyle style, SuspendBody continuation);

}
