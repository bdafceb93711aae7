/*
 * Returns, on each call, the kotlinx.serialization serializer for CheckTermsData from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CheckTermsData;


public final class CheckTermsDataCompanion {
   public final KSerializer serializer() {
       return CheckTermsData.Companion.serializer();
   }
}
