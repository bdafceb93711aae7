/*
 * Categories of files; PlatformFile generates thumbnails only for VIDEO.
 */
package tw.gov.dordador.imc.newtaipay.utils.file

enum class FileType { IMAGE, VIDEO, DOCUMENT, OTHER }
