/*
 * Returns the KSerializer for CommonVerifyData by delegating to the CommonVerifyData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData;


public final class CommonVerifyDataCompanion {

    public final KSerializer serializer() {
        return CommonVerifyData.Companion.serializer();
    }
}
