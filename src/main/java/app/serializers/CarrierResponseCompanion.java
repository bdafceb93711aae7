/*
 * Returns the KSerializer for CarrierResponse by delegating to the CarrierResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CarrierResponse;


public final class CarrierResponseCompanion {

    public final KSerializer serializer() {
        return CarrierResponse.Companion.serializer();
    }
}
