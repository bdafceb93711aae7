package app.navigation2;

public final class RefreshStep extends mh.c_2 {
    public Object result;

    public int label;

    public vh.l_2 collector;

    public final ProfileViewModel owner;

    public RefreshStep(ProfileViewModel owner, mh.c_2 tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resumption of fetchProfile rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object meta = ProfileViewModel.fetchProfile(this.owner, null, this);
        return meta;
    }
}
