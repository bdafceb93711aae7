/*
 * Function2 adapter around a delegate, with behavior chosen by mode. Mode 0 always runs a
 * composable delegate through ComposableInvoker with updated changed flags. Modes 1 and 2 invoke
 * it only when Composer.shouldExecute agrees, and otherwise skip to the group end. Any other mode
 * treats the delegate as a saver that produces a List, checks every non-null item with the scope's
 * validator, and returns a copy, or null for an empty list.
 */
package app.camera2;

import ek.ComposableInvoker;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import z2.f_2;
import z2.l_2;

public final class ListValidatingInvoker implements Function2 {

    public final Function2 delegate;

    public final int mode;

    /**
     * The byte argument only gives this constructor a distinct signature; its value is ignored.
     */
    public ListValidatingInvoker(Function2 delegate, int mode, byte marker) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public ListValidatingInvoker(int mode, Function2 delegate){
        this(delegate, mode, (byte) 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0 : {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int keyHash = runtime.ComposeEffects.updateChangedFlags(1);
                ComposableInvoker.invokeComposable(delegate, composer, keyHash);
                return Unit.INSTANCE;
            }
            case 1 : {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                // The lowest two bits of the changed mask decide: the value 2 asks shouldExecute
                // with false, and bit 0 forces execution. For example, changed = 2 gives false and
                // 0, and changed = 3 gives true and 1.
                boolean parametersChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
                    // The delegate is invoked with changed flags 0.
                    Integer noChanges = 0;
                    delegate.invoke(composerImpl, noChanges);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2 : {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                boolean parametersChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, forceFlag)) {
                    Integer noChanges = 0;
                    delegate.invoke(composerImpl, noChanges);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
                default: {
                    // Here p1 must be an l_2 that is also a z2.b_2, whose X supplies the
                    // validator.
                    l_2 scope = (l_2) p1;
                    List item = (List) delegate.invoke(scope, p2);
                    int i = 0;
                    int n = item.size();
                    while (i < n) {
                        int index = i++;
                        int storeValue = index;
                        // Null items are skipped, and a scope whose X is null accepts every item;
                        // the first rejected item throws and names its index.
                        if (item.get(storeValue) != null) {
                            f_2 validator = ((z2.b_2) scope).X;
                            if (validator != null && !validator.a(item.get(storeValue))) {
                                throw new IllegalArgumentException("item at index " + storeValue + " can't be saved: " + item.get(storeValue));
                            }
                        }
                    }
                    // An empty list saves as null; otherwise a fresh ArrayList copy is returned,
                    // so later changes to the delegate's list do not alter what was saved.
                    return !item.isEmpty() ? new ArrayList(item) : null;
                }
        }
    }
}
