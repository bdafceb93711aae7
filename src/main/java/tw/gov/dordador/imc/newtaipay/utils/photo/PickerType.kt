/*
 * Picker filter choice, mapped to the photo picker's image-only, video-only or combined request.
 */
package tw.gov.dordador.imc.newtaipay.utils.photo

enum class PickerType { IMAGE, VIDEO, BOTH }
