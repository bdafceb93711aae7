package tw.gov.dordador.imc.newtaipay.ui.member

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.member_advance_card
import briraren.composeapp.generated.resources.nav_member
import briraren.composeapp.generated.resources.pet_card
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.ui.pet.petPage
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * The member cards (MemberCard) of a member whom the city's review made advanced: the pet page's
 * card cell opens them on the pet's card, the member tab's card cell on the first card (the member
 * has no UU card).
 */
@RunWith(RobolectricTestRunner::class)
class MemberCardRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun memberAndPetCardCellsOpenTheStandInsCards() {
        val activity = petPage()
        tap(str(Res.string.pet_card))
        activity.at<RootRoute.MemberCard>()
        // The pet page asks for the pet's card: the pager turns to it.
        shows("寵物卡 小白", "900000000000001")
        assertTrue(served("GET /ntpc/user/cards"))
        repeat(3) { activity.back(); settle() }

        activity.at<RootRoute.Main>()
        tap(str(Res.string.nav_member))
        tap(str(Res.string.member_advance_card))
        activity.at<RootRoute.MemberCard>()
        // The member tab asks for the UU card, which this member lacks: the first card shows.
        val cards = (runBlocking { Api.userRepo.getMemberCard() } as ApiResult.Success).response.data.records
        shows(cards.first().name, cards.first().cardNumber)
    }
}
