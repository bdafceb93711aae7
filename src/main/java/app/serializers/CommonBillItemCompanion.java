/*
 * Returns the KSerializer for CommonBillItem by delegating to the CommonBillItem companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CommonBillItem;


public final class CommonBillItemCompanion {

    public final KSerializer serializer() {
        return CommonBillItem.Companion.serializer();
    }
}
