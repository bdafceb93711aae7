/*
 * Returns the serializer for BraneViaData by delegating to the BraneViaData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BraneViaData;


public final class BraneViaDataCompanion {

    public final KSerializer serializer() {
        return BraneViaData.Companion.serializer();
    }
}
