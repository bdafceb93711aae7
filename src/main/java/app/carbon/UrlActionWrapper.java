/*
 * Function0 that runs a stored action according to a fixed kind. Most kinds just invoke the action
 * and return Unit. Kinds 5 and 18 first invoke it and then open a URL read from plain preferences.
 * Kind 3 passes the action to KLogger.a and returns that call's result, and kind 9 returns Unit
 * without touching the action.
 */
package app.carbon;

import app.location.AppPrefs;
import app.location.IntentActionsKt;
import com.multiplatform.webview.util.KLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UrlActionWrapper implements Function0 {
    /**
     * Chosen at construction; values above 20 and negative values go to the default branch.
     */
    public final int kind;
    public final Function0 action;

    public UrlActionWrapper(int n, Function0 function0) {
        this.kind = n;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                // The action is not invoked here; it is handed to KLogger.a, and that call's
                // result is returned in place of Unit.
                return KLogger.a(this.action);
            }
            case 4: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                this.action.invoke();
                // The action runs before the URL is read, and a missing CARRIER_URL opens an empty
                // string rather than null.
                String carrierUrl = AppPrefs.getPlainPrefs().getString("CARRIER_URL");
                IntentActionsKt.openUrl(carrierUrl == null ? "" : carrierUrl);
                return Unit.INSTANCE;
            }
            case 6: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                // 何も呼ばない
                return Unit.INSTANCE;
            }
            case 10: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                this.action.invoke();
                // Same pattern as kind 5, but with HELPER_URL; a missing value also becomes an
                // empty string.
                String helperUrl = AppPrefs.getPlainPrefs().getString("HELPER_URL");
                IntentActionsKt.openUrl(helperUrl == null ? "" : helperUrl);
                return Unit.INSTANCE;
            }
            case 19: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            // Any kind not listed, such as 21 or -1, just runs the action.
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
