/*
 * Converts WalletRecordUser to and from a structure of two nullable strings, account and nickname.
 * deserialize reads each element through decodeNullableSerializableElement, so an explicit null is
 * accepted. It sets bit 1 or 2 of seenMask for every element it sees, null or not, and then calls
 * the constructor. serialize hands the field writing to the model's write$Self between
 * beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.WalletRecordUser

@OptIn(InternalSerializationApi::class)
public object WalletRecordUserSerializer : GeneratedSerializer<WalletRecordUser> {
    /**
     * Both positions hold a nullable string serializer, in descriptor order: account, then
     * nickname.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable,
            StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): WalletRecordUser {
        // Bit n is set once element n has been decoded
        var seenMask = 0
        var account: String? = null
        var nickname: String? = null
        val inputComposite = decoder.beginStructure(descriptor)
        mainLoop@ while (true) {
            when (val index = inputComposite.decodeElementIndex(descriptor)) {
                -1 -> break@mainLoop
                0 -> {
                    // An explicit null still sets the bit, so a null account and a missing account
                    // differ only in seenMask.
                    account = inputComposite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, account)
                    seenMask = seenMask or 1
                }
                1 -> {
                    nickname = inputComposite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, nickname)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputComposite.endStructure(descriptor)
        // Worked example: input with only nickname gives seenMask 2 and account null; both keys
        // give 3.
        return WalletRecordUser(seenMask, account, nickname, null)
    }

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.WalletRecordUser", this, 2).apply {
            // Both elements are nullable, yet neither is marked optional.
            addElement("account", isOptional = false)
            addElement("nickname", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: WalletRecordUser) {
        val outputComposite = encoder.beginStructure(descriptor)
        // write$Self gets this descriptor, so it writes with the same indices that deserialize
        // reads.
        WalletRecordUser.`write$Self`(self = value, output = outputComposite, serialDesc = descriptor)
        outputComposite.endStructure(descriptor)
    }
}
