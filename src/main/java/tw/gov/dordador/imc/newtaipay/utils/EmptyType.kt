/*
 * Placeholder styles of one, two or three dashes.
 */
package tw.gov.dordador.imc.newtaipay.utils

enum class EmptyType {
    DASH,               //-
    TWO_DASH,           //--
    THREE_DASH,         //---
}
