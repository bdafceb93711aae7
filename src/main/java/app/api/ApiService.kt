/*
 * Wraps a Ktor HttpClient with one suspend method per backend endpoint. Each method builds a fresh
 * HttpRequestBuilder, sets a relative path under api/, and adds query parameters, a header or a
 * typed body. It then sets the HTTP method and runs the request through HttpStatement on the
 * shared client. Some list-style GET methods take a request object, which they first turn into
 * query parameters through apiJson. The only state is the client, and every method returns the raw
 * response typed as Any, so parsing and status checks are left to callers.
 */
package app.api

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest
import tw.gov.dordador.imc.newtaipay.model.AddInvoiceRequest
import tw.gov.dordador.imc.newtaipay.model.AddressRequest
import tw.gov.dordador.imc.newtaipay.model.AnswerCarbonQuestRequest
import tw.gov.dordador.imc.newtaipay.model.BindCarrierRequest
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest
import tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest
import tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest
import tw.gov.dordador.imc.newtaipay.model.ContactRequest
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
import tw.gov.dordador.imc.newtaipay.model.IdRequest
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
import tw.gov.dordador.imc.newtaipay.model.UpdateCarrierPasswordRequest
import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest
import tw.gov.dordador.imc.newtaipay.model.VenueListRequest
import tw.gov.dordador.imc.newtaipay.model.VersionCheckRequest
import tw.gov.dordador.imc.newtaipay.model.VoucherListRequest

/**
 * The only field is client. Each method creates its own HttpRequestBuilder and never keeps it, so
 * concurrent calls share nothing but this client and its setup.
 */
class ApiService(val client: HttpClient) {
    // Commerce
    /**
     * 商店列表
     * @param request 請求參數
     */
    suspend fun getShops(request: ShopListRequest): Any {
        // The path has no scheme or host, so the request depends on the client to supply them. The
        // same holds for every path in this class.
        val req = HttpRequestBuilder().apply { url("api/commerce") }
        // 將請求序列化為查詢參數，陣列以逗號串接
        val params: Map<String, String> =
            (apiJson.encodeToJsonElement(ShopListRequest.serializer(), request) as? JsonObject)
                ?.mapValues { (_, value) ->
                    when (value) {
                        is JsonPrimitive -> value.content
                        is JsonArray -> value.joinToString(",") { it.jsonPrimitive.content }
                        else -> throw IllegalStateException("Unsupported value type for key: $value")
                    }
                } ?: emptyMap()
        // Every entry of params becomes one query parameter. Example: if the request encodes to
        // {"page":1,"ids":[3,5]}, this sends page=1 and ids=3,5. An empty array gives an empty
        // value, and a JsonNull field is a JsonPrimitive, so it is sent as the text null unless
        // apiJson leaves it out. A nested object hits the else branch and throws
        // IllegalStateException, and an array of objects makes jsonPrimitive throw, both before
        // anything is sent. If the encoding is not a JsonObject, the map is empty and no
        // parameters are added.
        params.forEach { (key, value) ->
            req.parameter(key, value)
        }
        req.method = HttpMethod.Get
        // execute() sends the request and returns the HttpResponse, so callers must cast the Any
        // result themselves. A connection failure surfaces as an exception from this call, not as
        // a return value.
        return HttpStatement(req, client).execute()
    }

    /**
     * 商店詳細
     * @param commerceId 商戶 ID
     */
    suspend fun getCommerce(commerceId: String): Any {
        // commerceId goes into the path text as is, before the string is parsed. It must therefore
        // be a plain segment: a slash or question mark in it would be read as URL structure.
        val req = HttpRequestBuilder().apply { url("api/commerce/$commerceId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 送出商品訂單
     * @param request 請求參數
     */
    suspend fun sendShopOrder(request: ShopSendOrderRequest?): Any {
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/commerce/order")
        // Both branches pass the same ShopSendOrderRequest type info, and only the value differs.
        // A null request still produces a POST to this path, with a null body under the declared
        // type. The other nullable-body methods below follow this same pattern.
        if (request == null) {
            req.setBody(null, typeInfo<ShopSendOrderRequest>())
        } else {
            req.setBody(request, typeInfo<ShopSendOrderRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 購買紀錄詳細
     * @param orderId 商品單號 ID
     */
    suspend fun getShopOrder(orderId: String): Any {
        // Fetches one order by the id in the path. It is the GET partner of the POST that
        // sendShopOrder sends to the parent path.
        val req = HttpRequestBuilder().apply { url("api/commerce/order/$orderId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Loyalty
    /**
     * SSO 一次性連結
     * @param request 請求參數
     */
    suspend fun linkSso(request: SSOLinkRequest): Any {
        // request is non-null here, so unlike the nullable variants there is no null branch, and
        // the object is always serialized as the body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/sso/one-time-link")
        req.setBody(request, typeInfo<SSOLinkRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 悠遊卡兌換
     * @param request 請求參數
     */
    suspend fun exchangeEasycard(request: HgExchangeRequest?): Any {
        // Uses the same nullable-body pattern as sendShopOrder with HgExchangeRequest as the
        // declared type. exchangeEsg, exchangeHappyGo and depositIpassMoney send this same type to
        // other paths.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/easycard/exchange")
        if (request == null) {
            req.setBody(null, typeInfo<HgExchangeRequest>())
        } else {
            req.setBody(request, typeInfo<HgExchangeRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 悠遊卡點數紀錄查詢
     */
    suspend fun getEasycardPointRecords(): Any {
        // page and limit are fixed at 1 and 300, so only the first page, of at most 300 rows, is
        // requested. This method has no way to ask for later pages.
        val req = HttpRequestBuilder().apply { url("api/bindings/easycard/point-records") }
        req.parameter("page", 1)
        req.parameter("limit", 300)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 一卡通 ESG 兌換
     * @param request 請求參數
     */
    suspend fun exchangeEsg(request: HgExchangeRequest?): Any {
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/ipass-esg/exchange")
        if (request == null) {
            req.setBody(null, typeInfo<HgExchangeRequest>())
        } else {
            req.setBody(request, typeInfo<HgExchangeRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 一卡通 ESG 兌換點數紀錄查詢
     */
    suspend fun getIpassEsgExchangePointRecords(): Any {
        // Same fixed paging as getEasycardPointRecords, page=1 and limit=300, on the
        // exchange-record path.
        val req = HttpRequestBuilder().apply { url("api/bindings/ipass-esg/exchange-point-records") }
        req.parameter("page", 1)
        req.parameter("limit", 300)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * HAPPY GO 解除綁定
     */
    suspend fun unbindHappyGo(): Any {
        // Sends no body and no query parameters; the request carries only its path and method.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/happy-go/unbind")
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 解綁一卡通 ESG API
     */
    suspend fun unbindIpassEsg(): Any {
        // Same bodiless POST as unbindHappyGo, differing only in the path.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/ipass-esg/unbind")
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 綁定列表
     */
    suspend fun getBindings(): Any {
        // limit is added before page, which only changes their order in the query string, for
        // example ?limit=300&page=1. The server gets the same two values as in the point-record
        // methods.
        val req = HttpRequestBuilder().apply { url("api/bindings") }
        req.parameter("limit", 300)
        req.parameter("page", 1)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * HAPPY GO 驗證碼驗證
     * @param request 請求參數
     */
    suspend fun verifyHappyGoOtp(request: HgOTPRequest): Any {
        // Takes HgOTPRequest, while sendHappyGoOtp and loginHappyGo both take HgLoginRequest, so
        // the code check has its own body type.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/happy-go/otp-verify")
        req.setBody(request, typeInfo<HgOTPRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 一卡通 ESG 積點查詢
     */
    suspend fun getIpassEsgPointRecords(): Any {
        // This is the point-record path, not the exchange-record path read by
        // getIpassEsgExchangePointRecords, with the same fixed page 1 and limit 300.
        val req = HttpRequestBuilder().apply { url("api/bindings/ipass-esg/esg-point-records") }
        req.parameter("page", 1)
        req.parameter("limit", 300)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 綁定一卡通 ESG
     * @param request 請求參數
     */
    suspend fun bindEsg(request: EsgBindingRequest): Any {
        // Posts a non-null EsgBindingRequest as the JSON body. verifyEsgCards uses a separate
        // request type on a sibling path.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/ipass-esg/bind")
        req.setBody(request, typeInfo<EsgBindingRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 一卡通 ESG 卡片驗證
     * @param request 請求參數
     */
    suspend fun verifyEsgCards(request: EsgVerifyRequest): Any {
        // Posts EsgVerifyRequest to the verify-cards path under the same binding prefix as
        // bindEsg.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/ipass-esg/verify-cards")
        req.setBody(request, typeInfo<EsgVerifyRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 登入 HAPPY GO
     * @param request 請求參數
     */
    suspend fun loginHappyGo(request: HgLoginRequest): Any {
        // The body type is HgLoginRequest, the same type that sendHappyGoOtp posts; only the path
        // tells the two calls apart.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/happy-go/login")
        req.setBody(request, typeInfo<HgLoginRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * HAPPY GO 點數紀錄查詢
     */
    suspend fun getHappyGoPointRecords(): Any {
        // Fixed page=1 and limit=300, like the other point-record queries.
        val req = HttpRequestBuilder().apply { url("api/bindings/happy-go/point-records") }
        req.parameter("page", 1)
        req.parameter("limit", 300)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * HAPPY GO 寄發驗證碼
     * @param request 請求參數
     */
    suspend fun sendHappyGoOtp(request: HgLoginRequest): Any {
        // The same request object a caller passes to loginHappyGo can be passed here, because both
        // declare HgLoginRequest.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/happy-go/otp-send")
        req.setBody(request, typeInfo<HgLoginRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * HAPPY GO 兌換
     * @param request 請求參數
     */
    suspend fun exchangeHappyGo(request: HgExchangeRequest?): Any {
        // Nullable HgExchangeRequest body, like exchangeEasycard, posted to the happy-go exchange
        // path.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/happy-go/exchange")
        if (request == null) {
            req.setBody(null, typeInfo<HgExchangeRequest>())
        } else {
            req.setBody(request, typeInfo<HgExchangeRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 一卡通儲值
     * @param request 請求參數
     */
    suspend fun depositIpassMoney(request: HgExchangeRequest?): Any {
        // The deposit call also declares HgExchangeRequest as its body type; a null request still
        // posts with a null body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bindings/ipass-money-v2/deposit-prepaid")
        if (request == null) {
            req.setBody(null, typeInfo<HgExchangeRequest>())
        } else {
            req.setBody(request, typeInfo<HgExchangeRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 一卡通儲值紀錄查詢
     */
    suspend fun getIpassMoneyDepositRecords(): Any {
        // Reads deposit records with the same fixed page 1 and limit 300.
        val req = HttpRequestBuilder().apply { url("api/bindings/ipass-money-v2/deposit-query") }
        req.parameter("page", 1)
        req.parameter("limit", 300)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Carbon
    /**
     * 答題減碳紀錄
     * @param request 請求參數
     */
    suspend fun answerCarbonQuest(request: AnswerCarbonQuestRequest?): Any {
        // The nullable body is sent under AnswerCarbonQuestRequest type info. The path is the bare
        // carbons root, which the lottery and reduction calls extend.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/carbons")
        if (request == null) {
            req.setBody(null, typeInfo<AnswerCarbonQuestRequest>())
        } else {
            req.setBody(request, typeInfo<AnswerCarbonQuestRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 取得得獎名單
     * @param request 請求參數
     */
    suspend fun getAwards(request: EventSerialRequest): Any {
        // Fetches the award list through POST, sending EventSerialRequest as the body rather than
        // as query parameters.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/awards")
        req.setBody(request, typeInfo<EventSerialRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 減碳抽獎
     */
    suspend fun uploadCarbonLottery(request: Step?): Any {
        // Sends a nullable Step as the body. reduceCarbon sends the same type, and only the path
        // differs.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/carbons/lottery")
        if (request == null) {
            req.setBody(null, typeInfo<Step>())
        } else {
            req.setBody(request, typeInfo<Step>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 減碳兌換
     * @param request 請求參數
     */
    suspend fun reduceCarbon(request: Step?): Any {
        // Same Step body as uploadCarbonLottery, posted to the reduction path.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/carbons/reduction")
        if (request == null) {
            req.setBody(null, typeInfo<Step>())
        } else {
            req.setBody(request, typeInfo<Step>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    // Payment
    /**
     * 透過 url 取得條碼
     * @param url URL
     * @param uuid UUID
     * @param verifyPass 取至最新 verify_pass.
     */
    suspend fun getPaymentUrl(
        url: String,
        uuid: String,
        verifyPass: String
    ): Any {
        // All three values go into the query string. parameter turns each into text with toString
        // and skips nulls, which cannot happen here because all three are non-null Strings.
        val req = HttpRequestBuilder()
        req.url("api/payment/url")
        req.parameter("url", url)
        req.parameter("uuid", uuid)
        req.parameter("verify_pass", verifyPass)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 透過 point 取得條碼
     * @param point point
     * @param uuid UUID
     * @param verifyPass 取至最新 verify_pass
     */
    suspend fun getPaymentQrcode(
        point: Int,
        uuid: String,
        verifyPass: String
    ): Any {
        // point is an Int sent as decimal text; for example 150 becomes point=150, alongside uuid
        // and verify_pass.
        val req = HttpRequestBuilder().apply { url("api/payment/qrcode") }
        req.parameter("point", point)
        req.parameter("uuid", uuid)
        req.parameter("verify_pass", verifyPass)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 透過 uuid 取得付款狀態
     * @param uuid uuid
     */
    suspend fun getPaymentQrcodeStatus(uuid: String): Any {
        // uuid goes into the middle of the path, so it must be a plain segment. An input of abc
        // gives api/payment/qrcode/abc/status.
        val req = HttpRequestBuilder().apply { url("api/payment/qrcode/$uuid/status") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 透過 wallet token 取得條碼
     * @param point point
     * @param walletToken wallet token
     */
    suspend fun getWalletQrcode(
        point: Int,
        walletToken: String
    ): Any {
        // Uses the same path as getPaymentQrcode, but sends only point as a parameter and passes
        // walletToken in a wallet-token request header instead of uuid and verify_pass.
        val req = HttpRequestBuilder().apply { url("api/payment/qrcode") }
        req.parameter("point", point)
        req.headers.append("wallet-token", walletToken)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Account
    /**
     * 地址修改
     * @param request 請求參數
     */
    suspend fun updateAddress(request: AddressRequest?): Any {
        // Nullable AddressRequest body. The address change is sent with POST, not PATCH.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/address")
        if (request == null) {
            req.setBody(null, typeInfo<AddressRequest>())
        } else {
            req.setBody(request, typeInfo<AddressRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 使用者載具綁定
     * @param request 新增載具請求參數
     */
    suspend fun bindCarrier(request: BindCarrierRequest?): Any {
        // Creating, updating and deleting the carrier all use api/invoices/carried and differ only
        // by method: POST here, PATCH in updateCarrier and DELETE in deleteCarrier.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/invoices/carried")
        if (request == null) {
            req.setBody(null, typeInfo<BindCarrierRequest>())
        } else {
            req.setBody(request, typeInfo<BindCarrierRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 刪除載具
     */
    suspend fun deleteCarrier(): Any {
        // DELETE with no body and no id, so the server must work out which carrier from the
        // request context alone.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Delete
        req.url("api/invoices/carried")
        req.method = HttpMethod.Delete
        return HttpStatement(req, client).execute()
    }

    /**
     * 更新使用者載具
     * @param request 請求參數
     */
    suspend fun updateCarrier(request: UpdateCarrierPasswordRequest): Any {
        // PATCH with a required UpdateCarrierPasswordRequest body on the shared carrier path.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Patch
        req.url("api/invoices/carried")
        req.setBody(request, typeInfo<UpdateCarrierPasswordRequest>())
        req.method = HttpMethod.Patch
        return HttpStatement(req, client).execute()
    }

    /**
     * 新增發票
     * @param request 新增發票請求參數
     */
    suspend fun addInvoice(request: AddInvoiceRequest?): Any {
        // Posts a nullable AddInvoiceRequest to api/invoices. getInvoices and getInvoicesByPeriod
        // use the same path with other methods.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/invoices")
        if (request == null) {
            req.setBody(null, typeInfo<AddInvoiceRequest>())
        } else {
            req.setBody(request, typeInfo<AddInvoiceRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 上傳步數
     * @param request 請求參數
     */
    suspend fun uploadStep(request: UploadStepRequest?): Any {
        // Uploads steps with a nullable body. getSteps reads from the same path with GET.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/steps")
        if (request == null) {
            req.setBody(null, typeInfo<UploadStepRequest>())
        } else {
            req.setBody(request, typeInfo<UploadStepRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 取得步數
     * @param startDate 開始日期
     * @param endDate 結束日期
     */
    suspend fun getSteps(
        startDate: String,
        endDate: String
    ): Any {
        // startDate and endDate are passed through untouched; no format or range is checked here,
        // so start after end reaches the server as given.
        val req = HttpRequestBuilder()
        req.url("api/steps")
        req.parameter("start_date", startDate)
        req.parameter("end_date", endDate)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 取得步數統計
     * @param startDate 開始日期
     * @param endDate 結束日期
     */
    suspend fun getStepStatistics(
        startDate: String,
        endDate: String
    ): Any {
        // Takes the same two date parameters as getSteps, on the statistics sub-path.
        val req = HttpRequestBuilder()
        req.url("api/steps/statistics")
        req.parameter("start_date", startDate)
        req.parameter("end_date", endDate)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Invoice
    /**
     * 電子發票捐贈單位
     * @param request 請求參數
     */
    suspend fun donateInvoice(request: DonateUnitRequest): Any {
        // Posts a single DonateUnitRequest to api/invoices/love (singular). getInvoiceLoves reads
        // api/invoices/loves (plural), and donateInvoices posts to api/invoices/donate.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/invoices/love")
        req.setBody(request, typeInfo<DonateUnitRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 使用者電子發票捐贈單位列表
     */
    suspend fun getInvoiceLoves(): Any {
        // Plain GET with no parameters.
        val req = HttpRequestBuilder().apply { url("api/invoices/loves") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    //获取与手机载具绑定的发票列表
    suspend fun getInvoices(): Any {
        // Sends PATCH with no body to api/invoices, the path that addInvoice posts to and
        // getInvoicesByPeriod reads; only the method separates these calls.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Patch
        req.url("api/invoices")
        req.method = HttpMethod.Patch
        return HttpStatement(req, client).execute()
    }

    /**
     * 刪除電子發票
     * @param invoiceId 發票 uuid
     */
    suspend fun deleteInvoice(invoiceId: String): Any {
        // The invoice uuid goes into the path; the same path with GET is getInvoice.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Delete
        req.url("api/invoices/$invoiceId")
        req.method = HttpMethod.Delete
        return HttpStatement(req, client).execute()
    }

    /**
     * 卡券單筆檢視
     * @param couponId 卡券 id
     */
    suspend fun getCoupon(couponId: String): Any {
        // Fetches one coupon by id in the path; the list call is getCoupons.
        val req = HttpRequestBuilder().apply { url("api/coupons/$couponId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 使用者卡券
     * @param request 請求參數
     */
    suspend fun getCoupons(request: VoucherListRequest): Any {
        // Flattens VoucherListRequest into query parameters in the same way as getShops, so a
        // nested object field throws before the request is sent. getVenueTickets flattens the same
        // type for a different path.
        val req = HttpRequestBuilder().apply { url("api/coupons") }
        // 將請求序列化為查詢參數，陣列以逗號串接
        val params: Map<String, String> =
            (apiJson.encodeToJsonElement(VoucherListRequest.serializer(), request) as? JsonObject)
                ?.mapValues { (_, value) ->
                    when (value) {
                        is JsonPrimitive -> value.content
                        is JsonArray -> value.joinToString(",") { it.jsonPrimitive.content }
                        else -> throw IllegalStateException("Unsupported value type for key: $value")
                    }
                } ?: emptyMap()
        params.forEach { (key, value) ->
            req.parameter(key, value)
        }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 票券單筆檢視
     * @param ticketId 票券 id
     */
    suspend fun getTickets(ticketId: String): Any {
        // Fetches one ticket by the id in the path. The ticket list comes from getVenueTickets.
        val req = HttpRequestBuilder().apply { url("api/tickets/$ticketId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 活動單筆檢視
     * @param municipalityId 活動 id
     */
    suspend fun getMunicipality(municipalityId: Int): Any{
        // The Int id becomes path text, for example 42 gives api/municipalities/42.
        val req = HttpRequestBuilder().apply { url("api/municipalities/$municipalityId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 取得活動問題
     * @param municipalityId 活動 id
     */
    suspend fun getMunicipalityQuestion(municipalityId: Int): Any {
        // Fetches the question through POST with no body; the event id in the path is the only
        // input.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/municipalities/$municipalityId/question")
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 填單
     * @param municipalityId 活動 id
     * @param request 請求
     */
    suspend fun uploadEventAnswer(municipalityId: Int, request: EventUploadAnswerRequest): Any {
        // The answer is posted to the open sub-path of the event, with the event id in the path
        // and the answers in the body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/municipalities/$municipalityId/open")
        req.setBody(request, typeInfo<EventUploadAnswerRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 活動列表
     * @param request 請求
     */
    suspend fun getMunicipalities(request: EventListRequest?): Any {
        // The event list is fetched with POST and a nullable EventListRequest body, not through
        // query parameters as getStores and getVenues do.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/municipalities")
        if (request == null) {
            req.setBody(null, typeInfo<EventListRequest>())
        } else {
            req.setBody(request, typeInfo<EventListRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 活動報到
     * @param municipalityId 活動 id
     * @param request 請求
     */
    suspend fun checkInEvent(municipalityId: Int, request: EventCheckInRequest): Any {
        // Check-in posts EventCheckInRequest to the qrcode sub-path of the given event.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/municipalities/$municipalityId/qrcode")
        req.setBody(request, typeInfo<EventCheckInRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }
    /**
     * 通路單筆檢視
     * @param channelId 通路 id
     * @param latitude 緯度
     * @param longitude 經度
     */
    suspend fun getChannels(channelId: Int, latitude:Double, longitude:Double): Any {
        // latitude and longitude are Doubles turned into text by toString, so 25.0 is sent as
        // 25.0. A very small value such as 0.0001 is sent in exponent form as 1.0E-4.
        val req = HttpRequestBuilder().apply { url("api/channels/$channelId") }
        req.parameter("latitude", latitude)
        req.parameter("longitude", longitude)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 通路列表
     * @param request 請求
     */
    suspend fun getStores(request: StoreListRequest): Any {
        // Flattens StoreListRequest into query parameters in the same way as getShops, including
        // comma-joined arrays and the exception on nested objects.
        val req = HttpRequestBuilder().apply { url("api/channels") }
        // 將請求序列化為查詢參數，陣列以逗號串接
        val params: Map<String, String> =
            (apiJson.encodeToJsonElement(StoreListRequest.serializer(), request) as? JsonObject)
                ?.mapValues { (_, value) ->
                    when (value) {
                        is JsonPrimitive -> value.content
                        is JsonArray -> value.joinToString(",") { it.jsonPrimitive.content }
                        else -> throw IllegalStateException("Unsupported value type for key: $value")
                    }
                } ?: emptyMap()
        params.forEach { (key, value) ->
            req.parameter(key, value)
        }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Bill
    /**
     * 罰單繳費
     */
    suspend fun payFine(identify: String): Any {
        // Sends a GET with identify as its only query parameter. The POST that creates a bill
        // order is payBill.
        val req = HttpRequestBuilder()
        req.url("api/bills/fine")
        req.parameter("identify", identify)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }


    /**
     * 車位繳費
     */
    suspend fun payRenting(identify: String): Any{
        // Same shape as payFine on the renting path.
        val req = HttpRequestBuilder()
        req.url("api/bills/renting")
        req.parameter("identify", identify)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 停車繳費
     */
    suspend fun payParking(carNo: String, type: String): Any{
        // Sends both car_no and type as query parameters; neither is checked here.
        val req = HttpRequestBuilder()
        req.url("api/bills/parking")
        req.parameter("car_no", carNo)
        req.parameter("type", type)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 已繳罰單
     */
    suspend fun payFinePaid(identify: String): Any{
        // Same query as payFine, with /paid appended to the path.
        val req = HttpRequestBuilder()
        req.url("api/bills/fine/paid")
        req.parameter("identify", identify)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 已繳車位費
     */
    suspend fun payRentingPaid(identify: String): Any{
        // Same query as payRenting, with /paid appended to the path.
        val req = HttpRequestBuilder()
        req.url("api/bills/renting/paid")
        req.parameter("identify", identify)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 已繳停車費
     */
    suspend fun payParkingPaid(carNo: String, type: String): Any{
        // Same two parameters as payParking on the /paid path.
        val req = HttpRequestBuilder()
        req.url("api/bills/parking/paid")
        req.parameter("car_no", carNo)
        req.parameter("type", type)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 繳費訂單成立
     * @param request 訂單資訊
     */
    suspend fun payBill(request: PayBillRequest?): Any {
        // Nullable PayBillRequest body posted to the payment path; a null request still posts
        // under the declared type.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bills/payment")
        if (request == null) {
            req.setBody(null, typeInfo<PayBillRequest>())
        } else {
            req.setBody(request, typeInfo<PayBillRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 建立 onetime link 連結
     * @param request 訂單資訊
     */
    suspend fun createPayLink(request: PayLinkRequest?): Any {
        // Posts a nullable PayLinkRequest to the bills one-time-link path. This is separate from
        // linkSso, which uses a different path and body type.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/bills/one-time-link")
        if (request == null) {
            req.setBody(null, typeInfo<PayLinkRequest>())
        } else {
            req.setBody(request, typeInfo<PayLinkRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    // Transaction
    suspend fun getTransaction(transactionId: String): Any {
        // transactionId goes into the path as is, so it must be a plain segment.
        val req = HttpRequestBuilder().apply { url("api/transactions/$transactionId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Library
    /**
     * 建立書籤
     * @param request 書籤idRequest
     */
    suspend fun addBookmark(request: AddBookmarkRequest): Any {
        // Creates a bookmark from a required AddBookmarkRequest body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/library/bookmarks")
        req.setBody(request, typeInfo<AddBookmarkRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 刪除書籤
     * @param bookmarkId 書籤id
     */
    suspend fun deleteBookmark(bookmarkId: String): Any {
        // DELETE with the bookmark id in the path and no body. Removing only some books inside it
        // is deleteBookmarkBibs.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Delete
        req.url("api/library/bookmarks/$bookmarkId")
        req.method = HttpMethod.Delete
        return HttpStatement(req, client).execute()
    }

    /**
     * 更新書籤內容
     * @param bookmarkId 書籤id
     */
    suspend fun addBookmarkBibs(bookmarkId: String, request: BookIdsRequest): Any {
        // addBookmarkBibs and deleteBookmarkBibs use the same path and the same BookIdsRequest
        // body; POST adds the listed books and DELETE removes them.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/library/bookmarks/$bookmarkId/bibs")
        req.setBody(request, typeInfo<BookIdsRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 刪除書籤內書籍
     * @param bookmarkId 書籤id
     * @param request 請求參數
     */
    suspend fun deleteBookmarkBibs(bookmarkId: String, request: BookIdsRequest): Any {
        // A DELETE that carries a JSON body, set in the same way as the POST body in
        // addBookmarkBibs.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Delete
        req.url("api/library/bookmarks/$bookmarkId/bibs")
        req.setBody(request, typeInfo<BookIdsRequest>())
        req.method = HttpMethod.Delete
        return HttpStatement(req, client).execute()
    }

    /**
     * 書籤單筆檢視
     * @param bookmarkId 書籤id
     */
    suspend fun getBookmarkBibs(bookmarkId: String): Any {
        // Reads the books in one bookmark with GET on the same bibs sub-path.
        val req = HttpRequestBuilder().apply { url("api/library/bookmarks/$bookmarkId/bibs") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 搜尋書籍
     */
    suspend fun searchBooks(request: SearchBookRequest): Any {
        // Sends the search through POST with SearchBookRequest as the body, not as query
        // parameters.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/library/bibs/search")
        req.setBody(request, typeInfo<SearchBookRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 圖書館書籍單筆檢視
     * @param bibId book id.
     */
    suspend fun getBib(bibId: String): Any {
        // Base view of one book. getBibMe and getBibItems add /me and /items to this same path.
        val req = HttpRequestBuilder().apply { url("api/library/bibs/$bibId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 圖書館書籍單筆據點檢視
     * @param bibId book id
     */
    suspend fun getBibMe(bibId: String): Any {
        // The /me sub-path of the book from getBib.
        val req = HttpRequestBuilder().apply { url("api/library/bibs/$bibId/me") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 圖書館據點單筆明細
     * @param bibId book id
     */
    suspend fun getBibItems(bibId: String): Any {
        // The /items sub-path of the same book.
        val req = HttpRequestBuilder().apply { url("api/library/bibs/$bibId/items") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }
    /**
     * 使用者圖書借閱狀態列表
     */
    suspend fun getBorrows(status: String): Any {
        // status is one free-form string parameter; no allowed values are checked here.
        val req = HttpRequestBuilder()
        req.url("api/library/borrows")
        req.parameter("status", status)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 更換預約取書據點
     * @param reservationId 預約 id.
     * @param request 請求參數
     */
    suspend fun changePickupLibrary(reservationId: String, request: ChangeLibraryRequest): Any {
        // PATCH on the pickup-location sub-path of one reservation, with the new location in the
        // body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Patch
        req.url("api/library/reservations/$reservationId/pickup-location")
        req.setBody(request, typeInfo<ChangeLibraryRequest>())
        req.method = HttpMethod.Patch
        return HttpStatement(req, client).execute()
    }

    /**
     * 刪除預約紀錄
     * @param reservationId 预约id
     * @param request cancelBookreservationRequest
     */
    suspend fun cancelBookReservation(reservationId: String, request: CancelBookReservationRequest): Any {
        // DELETE with both a reservation id in the path and a CancelBookReservationRequest body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Delete
        req.url("api/library/reservations/$reservationId")
        req.setBody(request, typeInfo<CancelBookReservationRequest>())
        req.method = HttpMethod.Delete
        return HttpStatement(req, client).execute()
    }

    /**
     * 續借紀錄
     * @param request 請求
     */
    suspend fun renewBook(request: RenewBookRequest): Any{
        // Posts a renewal with a required RenewBookRequest body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/library/renewals")
        req.setBody(request, typeInfo<RenewBookRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 預約紀錄
     * @param status 狀態
     */
    suspend fun getReservations(status: String): Any{
        // Reads reservations filtered by status. reserveBook posts to this same path to create
        // one.
        val req = HttpRequestBuilder()
        req.url("api/library/reservations")
        req.parameter("status", status)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 預約書籍
     * @param request 請求
     */
    suspend fun reserveBook(request: ReserveBookRequest?): Any {
        // Nullable ReserveBookRequest body; a null request still posts to the reservations path.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/library/reservations")
        if (request == null) {
            req.setBody(null, typeInfo<ReserveBookRequest>())
        } else {
            req.setBody(request, typeInfo<ReserveBookRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    // Terms
    /**
     * 條款同意
     * @param request 請求參數
     */
    suspend fun acceptTerms(request: IdRequest): Any{
        // Accepting terms posts an IdRequest body to a fixed path, while checkTerms and getTerms
        // put the terms type in the path.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/terms/accept")
        req.setBody(request, typeInfo<IdRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 條款檢查
     * @param type 請求參數
     */
    suspend fun checkTerms(type: TermsType): Any{
        // The path segment comes from type.value, and the check is a POST with no body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/terms/${type.value}/check")
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 條款內容
     * @param type 請求參數
     */
    suspend fun getTerms(type: TermsType): Any{
        // GET on the same type.value path that checkTerms extends with /check.
        val req = HttpRequestBuilder().apply { url("api/terms/${type.value}") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Version
    /**
     * 版本檢查
     * @param request 請求參數
     */
    suspend fun checkVersion(request: VersionCheckRequest): Any {
        // Sends the version check as a POST with a required VersionCheckRequest body.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/version")
        req.setBody(request, typeInfo<VersionCheckRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    // Advertisements
    /**
     * 輪播廣告
     */
    suspend fun getBanners(): Any {
        // placement is fixed at 2 and sent as placement=2, so callers cannot ask for another
        // placement through this method.
        val req = HttpRequestBuilder().apply { url("api/banners") }
        req.parameter("placement", 2)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 首頁彈窗廣告
     */
    suspend fun getAdvertisements(): Any {
        // type is fixed to the cover-advertisement value, so this call only fetches that kind of
        // advertisement.
        val req = HttpRequestBuilder()
        req.url("api/advertisements")
        req.parameter("type", "cover-advertisement")
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 設為已讀
     */
    suspend fun markAdvertisementRead(): Any {
        // POST with no body and no id, so the call does not name which advertisement is marked
        // read.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/advertisements/read")
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    // Announcements
    /**
     * 公告單筆檢視
     * @param announcementId 公告 uuid
     */
    suspend fun getAnnouncement(announcementId: String): Any {
        // The path uses the singular announcement, and the uuid is inserted as a path segment.
        val req = HttpRequestBuilder().apply { url("api/announcement/$announcementId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Customer service
    /**
     * 新增客服聯絡紀錄
     * @param request 請求參數
     */
    suspend fun addContactRecord(request: ContactRequest): Any {
        // Posts a required ContactRequest body to the contact-records path.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/customer-service/contact-records")
        req.setBody(request, typeInfo<ContactRequest>())
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    // Invoices
    /**
     * 捐贈發票
     * @param request 發票請求參數
     */
    suspend fun donateInvoices(request: DonateInvoiceListRequest?): Any{
        // Posts a nullable DonateInvoiceListRequest to api/invoices/donate. This is separate from
        // donateInvoice, which posts a DonateUnitRequest to api/invoices/love.
        val req = HttpRequestBuilder()
        req.method = HttpMethod.Post
        req.url("api/invoices/donate")
        if (request == null) {
            req.setBody(null, typeInfo<DonateInvoiceListRequest>())
        } else {
            req.setBody(request, typeInfo<DonateInvoiceListRequest>())
        }
        req.method = HttpMethod.Post
        return HttpStatement(req, client).execute()
    }

    /**
     * 依期別查詢發票
     * @param period 期別
     */
    suspend fun getInvoicesByPeriod(period: String): Any {
        // GET on api/invoices with one period parameter, for example period=abc becomes
        // ?period=abc; addInvoice and getInvoices use this path with other methods.
        val req = HttpRequestBuilder()
        req.url("api/invoices")
        req.parameter("period", period)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 查詢發票
     * @param invoiceId 發票 uuid
     */
    suspend fun getInvoice(invoiceId: String): Any {
        // Fetches one invoice by uuid. deleteInvoice uses this same path with DELETE.
        val req = HttpRequestBuilder().apply { url("api/invoices/$invoiceId") }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 據點列表
     * @param request 請求參數
     */
    suspend fun getVenues(request: VenueListRequest): Any {
        // Flattens VenueListRequest into query parameters in the same way as getShops, so arrays
        // are comma-joined and nested objects throw before sending.
        val req = HttpRequestBuilder().apply { url("api/venues") }
        // 將請求序列化為查詢參數，陣列以逗號串接
        val params: Map<String, String> =
            (apiJson.encodeToJsonElement(VenueListRequest.serializer(), request) as? JsonObject)
                ?.mapValues { (_, value) ->
                    when (value) {
                        is JsonPrimitive -> value.content
                        is JsonArray -> value.joinToString(",") { it.jsonPrimitive.content }
                        else -> throw IllegalStateException("Unsupported value type for key: $value")
                    }
                } ?: emptyMap()
        params.forEach { (key, value) ->
            req.parameter(key, value)
        }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // City
    /**
     * 城市區域列表
     * @param isAll 請求參數
     */
    suspend fun getCities(isAll: Boolean): Any {
        // The Boolean is sent through toString as is_all=true or is_all=false.
        val req = HttpRequestBuilder().apply { url("api/cities") }
        req.parameter("is_all", isAll)
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    // Tickets
    /**
     * 票券列表
     * @param request 請求参数
     */
    suspend fun getVenueTickets(request: VoucherListRequest): Any{
        // Flattens the same VoucherListRequest as getCoupons, but sends it to api/tickets, so one
        // request object can drive both lists.
        val req = HttpRequestBuilder().apply { url("api/tickets") }
        // 將請求序列化為查詢參數，陣列以逗號串接
        val params: Map<String, String> =
            (apiJson.encodeToJsonElement(VoucherListRequest.serializer(), request) as? JsonObject)
                ?.mapValues { (_, value) ->
                    when (value) {
                        is JsonPrimitive -> value.content
                        is JsonArray -> value.joinToString(",") { it.jsonPrimitive.content }
                        else -> throw IllegalStateException("Unsupported value type for key: $value")
                    }
                } ?: emptyMap()
        params.forEach { (key, value) ->
            req.parameter(key, value)
        }
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }

    /**
     * 獲取設定
     */
    suspend fun getConfigurations(): Any{
        val req = HttpRequestBuilder()
        req.url("api/configurations")
        // All wanted keys go in one comma-separated value under a single key parameter, the same
        // comma convention the flattened list requests use for arrays. Adding a key means
        // extending this string.
        req.parameter("key", "cr-event-desc-link-android,cr-event-desc-link-ios,traffic-violation-url,arcgis-map-auth-key,arcgis-parking-map-url,arcgis-parking-map-key,arcgis-parking-refresh-interval,arcgis-map-header-referer")
        req.method = HttpMethod.Get
        return HttpStatement(req, client).execute()
    }
}
