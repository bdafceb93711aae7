/*
 * Static forwarders to Compose runtime functions. The int helpers all pass their flags to
 * RecomposeScopeImplKt.updateChangedFlags, and the node helpers all call set. The state helpers
 * all create a mutableStateOf with structural equality, so each group returns the same result
 * under every alias.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Compose runtime's top-level functions as the compiled code calls them (changed-flag update,
 * node updater, mutable state).
 */
public final class ComposeEffects {
    private ComposeEffects() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int keyOf(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** Updater.set: writes [value] into the node being composed when it is new or has changed. */
    public static <T, V> void set(V value, Composer composer, Function2<? super T, ? super V, Unit> block) {
        // When inserting, the node is new, so the block always runs. Otherwise it runs only when
        // value differs by equals from the remembered one: for example, 3 after 3 is skipped and 4
        // after 3 is applied.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            // The value is remembered before the block is applied, so the next composition
            // compares against it.
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static <T, V> void updateNode(V value, Composer composer, Function2<? super T, ? super V, Unit> block) {
        set(value, composer, block);
    }

    public static <T, V> void applySetter(V value, Composer composer, Function2<? super T, ? super V, Unit> block) {
        set(value, composer, block);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        // Under structural equality, writing an equal value does not count as a change and does
        // not trigger recomposition.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> stateOf(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> mutableState(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> w(T value) {
        return mutableStateOf(value);
    }
}
