/*
 * Returns the KSerializer for ExchangeUrlData by delegating to the ExchangeUrlData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ExchangeUrlData;


public final class ExchangeUrlDataCompanion {

    public final KSerializer serializer() {
        return ExchangeUrlData.Companion.serializer();
    }
}
