/*
 * Returns, on each call, the kotlinx.serialization serializer for SensitiveInfo from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo;


public final class SensitiveInfoCompanion {
   public final KSerializer serializer() {
       return SensitiveInfo.Companion.serializer();
   }
}
