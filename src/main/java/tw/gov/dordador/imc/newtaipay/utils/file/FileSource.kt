/*
 * Holds the Ktor byte channel that carries an opened file's contents.
 */
package tw.gov.dordador.imc.newtaipay.utils.file

import io.ktor.utils.io.ByteReadChannel

class FileSource(val channel: ByteReadChannel)
