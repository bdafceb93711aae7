/*
 * Returns the serializer for PetResponse by delegating to the PetResponse companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PetResponse;


public final class PetResponseCompanion {

    public final KSerializer serializer() {
        return PetResponse.Companion.serializer();
    }
}
