/*
 * Returns, on each call, the kotlinx.serialization serializer for ConfigurationResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ConfigurationResponse;


public final class ConfigurationResponseCompanion {
   public final KSerializer serializer() {
       return ConfigurationResponse.Companion.serializer();
   }
}
