/*
 * Suspension state for the static ProfileViewModel.fetchProfile, keeping a Function1 collector.
 * Each resume stores the result, sets label's sign bit as the re-entry marker, and calls
 * fetchProfile with the owner, null and this.
 */
package app.navigation2;

public final class RefreshStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public kotlin.jvm.functions.Function1 collector;

    public final ProfileViewModel owner;

    public RefreshStep(ProfileViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object meta = ProfileViewModel.fetchProfile(this.owner, null, this);
        return meta;
    }
}
