/*
 * Returns the serializer for PushData by delegating to the PushData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PushData;


public final class PushDataCompanion {

    public final KSerializer serializer() {
        return PushData.Companion.serializer();
    }
}
