/*
 * Enters one invoice by hand and follows it through the invoice centre. The add form is first
 * submitted empty. It is then filled field by field, each field found by its placeholder text, and
 * the server's POST is awaited before backing out. The invoice number, made of the prefix and
 * suffix joined, is then found in InvoiceList and opened. It is deleted from the detail page's bar
 * icon, and the DELETE path must carry that same number, which ties the deletion to the invoice
 * added here.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.add_invoice
import briraren.composeapp.generated.resources.confirm_delete
import briraren.composeapp.generated.resources.enter_invoice_tab_type
import briraren.composeapp.generated.resources.home_func_invoice
import briraren.composeapp.generated.resources.home_func_more
import briraren.composeapp.generated.resources.input_error_eight_digit
import briraren.composeapp.generated.resources.input_error_empty
import briraren.composeapp.generated.resources.input_invoice_no_prefix_placeholder
import briraren.composeapp.generated.resources.input_invoice_no_suffix_placeholder
import briraren.composeapp.generated.resources.input_invoice_price_placeholder
import briraren.composeapp.generated.resources.input_invoice_store_name_placeholder
import briraren.composeapp.generated.resources.invoice_detail_title
import briraren.composeapp.generated.resources.invoice_invoice_list
import briraren.composeapp.generated.resources.invoice_self_enter_invoice
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tw.gov.dordador.imc.newtaipay.CityStandInRule
import tw.gov.dordador.imc.newtaipay.runUntil
import tw.gov.dordador.imc.newtaipay.at
import tw.gov.dordador.imc.newtaipay.back
import tw.gov.dordador.imc.newtaipay.served
import tw.gov.dordador.imc.newtaipay.settle
import tw.gov.dordador.imc.newtaipay.shows
import tw.gov.dordador.imc.newtaipay.signedInMain
import tw.gov.dordador.imc.newtaipay.str
import tw.gov.dordador.imc.newtaipay.tap
import tw.gov.dordador.imc.newtaipay.tapBarIcon
import tw.gov.dordador.imc.newtaipay.type
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * An invoice entered by hand in the invoice centre: the required fields left empty show the code's
 * messages; filled in, it is added, listed, opened and deleted, against the city's stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the lists to compose every entry
class InvoiceRoutesTest {
    @get:Rule
    val cityStandIn = CityStandInRule()

    @Test
    fun anInvoiceEnteredByHandIsCheckedListedOpenedAndDeleted() {
        val main = signedInMain()
        tap(str(Res.string.home_func_more))
        main.at<RootRoute.Feature>()
        tap(str(Res.string.home_func_invoice))
        main.at<RootRoute.Invoice>()
        tap(str(Res.string.invoice_self_enter_invoice))
        main.at<RootRoute.InvoiceAdd>()
        // The type tab is chosen first. settle() lets its form compose before add_invoice is
        // tapped.
        tap(str(Res.string.enter_invoice_tab_type))
        settle()
        tap(str(Res.string.add_invoice))
        // A single empty submit must show both the empty-field message and the eight-digit message
        // at once.
        shows(str(Res.string.input_error_empty), str(Res.string.input_error_eight_digit))

        type(str(Res.string.input_invoice_no_prefix_placeholder), "QQ")
        // The suffix has exactly eight digits. With the prefix QQ it forms QQ12345678, the number
        // tapped in the list below.
        type(str(Res.string.input_invoice_no_suffix_placeholder), "12345678")
        type(str(Res.string.input_invoice_price_placeholder), "88")
        type(str(Res.string.input_invoice_store_name_placeholder), "市民咖啡")
        tap(str(Res.string.add_invoice))
        // The trailing HTTP limits the match to the bare path, so a request line such as POST
        // /api/invoices/love would not satisfy it.
        runUntil("the invoice added") { served("POST /api/invoices HTTP") }
        main.back()
        main.at<RootRoute.Invoice>()

        tap(str(Res.string.invoice_invoice_list))
        main.at<RootRoute.InvoiceList>()
        tap("QQ12345678")
        main.at<RootRoute.InvoiceDetail>()
        shows("手動") // the server's name of its source: entered by hand
        // The detail title is given to tapBarIcon to reach the bar's icon that offers
        // confirm_delete.
        tapBarIcon(str(Res.string.invoice_detail_title))
        tap(str(Res.string.confirm_delete))
        // The path ends in the invoice number, so this matches only the deletion of the invoice
        // opened above.
        runUntil("the invoice deleted") { served("DELETE /api/invoices/QQ12345678") }
    }
}
