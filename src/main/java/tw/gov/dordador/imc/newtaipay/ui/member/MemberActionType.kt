/*
 * Lists the member screen's actions as one closed set of singletons. Because the interface is
 * sealed, a when over it can be exhaustive without an else branch.
 */
package tw.gov.dordador.imc.newtaipay.ui.member

/**
 * Actions that can be triggered from the member screen.
 */
sealed interface MemberActionType {
    /**
     * As a data object, each action prints its own name from toString.
     */
    data object AccessVerify : MemberActionType
    data object Account : MemberActionType
    data object Advance : MemberActionType
    data object Biometric : MemberActionType
    data object CarPlate : MemberActionType
    data object Card : MemberActionType
    data object Carrier : MemberActionType
    data object Coin : MemberActionType
    data object CoinRefresh : MemberActionType
    data object Coupon : MemberActionType
    data object Logout : MemberActionType
    data object QA : MemberActionType
    data object Serial : MemberActionType
    data object Terms : MemberActionType
}
