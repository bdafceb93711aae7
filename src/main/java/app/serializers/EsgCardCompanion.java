/*
 * Returns the serializer for EsgCard by delegating to the EsgCard companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EsgCard;


public final class EsgCardCompanion {

    public final KSerializer serializer() {
        return EsgCard.Companion.serializer();
    }
}
