/*
 * Holds a composable lambda that shows the member card screen for FRIEND_CARD, creating a new view
 * model each time it runs.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.card

import androidx.compose.runtime.Composable

import tw.gov.dordador.imc.newtaipay.model.CardType

internal val `memberCardScreenLambda`: @Composable () -> Unit = {
      MemberCardScreen(
        CardType.FRIEND_CARD,
        MemberCardViewModel()
      )
}
