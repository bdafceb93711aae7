/*
 * Card kinds, each tied to a short string code, serialized through CardTypeSerializer.
 */
package tw.gov.dordador.imc.newtaipay.model

import app.serializers.CardTypeSerializer
import kotlinx.serialization.Serializable

/**
 * 卡片種類
 * [UU_CARD] UU卡
 * [FRIEND_CARD] 友善卡
 * [NEW_TAIPEI_CARD] 新北市集團卡
 * [PET_CARD] 寵物卡
 */
@Serializable(with = CardTypeSerializer::class)
enum class CardType(val code: String) {
    UU_CARD("U"),
    FRIEND_CARD("C"),
    NEW_TAIPEI_CARD("N"),
    PET_CARD("PET"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Code-to-entry lookup built once from all entries; every code is distinct, so no entry
         * overwrites another, and an unlisted code looks up as null.
         */
        @JvmField
        val map = entries.associateBy(CardType::code)
    }
}
