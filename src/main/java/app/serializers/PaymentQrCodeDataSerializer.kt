package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeData

object PaymentQrCodeDataSerializer : GeneratedSerializer<PaymentQrCodeData> {
    /**
     * Keys are matched exactly as written, so wallet_token stays snake_case while the other three
     * are camelCase. All four are declared required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("tw.gov.dordador.imc.newtaipay.model.PaymentQrCodeData", PaymentQrCodeDataSerializer, 4).apply {
        addElement("userCode", false)
        addElement("ddpayOrderId", false)
        addElement("expireAt", false)
        addElement("wallet_token", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): PaymentQrCodeData {
        // A local copy of the descriptor property, read once for every call below.
        val descriptor = descriptor
        val inputStructureDecoder = decoder.beginStructure(descriptor)
        var userCode: String? = null
        var ddpayOrderId: String? = null
        var expireAt: String? = null
        var walletToken: String? = null
        // bit i is set once element i has been decoded
        var seenCodeField = 0
        // This Int flag is ended by the -1 from decodeElementIndex; any index other than -1 to 3
        // throws UnknownFieldException.
        var it = 1
        while (it != 0) {
            val position = inputStructureDecoder.decodeElementIndex(descriptor)
            when (position) {
                -1 -> it = 0
                0 -> {
                    // String elements are read with decodeStringElement, so each local stays null
                    // only if its key never appears.
                    userCode = inputStructureDecoder.decodeStringElement(descriptor, 0)
                    seenCodeField = seenCodeField or 0b1
                }
                1 -> {
                    ddpayOrderId = inputStructureDecoder.decodeStringElement(descriptor, 1)
                    seenCodeField = seenCodeField or 0b10
                }
                2 -> {
                    expireAt = inputStructureDecoder.decodeStringElement(descriptor, 2)
                    seenCodeField = seenCodeField or 0b100
                }
                3 -> {
                    walletToken = inputStructureDecoder.decodeStringElement(descriptor, 3)
                    seenCodeField = seenCodeField or 0b1000
                }
                else -> throw UnknownFieldException(position)
            }
        }
        inputStructureDecoder.endStructure(descriptor)
        // All four keys give 0b1111 (15). Without wallet_token, the mask is 0b0111 (7) and
        // walletToken stays null.
        return PaymentQrCodeData(
            seenCodeField, userCode, ddpayOrderId, expireAt, walletToken,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentQrCodeData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        PaymentQrCodeData.`write$Self$composeApp_PRODRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
