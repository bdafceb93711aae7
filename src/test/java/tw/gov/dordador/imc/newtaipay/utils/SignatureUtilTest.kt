/*
 * Checks that SignatureUtil signs a JSON body by flattening it into sorted key=value pairs joined
 * with &, then hashing that string with SHA-512 followed by the timestamp it returns and the token
 * it was given. The expected string encodes the rules: keys sorted, strings trimmed, 3.0 written
 * as 3, empty strings, nulls and empty arrays dropped, nested keys joined with dots and array
 * items with [i].
 */
package tw.gov.dordador.imc.newtaipay.utils

import android.app.Application
import java.security.MessageDigest
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignatureUtilTest {
    /**
     * Lower-case hex, two digits per byte, so the result compares directly with encryptedContent.
     */
    private fun sha512(text: String) =
        MessageDigest.getInstance("SHA-512").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signsSortedFlattenedBodyWithTimestampAndToken() {
        val body = buildJsonObject {
            put("b", "  x ")
            put("a", 3.0)
            put("empty", "")
            putJsonArray("none") {}
            putJsonObject("n") {
                put("k", true)
                put("z", JsonNull)
            }
            putJsonArray("l") {
                addJsonObject { put("m", "y") }
                add(2)
            }
        }
        val info = SignatureUtil.getInstance("tok").addSignatureToJsonObject(body)
        assertEquals(sha512("a=3&b=x&l[0].m=y&l[1]=2&n.k=true" + info.timeStamp + "tok"), info.encryptedContent)
    }
}
