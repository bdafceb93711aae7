/*
 * Wraps the backend endpoints the app calls as suspend functions on one Ktor HttpClient, grouped
 * by feature: configuration and terms, municipal events, carbon quizzes, steps, invoices, stores
 * and shops, payment, coupons and tickets, point bindings, bills and the library. Each method
 * builds a single request. It does this by posting a model object as the body, adding query
 * parameters, or putting an id into the path. It then hands back the raw HttpResponse unread, so
 * callers own status checks and body decoding. The class holds no state besides the client, so no
 * call here depends on an earlier one.
 */
package tw.gov.dordador.imc.newtaipay.network

import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.model.AddressRequest
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest
import tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest
import tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest
import tw.gov.dordador.imc.newtaipay.model.DonateInvoiceListRequest
import tw.gov.dordador.imc.newtaipay.model.DonateUnitRequest
import tw.gov.dordador.imc.newtaipay.model.EsgBindingRequest
import tw.gov.dordador.imc.newtaipay.model.EsgVerifyRequest
import tw.gov.dordador.imc.newtaipay.model.EventCheckInRequest
import tw.gov.dordador.imc.newtaipay.model.EventListRequest
import tw.gov.dordador.imc.newtaipay.model.EventSerialRequest
import tw.gov.dordador.imc.newtaipay.model.EventUploadAnswerRequest
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest
import tw.gov.dordador.imc.newtaipay.model.HgLoginRequest
import tw.gov.dordador.imc.newtaipay.model.HgOTPRequest
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest
import tw.gov.dordador.imc.newtaipay.model.RenewBookRequest
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest
import tw.gov.dordador.imc.newtaipay.model.SSOLinkRequest
import tw.gov.dordador.imc.newtaipay.model.SearchBookRequest
import tw.gov.dordador.imc.newtaipay.model.ShopListRequest
import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest
import tw.gov.dordador.imc.newtaipay.model.Step
import tw.gov.dordador.imc.newtaipay.model.StoreListRequest
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.model.IdRequest
import tw.gov.dordador.imc.newtaipay.model.ContactRequest
import tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest
import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest
import tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest
import tw.gov.dordador.imc.newtaipay.utils.toQueryMap

/**
 * Paths carry no host, so the injected client decides the server. No method here adds
 * authentication, so whatever the server needs must come from the client too. Bodies passed to
 * setBody are model objects, which Ktor can only encode when the client has a serializer
 * installed.
 */
class ApiService(
    private val client: HttpClient
) {
    /**
     * Posts the version request model as the body and returns the response untouched, as every
     * method below does.
     */
    suspend fun checkVersion(data: VersionCheckRequest): HttpResponse {
        return client.post("api/version") {
            setBody(data)
        }
    }

    suspend fun getConfiguration(): HttpResponse {
        return client.get("api/configurations") {
            // All eight configuration keys travel in one comma-joined key parameter. When adding a
            // key, give the previous last string a trailing comma and leave the new last one
            // without. Otherwise two names fuse, or a trailing empty key is sent.
            parameter(
                "key",
                "cr-event-desc-link-android," +
                        "cr-event-desc-link-ios," +
                        "traffic-violation-url," +
                        "arcgis-map-auth-key," +
                        "arcgis-parking-map-url," +
                        "arcgis-parking-map-key," +
                        "arcgis-parking-refresh-interval," +
                        "arcgis-map-header-referer"
            )
        }
    }

    suspend fun getBanner(): HttpResponse {
        return client.get("api/banners") {
            // Placement is fixed at 2 for every caller, so each call asks for the same banner set.
            parameter("placement", 2)
        }
    }

    suspend fun getCityList(isAll: Boolean): HttpResponse {
        return client.get("api/cities") {
            // The Boolean is sent as its text, so the query reads is_all=true or is_all=false.
            parameter("is_all", isAll)
        }
    }

    suspend fun getAddress(data: AddressRequest): HttpResponse {
        return client.post("api/address") {
            setBody(data)
        }
    }

    suspend fun getTerms(type: TermsType): HttpResponse {
        // The enum's value property forms the last path segment, so renaming a TermsType constant
        // leaves the URL as it was.
        return client.get("api/terms/${type.value}")
    }

    suspend fun acceptTerms(body: IdRequest): HttpResponse {
        return client.post("api/terms/accept") { setBody(body) }
    }

    suspend fun addContactRecord(body: ContactRequest): HttpResponse {
        return client.post("api/customer-service/contact-records") { setBody(body) }
    }

    suspend fun getReward(data: EventSerialRequest): HttpResponse {
        return client.post("api/awards") {
            setBody(data)
        }
    }

    suspend fun getAnnouncement(category: String): HttpResponse {
        // The category is inserted into the path exactly as given, so it must already form a valid
        // single path segment.
        return client.get("api/announcement/${category}")
    }

    suspend fun getSSOLink(body: SSOLinkRequest): HttpResponse {
        return client.post("api/sso/one-time-link") { setBody(body) }
    }

    // Event
    suspend fun getEventParams(): HttpResponse {
        // Event items are addressed by their Int id in the path. The list itself is fetched by
        // POST with a filter body, not by GET with query parameters.
        return client.get("api/municipalities/params")
    }

    suspend fun getEventList(data: EventListRequest): HttpResponse {
        return client.post("api/municipalities") {
            setBody(data)
        }
    }

    suspend fun getEventDetail(id: Int): HttpResponse {
        return client.get("api/municipalities/${id}")
    }

    suspend fun completeQA(id: Int): HttpResponse {
        // Sends a POST with no body; the id in the path is the whole request.
        return client.post("api/municipalities/${id}/question")
    }

    suspend fun answerQuestionnaire(id: Int, data: EventUploadAnswerRequest): HttpResponse {
        return client.post("api/municipalities/${id}/open") {
            setBody(data)
        }
    }

    suspend fun checkInEvent(id: Int, data: EventCheckInRequest): HttpResponse {
        // Uses the same id as answerQuestionnaire but the qrcode sub-path, carrying the check-in
        // model instead of answers.
        return client.post("api/municipalities/${id}/qrcode") {
            setBody(data)
        }
    }

    //carbon
    suspend fun checkCarbonQuestion(): HttpResponse {
        return client.get("api/carbons/check")
    }

    suspend fun getCarbonQuestion(): HttpResponse {
        return client.get("api/carbons")
    }

    suspend fun answerCarbonQuestion(data: AnswerCarbonQuestRequest): HttpResponse {
        // Shares api/carbons with getCarbonQuestion; only the verb separates reading the question
        // from sending the answer.
        return client.post("api/carbons") {
            setBody(data)
        }
    }

    suspend fun getLastCarbonResult(): HttpResponse {
        return client.get("api/carbons/last")
    }

    suspend fun getCarbonReduction(): HttpResponse {
        return client.get("api/carbons/reduction")
    }

    suspend fun uploadCarbonReduction(data: Step): HttpResponse {
        // Shares its path with getCarbonReduction, where POST sends a Step. carbonLottery posts
        // the same Step type to the lottery path.
        return client.post("api/carbons/reduction") {
            setBody(data)
        }
    }

    suspend fun carbonLottery(data: Step): HttpResponse {
        return client.post("api/carbons/lottery") {
            setBody(data)
        }
    }

    //step
    suspend fun getStepRecord(startDate: String, endDate: String): HttpResponse {
        return client.get("api/steps") {
            // Dates are passed as plain strings with no check or formatting, so callers must
            // supply the server's format. getStepStatistics takes the same pair under the same
            // names.
            parameter("start_date", startDate)
            parameter("end_date", endDate)
        }
    }

    suspend fun uploadStep(data: UploadStepRequest): HttpResponse {
        return client.post("api/steps") {
            setBody(data)
        }
    }

    suspend fun getStepStatistics(startDate: String, endDate: String): HttpResponse {
        return client.get("api/steps/statistics") {
            parameter("start_date", startDate)
            parameter("end_date", endDate)
        }
    }

    //invoice
    suspend fun getCarrier(): HttpResponse {
        // The carried path serves four verbs. GET reads the carrier, POST binds, PATCH changes its
        // password and DELETE removes it, so the verb alone picks the action.
        return client.get("api/invoices/carried")
    }

    suspend fun bindCarrier(body: BindCarrierRequest): HttpResponse {
        return client.post("api/invoices/carried") { setBody(body) }
    }

    suspend fun updateCarrierPassword(body: UpdateCarrierPasswordRequest): HttpResponse {
        return client.patch("api/invoices/carried") { setBody(body) }
    }

    suspend fun removeCarrier(): HttpResponse {
        return client.delete("api/invoices/carried")
    }

    suspend fun getInvoiceList(period: String): HttpResponse {
        return client.get("api/invoices") {
            parameter("period", period)
        }
    }

    suspend fun addInvoice(body: AddInvoiceRequest): HttpResponse {
        return client.post("api/invoices") { setBody(body) }
    }

    suspend fun syncInvoice(): HttpResponse {
        // PATCH on the invoice collection with no body. The same path answers GET with a period
        // and POST with a new invoice.
        return client.patch("api/invoices")
    }

    suspend fun getInvoice(invoiceNo: String): HttpResponse {
        // The invoice number goes into the path as given; deleteInvoice builds the identical path
        // with DELETE.
        return client.get("api/invoices/$invoiceNo")
    }

    suspend fun deleteInvoice(invoiceNo: String): HttpResponse {
        return client.delete("api/invoices/$invoiceNo")
    }

    suspend fun donateInvoice(body: DonateInvoiceListRequest): HttpResponse {
        return client.post("api/invoices/donate") { setBody(body) }
    }

    suspend fun getDonateUnitList(keyword: String? = null): HttpResponse {
        return client.get("api/invoices/loves") {
            // Ktor's parameter skips null values. With the default null keyword, no condition is
            // sent and the request has no query at all.
            parameter("condition", keyword)
        }
    }

    suspend fun setDonateUnit(body: DonateUnitRequest): HttpResponse {
        // Setting a unit posts to the singular love path, while the list above is read from the
        // plural loves path.
        return client.post("api/invoices/love") { setBody(body) }
    }

    // store
    suspend fun getStoreCategory(): HttpResponse {
        return client.get("api/industry-types")
    }

    suspend fun getStoreList(data: StoreListRequest): HttpResponse {
        return client.get("api/channels") {
            // toQueryMap turns the request model into key/value pairs, and each pair becomes a
            // query parameter. A null value is dropped by parameter, so it leaves nothing in the
            // URL. The venue, shop, coupon and ticket lists build their queries the same way.
            data.toQueryMap().forEach { entry -> parameter(entry.key, entry.value) }
        }
    }

    suspend fun getStoreDetail(id: Int, latitude: Double, longitude: Double): HttpResponse {
        return client.get("api/channels/$id") {
            // Coordinates are sent as Double text; for example, 25.0 becomes latitude=25.0 and
            // 121.5 becomes longitude=121.5.
            parameter("latitude", latitude)
            parameter("longitude", longitude)
        }
    }

    suspend fun getVenueList(data: VenueListRequest): HttpResponse {
        return client.get("api/venues") {
            data.toQueryMap().forEach { entry -> parameter(entry.key, entry.value) }
        }
    }

    suspend fun getShopCategory(): HttpResponse {
        return client.get("api/commerce/categories")
    }

    suspend fun getShopList(data: ShopListRequest): HttpResponse {
        return client.get("api/commerce") {
            data.toQueryMap().forEach { entry -> parameter(entry.key, entry.value) }
        }
    }

    suspend fun getShopDetail(id: String): HttpResponse {
        // Shop ids are Strings put straight into the path; getShopOrder does the same with an
        // order serial.
        return client.get("api/commerce/$id")
    }

    suspend fun sendShopOrder(body: ShopSendOrderRequest): HttpResponse {
        return client.post("api/commerce/order") { setBody(body) }
    }

    suspend fun getShopOrder(serial: String): HttpResponse {
        return client.get("api/commerce/order/$serial")
    }


    // payment
    suspend fun getPaymentUrl(url: String, uuid: String, verifyPass: String): HttpResponse {
        return client.get("api/payment/url") {
            // The payment URL, uuid and verify pass all go in the query. Ktor encodes each value,
            // so a url argument containing ? or & stays a single parameter.
            parameter("url", url)
            parameter("uuid", uuid)
            parameter("verify_pass", verifyPass)
        }
    }

    suspend fun getPaymentQrCode(point: Int, uuid: String, verifyPass: String): HttpResponse {
        // This overload identifies the payer by uuid and verify pass in the query string.
        return client.get("api/payment/qrcode") {
            parameter("point", point)
            parameter("uuid", uuid)
            parameter("verify_pass", verifyPass)
        }
    }

    suspend fun getPaymentQrCode(point: Int, walletToken: String): HttpResponse {
        return client.get("api/payment/qrcode") {
            parameter("point", point)
            // Same path as the overload above, but the payer is identified by a wallet-token
            // header instead. headers.set replaces any earlier wallet-token on this request rather
            // than adding a second one.
            headers.set("wallet-token", walletToken)
        }
    }

    suspend fun getPaymentStatus(orderId: String): HttpResponse {
        // The order id sits inside the path, just before the status segment.
        return client.get("api/payment/qrcode/$orderId/status")
    }

    suspend fun getTransactionDetail(serialNo: String): HttpResponse {
        return client.get("api/transactions/$serialNo")
    }

    // coupon
    suspend fun getCouponList(
        status: String,
        limit: Int = 20,
        page: Int = 1
    ): HttpResponse {
        // The defaults ask for page 1 with 20 items. The overload below, on the same path, instead
        // sends whatever fields the request model maps.
        return client.get("api/coupons") {
            parameter("status", status)
            parameter("limit", limit)
            parameter("page", page)
        }

    }

    suspend fun getCouponList(data: VoucherListRequest): HttpResponse {
        return client.get("api/coupons") {
            data.toQueryMap().forEach { entry -> parameter(entry.key, entry.value) }
        }
    }

    suspend fun getCouponDetail(id: String): HttpResponse {
        return client.get("api/coupons/${id}")
    }

    // ticket
    suspend fun getTicketList(
        status: String,
        limit: Int = 20,
        page: Int = 1
    ): HttpResponse {
        // Mirrors getCouponList on the tickets path, with the same defaults of 20 items on page 1.
        return client.get("api/tickets") {
            parameter("status", status)
            parameter("limit", limit)
            parameter("page", page)
        }
    }

    suspend fun getTicketList(data: VoucherListRequest): HttpResponse {
        return client.get("api/tickets") {
            data.toQueryMap().forEach { entry -> parameter(entry.key, entry.value) }
        }
    }

    suspend fun getTicketDetail(id: String): HttpResponse {
        return client.get("api/tickets/${id}")
    }

    // bindings
    suspend fun getBindingList(page: Int = 1, limit: Int = 300): HttpResponse {
        // Binding and point-record lists default to 300 items on page 1, far more per page than
        // the 20 used for coupons and tickets.
        return client.get("api/bindings") {
            parameter("limit", limit)
            parameter("page", page)
        }
    }

    suspend fun getDDPayUrl(): HttpResponse {
        return client.get("api/bindings/dd-pay")
    }

    //HappyGo
    suspend fun getHgPoint(): HttpResponse {
        return client.get("api/bindings/happy-go/points")
    }

    suspend fun getHgExchangeRate(): HttpResponse {
        return client.get("api/bindings/happy-go/exchange")
    }

    suspend fun exchangeHgPoint(body: HgExchangeRequest): HttpResponse {
        // Posts an HgExchangeRequest. The ESG, EasyCard and both iPass exchanges reuse this same
        // body type on their own paths.
        return client.post("api/bindings/happy-go/exchange") { setBody(body) }
    }

    suspend fun getHgPointRecord(page: Int = 1, limit: Int = 300): HttpResponse {
        return client.get("api/bindings/happy-go/point-records") {
            parameter("page", page)
            parameter("limit", limit)
        }
    }

    suspend fun happyGoLogin(body: HgLoginRequest): HttpResponse {
        return client.post("api/bindings/happy-go/login") { setBody(body) }
    }

    suspend fun unbindHappyGo(): HttpResponse {
        // Unbinding is a POST with no body rather than a DELETE; the ESG and iPass money unbinds
        // follow the same form.
        return client.post("api/bindings/happy-go/unbind")
    }

    suspend fun sendHappyGoOTP(body: HgLoginRequest): HttpResponse {
        // The OTP send reuses the login model. The code is then checked through otp-verify with
        // HgOTPRequest.
        return client.post("api/bindings/happy-go/otp-send") { setBody(body) }
    }

    suspend fun verifyHappyGoOTP(body: HgOTPRequest): HttpResponse {
        return client.post("api/bindings/happy-go/otp-verify") { setBody(body) }
    }

    //ESG
    suspend fun esgVerifyCards(body: EsgVerifyRequest): HttpResponse {
        return client.post("api/bindings/ipass-esg/verify-cards") { setBody(body) }
    }

    suspend fun getEsgCards(): HttpResponse {
        // Cards are read under the ipass-card prefix, while every other ESG call here uses
        // ipass-esg.
        return client.get("api/bindings/ipass-card/cards")
    }

    suspend fun esgBinding(body: EsgBindingRequest): HttpResponse {
        return client.post("api/bindings/ipass-esg/bind") { setBody(body) }
    }

    suspend fun getEsgVendorPoint(): HttpResponse {
        return client.get("api/bindings/ipass-esg/info")
    }

    suspend fun unbindEsg(): HttpResponse {
        return client.post("api/bindings/ipass-esg/unbind")
    }

    suspend fun getEsgExchangePointRecord(page: Int = 1, limit: Int = 300): HttpResponse {
        return client.get("api/bindings/ipass-esg/exchange-point-records") {
            parameter("page", page)
            parameter("limit", limit)
        }
    }

    suspend fun getEsgPointRecord(page: Int = 1, limit: Int = 300): HttpResponse {
        // Two separate ESG record lists exist: exchange-point-records above and esg-point-records
        // here, each paged the same way.
        return client.get("api/bindings/ipass-esg/esg-point-records") {
            parameter("page", page)
            parameter("limit", limit)
        }
    }

    suspend fun getEsgExchangeRate(): HttpResponse {
        return client.get("api/bindings/ipass-esg/exchange")
    }

    suspend fun exchangeEsgPoint(body: HgExchangeRequest): HttpResponse {
        return client.post("api/bindings/ipass-esg/exchange") { setBody(body) }
    }

    //EasyCard
    suspend fun getEasyCardExchangeRecord(page: Int = 1, limit: Int = 300): HttpResponse {
        return client.get("api/bindings/easycard/point-records") {
            parameter("page", page)
            parameter("limit", limit)
        }
    }

    suspend fun getEasyCardExchangeRate(): HttpResponse {
        return client.get("api/bindings/easycard/exchange")
    }

    suspend fun exchangeEasyCardPoint(body: HgExchangeRequest): HttpResponse {
        return client.post("api/bindings/easycard/exchange") { setBody(body) }
    }

    //IPass deposit (city points into iPass money)
    suspend fun getIPassDepositExchangeRecord(page: Int = 1, limit: Int = 300): HttpResponse {
        // The deposit record, rate and exchange live under the ipass-money-v2 prefix, separate
        // from the ipass-money calls below.
        return client.get("api/bindings/ipass-money-v2/deposit-query") {
            parameter("page", page)
            parameter("limit", limit)
        }
    }

    suspend fun getIPassDepositExchangeRate(): HttpResponse {
        return client.get("api/bindings/ipass-money-v2/exchange")
    }

    suspend fun exchangeIPassDepositPoint(body: HgExchangeRequest): HttpResponse {
        // The exchange posts to deposit-prepaid, not to the exchange path that
        // getIPassDepositExchangeRate reads.
        return client.post("api/bindings/ipass-money-v2/deposit-prepaid") { setBody(body) }
    }

    //IPassMoney
    suspend fun getIPassMoneyUrl(): HttpResponse {
        // These calls use the ipass-money prefix without v2, so the two iPass groups never share a
        // path.
        return client.get("api/bindings/ipass-money")
    }

    suspend fun unbindIPassMoney(): HttpResponse {
        return client.post("api/bindings/ipass-money/unbind")
    }

    suspend fun getIPassMoneyExchangeRate(): HttpResponse {
        return client.get("api/bindings/ipass-money/exchange")
    }

    suspend fun exchangeIPassMoneyPoint(body: HgExchangeRequest): HttpResponse {
        return client.post("api/bindings/ipass-money/exchange") { setBody(body) }
    }

    suspend fun getIPassMoneyExchangeRecord(page: Int = 1, limit: Int = 300): HttpResponse {
        return client.get("api/bindings/ipass-money/point-records") {
            parameter("page", page)
            parameter("limit", limit)
        }
    }

    //fee
    suspend fun getUnpaidParkingBillList(carNo: String, carType: String): HttpResponse {
        return client.get("api/bills/parking") {
            // The car number and type go as car_no and type. The paid list sends the same two
            // parameters under the paid sub-path.
            parameter("car_no", carNo)
            parameter("type", carType)
        }
    }

    suspend fun getPaidParkingBillList(carNo: String, carType: String): HttpResponse {
        return client.get("api/bills/parking/paid") {
            parameter("car_no", carNo)
            parameter("type", carType)
        }
    }

    suspend fun getUnpaidRentBillList(idNumber: String): HttpResponse {
        return client.get("api/bills/renting") {
            // The ID number is sent as the identify query parameter, so it becomes part of the
            // request URL. The rent and fine lists, paid or unpaid, all do this.
            parameter("identify", idNumber)
        }
    }

    suspend fun getPaidRentBillList(idNumber: String): HttpResponse {
        return client.get("api/bills/renting/paid") {
            parameter("identify", idNumber)
        }
    }

    suspend fun getUnpaidFineBillList(idNumber: String): HttpResponse {
        return client.get("api/bills/fine") {
            parameter("identify", idNumber)
        }
    }

    suspend fun getPaidFineBillList(idNumber: String): HttpResponse {
        return client.get("api/bills/fine/paid") {
            parameter("identify", idNumber)
        }
    }

    suspend fun payBill(body: PayBillRequest): HttpResponse {
        return client.post("api/bills/payment") { setBody(body) }
    }

    suspend fun getOneTimePayLink(body: PayLinkRequest): HttpResponse {
        // Posts the pay-link model to the one-time-link path under bills; getSSOLink uses a
        // separate one-time-link path under sso.
        return client.post("api/bills/one-time-link") { setBody(body) }
    }

    //library
    suspend fun getLibraryHomeData(): HttpResponse {
        return client.get("api/library/home")
    }

    suspend fun getLibraryBookmarks(): HttpResponse {
        return client.get("api/library/bookmarks")
    }

    suspend fun addLibraryBookmark(body: AddBookmarkRequest): HttpResponse {
        return client.post("api/library/bookmarks") { setBody(body) }
    }

    suspend fun deleteLibraryBookmark(id: String): HttpResponse {
        // Deletes the bookmark named by id; its book list lives under the bibs sub-path of the
        // same id.
        return client.delete("api/library/bookmarks/$id")
    }

    suspend fun getBookListFromBookmark(id: String): HttpResponse {
        return client.get("api/library/bookmarks/$id/bibs")
    }

    suspend fun removeBookFromBookmark(id: String, body: BookIdsRequest): HttpResponse {
        // This DELETE carries a BookIdsRequest body naming the books to remove. addBookToBookmark
        // posts the same body shape to the same path.
        return client.delete("api/library/bookmarks/$id/bibs") { setBody(body) }
    }

    suspend fun addBookToBookmark(id: String, body: BookIdsRequest): HttpResponse {
        return client.post("api/library/bookmarks/$id/bibs") { setBody(body) }
    }

    suspend fun getLibraryBook(id: String): HttpResponse {
        return client.get("api/library/bibs/${id}")
    }

    suspend fun getLibraryBookStatus(id: String): HttpResponse {
        // Reads the me sub-path of the same bib id that getLibraryBook reads, giving a separate
        // response per call.
        return client.get("api/library/bibs/${id}/me")
    }

    suspend fun renewLibraryBook(body: RenewBookRequest): HttpResponse {
        return client.post("api/library/renewals") { setBody(body) }
    }

    suspend fun getBookBorrowRecord(
        status: String
    ): HttpResponse {
        return client.get("api/library/borrows") {
            // The status string is passed through as given; getBookReserveRecord sends its status
            // the same way.
            parameter("status", status)
        }
    }

    suspend fun getBookReserveRecord(
        status: String
    ): HttpResponse {
        return client.get("api/library/reservations") {
            parameter("status", status)
        }
    }

    suspend fun changeLibrary(id: String, body: ChangeLibraryRequest): HttpResponse {
        // PATCH only the pickup-location sub-resource of reservation id, leaving the reservation
        // itself in place.
        return client.patch("api/library/reservations/$id/pickup-location") { setBody(body) }
    }

    suspend fun cancelBookReservation(id: String, body: CancelBookReservationRequest): HttpResponse {
        // Cancelling sends a DELETE with a body, like removeBookFromBookmark.
        return client.delete("api/library/reservations/$id") { setBody(body) }
    }

    suspend fun getBookVolumeList(id: String): HttpResponse {
        return client.get("api/library/bibs/$id/items")
    }

    suspend fun reserveBook(body: ReserveBookRequest): HttpResponse {
        // Posts to the reservations collection that getBookReserveRecord reads with GET and
        // status.
        return client.post("api/library/reservations") { setBody(body) }
    }

    suspend fun searchBook(body: SearchBookRequest): HttpResponse {
        return client.post("api/library/bibs/search") { setBody(body) }
    }

    suspend fun getLibraryList(): HttpResponse {
        return client.get("api/library/locations")
    }

    suspend fun getReserveLibraryList(): HttpResponse {
        // Pickup locations come from their own path, apart from the full location list returned by
        // getLibraryList.
        return client.get("api/library/reservation-pickup-locations")
    }
}
