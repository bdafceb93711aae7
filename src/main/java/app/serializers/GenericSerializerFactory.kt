/*
 * Wraps a given element serializer in a matching BaseRecordSerializer.
 */
package app.serializers

import kotlinx.serialization.KSerializer

class GenericSerializerFactory
{
  fun <T>serializer(typeSerial0: KSerializer<T>): KSerializer<*>
  {
    return BaseRecordSerializer<T>(typeSerial0)
  }
}
