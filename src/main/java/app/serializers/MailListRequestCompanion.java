/*
 * Returns the KSerializer for MailListRequest by delegating to the MailListRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MailListRequest;


public final class MailListRequestCompanion {

    public final KSerializer serializer() {
        return MailListRequest.Companion.serializer();
    }
}
