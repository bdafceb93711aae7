package app.ui5

import android.content.res.Resources
import app.api.SwitchFunction1
import navcontext.ContextProvider
import navigation.Destination
import sequences.IterableSource
import sequences.MatchSequenceUtils

object ResourceUtils {

    fun resourceNameOf(context: ContextProvider, resId: Int): String {
        // values up to 0x00FFFFFF are not looked up as resources
        if (resId <= 0x00FFFFFF) {
            return "$resId"
        }
        return try {
            context.context!!.resources.getResourceName(resId)
        } catch (e: Resources.NotFoundException) {
            "$resId"
        }
    }

    /**
     * Returns the sequence built from this destination.
     */
    fun Destination.asFlow(): IterableSource = MatchSequenceUtils.matchSequence(this, SwitchFunction1(21))

    /**
     * Returns `true` if the byte is not a continuation byte of the UTF-8
     * encoding.
     */
    fun isContinuationByte(b: Byte): Boolean = b > -65
}
