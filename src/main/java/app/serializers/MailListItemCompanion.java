/*
 * Returns the serializer for MailListItem by delegating to the MailListItem companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MailListItem;


public final class MailListItemCompanion {

    public final KSerializer serializer() {
        return MailListItem.Companion.serializer();
    }
}
