/*
 * Returns, on each call, the kotlinx.serialization serializer for AgencyParam from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.AgencyParam;


public final class AgencyParamCompanion {
   public final KSerializer serializer() {
       return AgencyParam.Companion.serializer();
   }
}
