/*
 * Returns, on each call, the kotlinx.serialization serializer for ConfigVariable from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ConfigVariable;


public final class ConfigVariableCompanion {
   public final KSerializer serializer() {
       return ConfigVariable.Companion.serializer();
   }
}
