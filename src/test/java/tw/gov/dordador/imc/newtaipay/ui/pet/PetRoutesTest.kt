package tw.gov.dordador.imc.newtaipay.ui.pet

import briraren.composeapp.generated.resources.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tw.gov.dordador.imc.newtaipay.*
import tw.gov.dordador.imc.newtaipay.ui.pregnancy.toPostData
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/** The pet pages from the feature list (the pet's registration data), then the pregnancy car from Home. */
@RunWith(RobolectricTestRunner::class)
class PetRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun petDataAndThePregnancyCarAreShown() {
        val activity = petPage()
        tap(str(Res.string.pet_register_info))
        activity.at<RootRoute.PetInfo>()
        shows("小白")
        assertTrue(served("GET /ntpc/user/pets"))

        activity.runOnUiThread { activity.navController.popBackStack(RootRoute.Main, false) }
        tap(str(Res.string.home_func_pregnancy))
        activity.at<RootRoute.Pregnancy>()
        shows(str(Res.string.pregnancy_title))
    }

    @Test
    fun aScannedCodeIsPostedToThePregnancyPageAsOneField() {
        val body = mapOf("identifier" to "M001", "scanqrcode" to "A1 B2&C=3+4%").toPostData()
        assertEquals("identifier=M001&scanqrcode=A1+B2%26C%3D3%2B4%25", String(body, Charsets.UTF_8))
    }
}

/** A member whom the city's review made advanced, on the pet page opened from the feature list. */
internal fun petPage(): MainActivity {
    CityStandIn.call("POST", "__stub/advance?account=A123456789")
    val activity = signedInMain()
    tap(str(Res.string.home_func_more))
    activity.at<RootRoute.Feature>()
    scrollTo(str(Res.string.home_func_pet))
    tap(str(Res.string.home_func_pet))
    activity.at<RootRoute.Pet>()
    return activity
}
