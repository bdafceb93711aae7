/*
 * Captures every argument of a call to host.b so the call can be replayed later as a two-argument
 * function of a composer and change flags. invoke does not use changedArg; it rebuilds the flags
 * from the captured startIconRaw. It then passes the seventeen captured values, the composer,
 * those flags and filterState by position.
 */
package app.providers;

public final class ComposeCallLambda implements kotlin.jvm.functions.Function2 {
    public final f4 host;
    public final String itemId;
    public final kotlin.jvm.functions.Function2 checkedSetter;
    public final boolean isChecked;
    public final boolean selectionState;
    public final s4.g0_2 styleSpec;
    public final l1.k_2 config;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 isSelected;
    public final kotlin.jvm.functions.Function2 isChecked2;
    public final kotlin.jvm.functions.Function2 itemLabelProvider;
    public final kotlin.jvm.functions.Function2 subtitleProvider;
    public final kotlin.jvm.functions.Function2 endIconProvider;
    public final kotlin.jvm.functions.Function2 endIconColorProvider;
    public final kotlin.jvm.functions.Function2 tintProvider;
    public final a6_2 itemShape;
    public final n1.d1_2 endIcon;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl colors;
    public final int startIconRaw;
    public final int filterState;

    /**
     * Fields are stored in the order host.b takes them. Several parameters share a type, such as
     * the three booleans and the many Function2 providers, so a reordering that is not matched in
     * invoke still compiles but swaps values silently.
     */
    public ComposeCallLambda(f4 host, String itemId, kotlin.jvm.functions.Function2 checkedSetter,
         boolean isChecked, boolean selectionState, s4.g0_2 styleSpec, l1.k_2 config, boolean enabled, kotlin.jvm.functions.Function2 isSelected,
         kotlin.jvm.functions.Function2 isChecked2, kotlin.jvm.functions.Function2 itemLabelProvider, kotlin.jvm.functions.Function2 subtitleProvider, kotlin.jvm.functions.Function2 endIconProvider,
         kotlin.jvm.functions.Function2 endIconColorProvider, kotlin.jvm.functions.Function2 tintProvider, a6_2 itemShape, n1.d1_2 endIcon, androidx.compose.runtime.internal.ComposableLambdaImpl colors, int startIconRaw, int filterState) {
        this.host = host;
        this.itemId = itemId;
        this.checkedSetter = checkedSetter;
        this.isChecked = isChecked;
        this.selectionState = selectionState;
        this.styleSpec = styleSpec;
        this.config = config;
        this.enabled = enabled;
        this.isSelected = isSelected;
        this.isChecked2 = isChecked2;
        this.itemLabelProvider = itemLabelProvider;
        this.subtitleProvider = subtitleProvider;
        this.endIconProvider = endIconProvider;
        this.endIconColorProvider = endIconColorProvider;
        this.tintProvider = tintProvider;
        this.itemShape = itemShape;
        this.endIcon = endIcon;
        this.colors = colors;
        this.startIconRaw = startIconRaw;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        // ORing in 1 sets the low bit, which the other content lambdas here read as forceFlag
        // through changed & 1. For example, startIconRaw 4 becomes 5 before updateChangedFlags.
        int changedFlags = runtime.ComposeEffects.updateChangedFlags(this.startIconRaw | 1);
        // filterState goes after the composer and the rebuilt flags rather than with the other
        // captured values, so it reaches host.b without passing through updateChangedFlags.
        this.host.b(this.itemId, this.checkedSetter, this.isChecked, this.selectionState, this.styleSpec, this.config, this.enabled, this.isSelected, this.isChecked2, this.itemLabelProvider, this.subtitleProvider, this.endIconProvider, this.endIconColorProvider, this.tintProvider, this.itemShape, this.endIcon, this.colors, composer, changedFlags, this.filterState);
        return kotlin.Unit.INSTANCE;
    }
}
