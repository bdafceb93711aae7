package app.ui.screen;

import gh.Unit;

import vh.Function0;

public final class NoOpAction implements Function0 {

    /**
     * One shared instance; invoking it does nothing except return Unit.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
