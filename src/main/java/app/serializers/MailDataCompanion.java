/*
 * Returns the serializer for MailData by delegating to the MailData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MailData;


public final class MailDataCompanion {

    public final KSerializer serializer() {
        return MailData.Companion.serializer();
    }
}
