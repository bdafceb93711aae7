/*
 * Returns, on each call, the kotlinx.serialization serializer for the VisitDoctorType type from
 * its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.VisitDoctorType;

public final class VisitDoctorTypeSerializerAccessor {
   public final KSerializer serializer() {
       return VisitDoctorType.Companion.serializer();
   }
}
