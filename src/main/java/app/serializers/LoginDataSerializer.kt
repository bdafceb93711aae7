/*
 * Encodes and decodes LoginData as an eleven-element record in which every element is declared
 * optional, including a nested user object. Each element is read with
 * decodeNullableSerializableElement. An explicit null and an absent key therefore both leave the
 * local null, but only a present key sets its bit in the mask. The user element makes this
 * serializer depend on LoginUserDataSerializer, both in childSerializers and while decoding.
 * Writing is delegated to the model's write$Self$composeApp_PRODRelease between beginStructure and
 * endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.ui5.gd_2
import tw.gov.dordador.imc.newtaipay.model.LoginData
import tw.gov.dordador.imc.newtaipay.model.LoginUserData

object LoginDataSerializer : GeneratedSerializer<LoginData> {

    /**
     * isOptional = true on each element tells the descriptor that every key may be absent from the
     * input. Indices run in addElement order, from token_type at 0 to user at 10, and
     * elementsCount 11 must match that count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "tw.gov.dordador.imc.newtaipay.model.LoginData",
        generatedSerializer = this,
        elementsCount = 11
    ).also { descriptor ->
        descriptor.addElement(
            name = "token_type",
            isOptional = true
        )
        descriptor.addElement(
            name = "access_token",
            isOptional = true
        )
        descriptor.addElement(
            name = "refresh_token",
            isOptional = true
        )
        descriptor.addElement(
            name = "need_mobile_verify",
            isOptional = true
        )
        descriptor.addElement(
            name = "is_wallet_password_set",
            isOptional = true
        )
        descriptor.addElement(
            name = "is_bio_identify_set",
            isOptional = true
        )
        descriptor.addElement(
            name = "identifier",
            isOptional = true
        )
        descriptor.addElement(
            name = "expires_in",
            isOptional = true
        )
        descriptor.addElement(
            name = "refresh_expires_in",
            isOptional = true
        )
        descriptor.addElement(
            name = "otp_token",
            isOptional = true
        )
        descriptor.addElement(
            name = "user",
            isOptional = true
        )
    }

    /**
     * There is one entry per element in descriptor order, each passed through gd_2.b. Index 10
     * must stay LoginUserDataSerializer so the nested user element keeps its own serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            gd_2.b(StringSerializer),
            gd_2.b(StringSerializer),
            gd_2.b(StringSerializer),
            gd_2.b(BooleanSerializer),
            gd_2.b(BooleanSerializer),
            gd_2.b(BooleanSerializer),
            gd_2.b(StringSerializer),
            gd_2.b(IntSerializer),
            gd_2.b(IntSerializer),
            gd_2.b(StringSerializer),
            gd_2.b(LoginUserDataSerializer),
        )
    }

    override fun serialize(encoder: Encoder, value: LoginData) {
        val compositeOutput = encoder.beginStructure(descriptor)

        // The model's write$Self$composeApp_PRODRelease writes the fields into the composite
        // encoder. This method only opens and closes the structure around that call.
        LoginData.`write$Self$composeApp_PRODRelease`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): LoginData {
        // There are eleven bits, one per element, from bit 0 for token_type to bit 10 for user. A
        // response carrying only access_token and user gives 0b10 or 0b10000000000, i.e. 2 + 1024
        // = 1026.
        var bitMask = 0
        // Every local starts null, so any key the input omits reaches the constructor as null.
        var localTokenType: String? = null
        var localAccessToken: String? = null
        var localRefreshToken: String? = null
        var localNeedMobileVerify: Boolean? = null
        var localIsWalletPasswordSet: Boolean? = null
        var localIsBioIdentifySet: Boolean? = null
        var localIdentifier: String? = null
        var localExpiresIn: Int? = null
        var localRefreshExpiresIn: Int? = null
        var localOtpToken: String? = null
        var localUser: LoginUserData? = null
        decoder.beginStructure(descriptor).run {

            // The loop ends only when decodeElementIndex returns -1. Any index other than -1 and 0
            // to 10 throws UnknownFieldException, which leaves the run block before endStructure.
            var readAll = true
            localLoop@ while (readAll) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> readAll = false
                    0 -> {
                        // Passing the current local as previousValue offers the deserializer any
                        // value already read for this key. A repeated token_type leaves the later
                        // result in the local.
                        localTokenType = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = StringSerializer, // this: DeserializationStrategy<String>
                            previousValue = localTokenType
                        )
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        localAccessToken = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = StringSerializer, // this: DeserializationStrategy<String>
                            previousValue = localAccessToken
                        )
                        bitMask = bitMask or 0b10
                    }
                    2 -> {
                        localRefreshToken = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = StringSerializer, // this: DeserializationStrategy<String>
                            previousValue = localRefreshToken
                        )
                        bitMask = bitMask or 0b100
                    }
                    3 -> {
                        // The flags are Boolean? rather than Boolean, so a null in the input stays
                        // distinct from false while the bit still records that the key appeared.
                        localNeedMobileVerify = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = BooleanSerializer, // this: DeserializationStrategy<Boolean>
                            previousValue = localNeedMobileVerify
                        )
                        bitMask = bitMask or 0b1000
                    }
                    4 -> {
                        localIsWalletPasswordSet = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = BooleanSerializer, // this: DeserializationStrategy<Boolean>
                            previousValue = localIsWalletPasswordSet
                        )
                        bitMask = bitMask or 0b10000
                    }
                    5 -> {
                        localIsBioIdentifySet = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 5,
                            deserializer = BooleanSerializer, // this: DeserializationStrategy<Boolean>
                            previousValue = localIsBioIdentifySet
                        )
                        bitMask = bitMask or 0b100000
                    }
                    6 -> {
                        localIdentifier = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 6,
                            deserializer = StringSerializer, // this: DeserializationStrategy<String>
                            previousValue = localIdentifier
                        )
                        bitMask = bitMask or 0b1000000
                    }
                    7 -> {
                        // expires_in and refresh_expires_in land in Int? locals, so an explicit
                        // null and a missing key both leave them null. Only bits 7 and 8 tell
                        // those cases apart.
                        localExpiresIn = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 7,
                            deserializer = IntSerializer, // this: DeserializationStrategy<Int>
                            previousValue = localExpiresIn
                        )
                        bitMask = bitMask or 0b10000000
                    }
                    8 -> {
                        localRefreshExpiresIn = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 8,
                            deserializer = IntSerializer, // this: DeserializationStrategy<Int>
                            previousValue = localRefreshExpiresIn
                        )
                        bitMask = bitMask or 0b100000000
                    }
                    9 -> {
                        localOtpToken = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 9,
                            deserializer = StringSerializer, // this: DeserializationStrategy<String>
                            previousValue = localOtpToken
                        )
                        bitMask = bitMask or 0b1000000000
                    }
                    10 -> {
                        // The nested user object is decoded as a whole through
                        // LoginUserDataSerializer. A null user is kept as null, and bit 10 is
                        // still set.
                        localUser = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 10,
                            deserializer = LoginUserDataSerializer, // this: DeserializationStrategy<LoginUserData>
                            previousValue = localUser
                        )
                        bitMask = bitMask or 0b10000000000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // endStructure closes the structure opened by beginStructure and must come after the
            // last decodeElementIndex call.
            endStructure(descriptor)
        }
        // The mask is passed as seen1 next to the values, so the constructor receives which of the
        // optional keys were present. The final null fills its last parameter.
        return LoginData(
            seen1 = bitMask,
            tokenType = localTokenType,
            accessToken = localAccessToken,
            refreshToken = localRefreshToken,
            needMobileVerify = localNeedMobileVerify,
            isWalletPasswordSet = localIsWalletPasswordSet,
            isBioIdentifySet = localIsBioIdentifySet,
            identifier = localIdentifier,
            expiresIn = localExpiresIn,
            refreshExpiresIn = localRefreshExpiresIn,
            otpToken = localOtpToken,
            user = localUser,
            null
        )
    }
}
