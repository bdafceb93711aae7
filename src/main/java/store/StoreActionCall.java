/*
 * Zero-argument action on a StoreData. Type 0 dials the store's phone number, and any other type
 * opens its website. It always returns Unit.
 */
package store;

import app.location.IntentActionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import tw.gov.dordador.imc.newtaipay.model.StoreData;

public final class StoreActionCall implements Function0 {
    public final int type;
    public final StoreData data;

    public StoreActionCall(StoreData data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                IntentActionsKt.dialPhone(data.getPhone());
                break;
            // Every type other than 0 lands here and opens the website.
            default:
                IntentActionsKt.openUrl(data.getWebsite());
                break;
        }
        return Unit.INSTANCE;
    }
}
