/*
 * Returns the KSerializer for ExchangeUrlResponse by delegating to the ExchangeUrlResponse
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlResponse;


public final class ExchangeUrlResponseCompanion {

    public final KSerializer serializer() {
        return ExchangeUrlResponse.Companion.serializer();
    }
}
