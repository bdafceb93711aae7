/*
 * Stateless singleton callback that calls IntentActionsKt.openAppSettings and returns Unit when
 * invoked; use INSTANCE rather than constructing new ones.
 */
package app.camera2;

import app.location.IntentActionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AppSettingsOpener implements Function0 {

    public static final AppSettingsOpener INSTANCE = new AppSettingsOpener();

    @Override
    public final Object invoke() {
        IntentActionsKt.openAppSettings();
        return Unit.INSTANCE;
    }
}
