/*
 * Returns the KSerializer for HgExchangeRateResponse, delegating each call to the
 * HgExchangeRateResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateResponse;


public final class HgExchangeRateResponseCompanion {

    public final KSerializer serializer() {
        return HgExchangeRateResponse.Companion.serializer();
    }
}
