/*
 * Returns, on each call, the kotlinx.serialization serializer for the ProductSortType type from
 * its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.ProductSortType;

public final class ProductSortTypeSerializerAccessor {
   public final KSerializer serializer() {
       return ProductSortType.Companion.serializer();
   }
}
