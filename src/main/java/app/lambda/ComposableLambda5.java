/*
 * Composable bodies with five arguments that render ToolbarComposables.toolbar: a Disposable
 * session, a SelectionRequest, a Function0, the Composer and boxed changed flags. The singletons
 * First and Second differ only in kind and run identical code. For every argument whose two-bit
 * slot is still zero in the incoming flags, each call fills that slot from a change check. It then
 * decides from the combined bits whether to run, and otherwise skips to the end of the group.
 */
package app.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.Function5;
import app.menu.Disposable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.selection.SelectionRequest;

public final class ComposableLambda5 implements Function5 {

    public static final ComposableLambda5 First;
    public static final ComposableLambda5 Second;
    public final int kind;

    static {
        First = new ComposableLambda5(0);
        Second = new ComposableLambda5(1);
    }

    public ComposableLambda5(int n) {
        this.kind = n;
    }

    @Override // Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Disposable session = (Disposable) obj;
                SelectionRequest request = (SelectionRequest) obj2;
                Function0 function0 = (Function0) obj3;
                Composer composer = (Composer) obj4;
                int intValue = ((Number) obj5).intValue();
                int n;
                // The session slot is mask 6 and is filled only when the caller left it clear; bit
                // 8 chooses changedInstance over changed, and a changed session adds 4, an
                // unchanged one 2.
                if ((intValue & 6) == 0) {
                    n = (((intValue & 8) == 0 ? ((Composer) composer).changed(session) : ((Composer) composer).changedInstance(session)) ? 4 : 2) | intValue;
                } else {
                    n = intValue;
                }
                if ((intValue & 48) == 0) {
                    // The request slot follows the same rule with mask 48 and selector bit 64,
                    // adding 32 when changed or 16 when not.
                    n |= ((intValue & 64) == 0 ? ((Composer) composer).changed(request) : ((Composer) composer).changedInstance(request)) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    // The Function0 has no selector bit and is always compared with
                    // changedInstance, adding 256 or 128.
                    n |= ((Composer) composer).changedInstance(function0) ? 256 : 128;
                }
                // Worked case: incoming 1024 with all three arguments unchanged gives n =
                // 1024|2|16|128 = 1170, and 1170 & 1171 = 1170, so shouldRun is false; with a
                // changed session n = 1172, n & 1171 = 1168 and shouldRun is true.
                boolean shouldRun = (n & 1171) != 1170;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(n & 1, shouldRun)) {
                    // Masking with 1022 drops bit 1 and bit 1024, so n = 1172 is passed on as 148.
                    ToolbarComposables.toolbar(session, request, function0, composerImpl, n & 1022);
                    unit = Unit.INSTANCE;
                    return unit;
                }
                composerImpl.skipToGroupEnd();
                unit = Unit.INSTANCE;
                return unit;
            // Same bit handling as kind 0, traced above.
            default:
                Disposable session2 = (Disposable) obj;
                SelectionRequest request2 = (SelectionRequest) obj2;
                Function0 function02 = (Function0) obj3;
                Composer composer2 = (Composer) obj4;
                int intValue2 = ((Number) obj5).intValue();
                int n2;
                if ((intValue2 & 6) == 0) {
                    n2 = (((intValue2 & 8) == 0 ? ((Composer) composer2).changed(session2) : ((Composer) composer2).changedInstance(session2)) ? 4 : 2) | intValue2;
                } else {
                    n2 = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    n2 |= ((intValue2 & 64) == 0 ? ((Composer) composer2).changed(request2) : ((Composer) composer2).changedInstance(request2)) ? 32 : 16;
                }
                if ((intValue2 & 384) == 0) {
                    n2 |= ((Composer) composer2).changedInstance(function02) ? 256 : 128;
                }
                boolean shouldRun2 = (n2 & 1171) != 1170;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(n2 & 1, shouldRun2)) {
                    ToolbarComposables.toolbar(session2, request2, function02, composerImpl2, n2 & 1022);
                    unit = Unit.INSTANCE;
                    return unit;
                }
                composerImpl2.skipToGroupEnd();
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
