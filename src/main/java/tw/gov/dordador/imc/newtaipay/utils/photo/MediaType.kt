/*
 * The two tags a picked item gets; anything not a video counts as an image.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

enum class MediaType {
    IMAGE, VIDEO
}
