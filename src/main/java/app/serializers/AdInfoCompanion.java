/*
 * Returns the serializer for AdInfo by delegating to the AdInfo companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AdInfo;


public final class AdInfoCompanion {

    public final KSerializer serializer() {
        return AdInfo.Companion.serializer();
    }
}
