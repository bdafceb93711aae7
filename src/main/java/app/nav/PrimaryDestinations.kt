/*
 * Maps a fixed integer index to the screen composable for one navigation destination. Each
 * instance serves as the four-argument content function (animated scope, back-stack entry,
 * composer, change flags) that the navigation host calls. The when on index picks one of thirty
 * branches. Branches that need arguments first rebuild a typed RootRoute from the back-stack entry
 * with SelectionScreens.decodeNavArgs and then pass its fields to the screen. The only state is
 * the immutable index.
 */
package app.nav

import app.action2.jalmeZaScreen
import app.api.NetworkServices
import app.biometric.AuthScreens
import app.booking.OpdBookingScreen
import app.bookmark2.BookmarkDetail
import app.event2.EventScreen
import app.event.prize.EventPrizeCards
import app.event2.EventContent
import app.event3.QuizPreview
import app.event3.QuizScreen
import app.hospital.ObserveHospitalSelection
import app.library.action.RecordContent
import app.mail2.MailListComponents
import app.pet.PetScreen
import app.profile.ProfileRoute
import app.scan.ScanRouteScreens
import app.scan.ScanScreen
import app.shop.detail.ShopOrderScreen
import app.shop2.SearchBar
import app.ui3.ChatScreens
import app.ui5.PointShopComposer
import app.ui5.ScreenUtils
import app.ui5.SelectionScreens
import app.ui5.VoucherComposables
import app.ui5.VoucherScreens
import app.util.AccountScreens
import app.util.HospitalBookingScreens
import borrow.BorrowTypeScreen
import app.pwd.forget.AnimatedContentScope
import forgetpassword.showIdInput
import kotlin.jvm.functions.Function4
import kotlinx.serialization.builtins.ListSerializer
import mail.attachments.showMailScreen
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composer
import tw.gov.dordador.imc.newtaipay.model.QuestionDetail
import tw.gov.dordador.imc.newtaipay.ui.push.PushScreen
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Values 0 through 28 select their own branches. Every other value, including negatives, falls to
 * the ForgetPwd branch.
 */
class PrimaryDestinations(@JvmField val index: Int): Function4<AnimatedContentScope,NavBackStackEntry,Composer,Int,Unit> {
/**
 * Renders exactly one screen per call and passes the given composer straight through, so the
 * chosen screen becomes part of the caller's composition.
 */
override fun invoke(scaffold: AnimatedContentScope,entry: NavBackStackEntry,composer: Composer,changed: Int){
    when(index) {
        0 -> {
            OpdBookingScreen(null, composer, 0, 1)
        }
        1 -> {
            ObserveHospitalSelection(null, composer, 0, 1)
        }
        2 -> {
            // The result of decodeNavArgs is cast with as. If the entry does not decode to the
            // requested route type, the cast throws ClassCastException and no screen is shown. The
            // same holds for every decoding branch below.
            val route = SelectionScreens.decodeNavArgs(entry, RootRoute.HospitalBooking::class) as RootRoute.HospitalBooking
            HospitalBookingScreens.HospitalBookingScreen(route.type, route.data, null, composer, 0)
        }
        3 -> {
            // Only the id field of the Book route reaches BookmarkDetail, despite the local's
            // name.
            val totalItems = SelectionScreens.decodeNavArgs(entry, RootRoute.Book::class) as RootRoute.Book
            BookmarkDetail(totalItems.id, null, composer, 0)
        }
        4 -> {
            jalmeZaScreen(null, composer, 0)
        }
        5 -> {
            AuthScreens.AuthScreen(null, composer, 0, 1)
        }
        6 -> {
            MailListComponents.MailListScreen(null, composer, 0, 1)
        }
        7 -> {
            val dto = SelectionScreens.decodeNavArgs(entry, RootRoute.MailRecordDetail::class) as RootRoute.MailRecordDetail
            showMailScreen(dto.id, null, composer, 0)
        }
        8 -> {
            AccountScreens.MailAddContent(null, composer, 0)
        }
        9 -> {
            ProfileRoute(null, composer, 0)
        }
        10 -> {
            PetScreen(null, composer, 0, 1)
        }
        11 -> {
            PushScreen(null, composer, 0)
        }
        12 -> {
            // The PushDetail id is the only argument passed to the view-model screen.
            val route2 = SelectionScreens.decodeNavArgs(entry, RootRoute.PushDetail::class) as RootRoute.PushDetail
            ScreenUtils.ViewModelScreen(route2.id, null, composer, 0)
        }
        13 -> {
            val dto2 = SelectionScreens.decodeNavArgs(entry, RootRoute.PointShopSearch::class) as RootRoute.PointShopSearch
            // Both the search keyword and the sort type come from the route, so a search result
            // screen can be rebuilt from the back-stack entry alone.
            SearchBar(dto2.keyword, dto2.sortType, null, composer, 0, 4)
        }
        14 -> {
            BorrowTypeScreen((SelectionScreens.decodeNavArgs(entry, RootRoute.BookBorrow::class) as RootRoute.BookBorrow).type, null, composer, 0, 2)
        }
        15 -> {
            ShopOrderScreen((SelectionScreens.decodeNavArgs(entry, RootRoute.PointShopDetail::class) as RootRoute.PointShopDetail).id, null, null, composer, 0, 6)
        }
        16 -> {
            PointShopComposer.PointShopPaymentScreen((SelectionScreens.decodeNavArgs(entry, RootRoute.PointShopPayment::class) as RootRoute.PointShopPayment).paymentData, null, composer, 0)
        }
        17 -> {
            ChatScreens.viewModelSection((SelectionScreens.decodeNavArgs(entry, RootRoute.Advanced::class) as RootRoute.Advanced).isFromRegister, null, composer, 0, 2)
        }
        18 -> {
            VoucherComposables.VoucherScreen(null, composer, 0)
        }
        19 -> {
            val dto3 = SelectionScreens.decodeNavArgs(entry, RootRoute.VoucherDetail::class) as RootRoute.VoucherDetail
            VoucherScreens.VoucherScreen(dto3.id, dto3.type, null, composer, 0)
        }
        20 -> {
            // The first argument is the literal 0 and is not read from the entry, unlike the
            // detail branches around it.
            EventScreen(0, null, composer, 0, 3)
        }
        21 -> {
            SelectionScreens.SelectionContent((SelectionScreens.decodeNavArgs(entry, RootRoute.Selection::class) as RootRoute.Selection).data, composer, 0)
        }
        22 -> {
            EventContent((SelectionScreens.decodeNavArgs(entry, RootRoute.EventDetail::class) as RootRoute.EventDetail).id, null, null, composer, 0, 6)
        }
        23 -> {
            // The quiz questions arrive in the route as a JSON string in data and are parsed here
            // rather than by the route decoder.
            val quizzes = SelectionScreens.decodeNavArgs(entry, RootRoute.EventQuest::class) as RootRoute.EventQuest
            val data = quizzes.data
            // Undecodable question data falls back to an empty list
            val result = try {
                // Expects a JSON array of QuestionDetail objects. For example, data "[]" yields an
                // empty list, while malformed text throws and is caught below.
                NetworkServices.json.decodeFromString(ListSerializer(QuestionDetail.serializer()), data)
            } catch (e: Exception) {
                // Catching Exception keeps any parse failure from stopping navigation, so the quiz
                // screen is still shown with the route's id and type.
                null
            }
            QuizScreen(quizzes.id, quizzes.type, result ?: emptyList(), null, composer, 0, 8)
        }
        24 -> {
            QuizPreview(composer, 0)
        }
        25 -> {
            RecordContent((SelectionScreens.decodeNavArgs(entry, RootRoute.BookReserveRecord::class) as RootRoute.BookReserveRecord).type, null, composer, 0, 2)
        }
        26 -> {
            val event = SelectionScreens.decodeNavArgs(entry, RootRoute.EventSuccess::class) as RootRoute.EventSuccess
            // The EventSuccess route supplies both type and data to the prize card without further
            // parsing.
            EventPrizeCards.PrizeItem(event.type, event.data, composer, 0)
        }
        27 -> {
            ScanScreen(null, composer, 0, 1)
        }
        28 -> {
            ScanRouteScreens.ScanRouteScreen(composer, 0)
        }
        else -> {
            // Reached for every index outside 0..28. It always decodes a ForgetPwd route, so an
            // unexpected index with any other kind of entry fails at the cast.
            showIdInput((SelectionScreens.decodeNavArgs(entry, RootRoute.ForgetPwd::class) as RootRoute.ForgetPwd).idNo, null, composer, 0)
        }
    }
}
}
