/*
 * Returns the serializer for CarrierData by delegating to the CarrierData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CarrierData;


public final class CarrierDataCompanion {

    public final KSerializer serializer() {
        return CarrierData.Companion.serializer();
    }
}
