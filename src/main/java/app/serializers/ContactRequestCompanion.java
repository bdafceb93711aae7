/*
 * Returns, on each call, the kotlinx.serialization serializer for ContactRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ContactRequest;


public final class ContactRequestCompanion {
   public final KSerializer serializer() {
       return ContactRequest.Companion.serializer();
   }
}
