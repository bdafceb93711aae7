/*
 * Wraps a Ktor ByteReadChannel, exposed as the read-only channel property.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

import io.ktor.utils.io.ByteReadChannel

class MediaSource(val channel: ByteReadChannel)
