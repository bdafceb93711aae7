package app.camera2;

import app.location.IntentActionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LogoutAction implements Function0 {

    /**
     * Stateless singleton; every invoke calls openAppSettings and returns Unit.
     */
    public static final LogoutAction INSTANCE = new LogoutAction();

    @Override
    public final Object invoke() {
        IntentActionsKt.openAppSettings();
        return Unit.INSTANCE;
    }
}
