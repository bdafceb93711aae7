/*
 * Signs an API request body. Top-level empty arrays and blank strings are dropped and whole
 * numbers normalised. The object is then flattened into key-sorted path=value pairs joined by &,
 * the Unix seconds and the token are appended with no separator, and the SHA-512 hex of that text
 * is returned with the seconds. The recursive helpers build paths with .key and [index] and all
 * append to one shared StringBuilder, so key order fixes the signed text.
 */
package tw.gov.dordador.imc.newtaipay.utils

import java.security.NoSuchAlgorithmException
import kotlin.time.Clock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import okio.ByteString.Companion.encodeUtf8

/**
 * 打api的簽章用
 */
class SignatureUtil private constructor(private val signatureToken: String) {

    companion object {
        fun getInstance(signatureToken: String): SignatureUtil {
            return SignatureUtil(signatureToken)
        }

        @Throws(NoSuchAlgorithmException::class)
        fun toSHA256(input: String, key: String): String {
            // Computes an HMAC-SHA256 keyed with the UTF-8 bytes of key and returns it as
            // lowercase hex.
            return input.encodeUtf8().hmacSha256(key.encodeUtf8()).hex()
        }
    }

    /* ---公開方法  這是最終返回的簽章項目--- */

    fun addSignatureToJsonObject(jo: JsonObject): SignatureInfo {
        val obj = removeUnnecessaryKeys(jo)
        // These are whole seconds, since integer division drops the milliseconds, and this same
        // value is returned alongside the hash.
        val now: Long = Clock.System.now().toEpochMilliseconds() / 1000
        val sb = StringBuilder()
        // For example, {"b":[1,{"c":"x "}],"a":2.0} gives a=2&b[0]=1&b[1].c=x before the seconds
        // and token, while an empty object leaves only those two.
        addJsonObjectToContent(obj, sb, "")

        sb.append(now)
        sb.append(signatureToken)
        val hashContent: String = sb.toString()
        // Logs the signed text with the token removed from its end.
        AppLogger.i("hashContent", hashContent.removeSuffix(signatureToken))

        val hash: String = hashContent.toSHA512()
        return SignatureInfo(now, hash)
    }

    /**
     * Filters and normalises top-level entries only; nested blank strings are skipped later by
     * addObjectToContent, and nested numbers keep their original text.
     */
    private fun removeUnnecessaryKeys(jsonObject: JsonObject): JsonObject {
        // 過濾掉値為空陣列或空白字串的鍵
        return JsonObject(
            jsonObject.filterValues { element ->
                when {
                    element is JsonArray && element.isEmpty() -> // []空陣列
                        false
                    // Whitespace-only strings count as blank and are dropped too.
                    element is JsonPrimitive && element.isString && element.content.isBlank() -> // ""空字串不要
                        false
                    element is JsonPrimitive &&
                            !element.isString &&
                            (
                                    element.doubleOrNull != null || // 數字
                                            element.booleanOrNull != null
                                    ) -> // 布林値
                        true
                    else -> true
                }
            }.mapValues { (_, element) ->
                when {
                    // 將數字轉換為整數或浮點數
                    element is JsonPrimitive &&
                            !element.isString &&
                            element.doubleOrNull != null -> {
                        val number = element.double
                        // 1e3 and 2.0 count as whole: content "2.0" does not parse as Long, so
                        // 2.0.toLong() gives 2 and the text becomes "2".
                        if (number % 1 == 0.0) {
                            // Parsing the original text first keeps large integers such as
                            // 9007199254740993 exact, which the double would round.
                            JsonPrimitive(element.content.toLongOrNull() ?: number.toLong()) // 轉為整數
                        } else {
                            JsonPrimitive(number) // 保持浮點數
                        }
                    }
                    else -> element
                }
            }
        )
    }

    // 取得String的SHA-512 Hex
    private fun String.toSHA512(): String {
        val input = this
        val hashByte = input.encodeUtf8()
        return hashByte.sha512().hex()
    }

    // 取得 content (依照鍵做排序)
    private fun addJsonObjectToContent(jo: JsonObject, sb: StringBuilder, contentTitle: String) {
        // Natural String order is case-sensitive, so "B" sorts before "a".
        jo.keys.sorted().forEach {
            val value = jo[it] ?: return@forEach

            if (value is JsonObject) { // 遞迴
                addJsonObjectToContent(value, sb, getContentTitle(contentTitle, it))
            } else if (value is JsonArray) { // List 陣列
                addJsonArrayToContent(value, sb, getContentTitle(contentTitle, it))
            } else {
                addObjectToContent(value, sb, getContentTitle(contentTitle, it))
            }
        }
    }

    private fun getContentTitle(oldContentTitle: String, tail: String): String {
        return if (oldContentTitle.isNotEmpty() == true) {
            "$oldContentTitle.$tail"
        } else {
            tail
        }
    }

    // JA array
    private fun addJsonArrayToContent(ja: JsonArray, sb: StringBuilder, contentTitle: String) {
        ja.forEachIndexed { index, element ->
            if (element is JsonObject) {
                addJsonObjectToContent(
                    element, // child
                    sb,
                    getArrayContentTitle(contentTitle, "[$index]")
                )
            } else if (element is JsonArray) { // [[],[]] or [[], {}]裡面陣列
                addJsonArrayToContent(element, sb, getArrayContentTitle(contentTitle, "[$index]"))
            } else {
                addObjectToContent(element, sb, getArrayContentTitle(contentTitle, "[$index]"))
            }
        }
    }

    /**
     * Index tails attach without a dot, giving paths like m[0][1] or m[0].k.
     */
    private fun getArrayContentTitle(oldContentTitle: String?, tail: String?): String {
        return if (!oldContentTitle.isNullOrEmpty()) {
            oldContentTitle + tail
        } else {
            tail ?: ""
        }
    }

    private fun addObjectToContent(
        content: JsonElement?,
        sb: StringBuilder,
        contentTitle: String
    ) {
        if (content != null) {
            // JsonNull writes nothing, not even a separator.
            if (content is JsonNull) return

            // An & is added before the value is checked, and a blank string below takes it back
            // off.
            if (!sb.isBlank()) sb.append("&") // 開頭不要&

            // 這邊只要分辨成String放入 (json值型別為字串 或其他基本型)
            if (content is JsonPrimitive) {
                // doubleOrNull also parses string content, so a string like "12" takes this branch
                // and is written untrimmed.
                if (content.doubleOrNull != null) {
                    sb.append("$contentTitle=${content.content}")
                } else {
                    // 是String型別, 把頭尾trim掉
                    if (content.isString) {
                        val value = content.content
                        if (value.isNotBlank()) {
                            sb.append("$contentTitle=${content.content.trim()}")
                        } else if (!sb.isBlank()) {
                            // 空白字串不放入, 移除剛加上的&
                            sb.deleteCharAt(sb.length - 1)
                        }
                    } else if (content.booleanOrNull != null) { // 布林値也是轉字串
                        sb.append("$contentTitle=${content.boolean}")
                    }
                }
            }
        }
    }
}
