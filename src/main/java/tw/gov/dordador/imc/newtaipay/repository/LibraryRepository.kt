package tw.gov.dordador.imc.newtaipay.repository

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_api_no_internet
import briraren.composeapp.generated.resources.alert_api_timeout
import org.jetbrains.compose.resources.getString
import org.koin.mp.KoinPlatform
import tw.gov.dordador.imc.newtaipay.model.BaseResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryHomeResponse
import tw.gov.dordador.imc.newtaipay.model.LoginResponse
import tw.gov.dordador.imc.newtaipay.model.TokenRequest
import tw.gov.dordador.imc.newtaipay.network.ApiService
import tw.gov.dordador.imc.newtaipay.network.MemberApiService
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.response.isInternetConnected
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.firebase.CrashReport
import tw.gov.dordador.imc.newtaipay.model.BookmarkListResponse
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonElement
import tw.gov.dordador.imc.newtaipay.model.AddBookmarkRequest
import tw.gov.dordador.imc.newtaipay.network.response.ApiResponseHandler.Companion.refreshMutex
import tw.gov.dordador.imc.newtaipay.model.BookmarkBookResponse
import tw.gov.dordador.imc.newtaipay.model.BookIdsRequest
import org.koin.core.Koin
import tw.gov.dordador.imc.newtaipay.model.BookResponse
import tw.gov.dordador.imc.newtaipay.model.BookStatusResponse
import tw.gov.dordador.imc.newtaipay.model.RenewBookRequest
import tw.gov.dordador.imc.newtaipay.model.BookBorrowRecordResponse
import tw.gov.dordador.imc.newtaipay.model.BookReserveRecordResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus
import io.ktor.client.statement.HttpResponse
import tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest
import tw.gov.dordador.imc.newtaipay.model.CancelBookReservationRequest
import tw.gov.dordador.imc.newtaipay.model.BookVolumeListResponse
import tw.gov.dordador.imc.newtaipay.model.ReserveBookRequest
import tw.gov.dordador.imc.newtaipay.model.SearchBookQuery
import tw.gov.dordador.imc.newtaipay.model.SearchBookRequest
import tw.gov.dordador.imc.newtaipay.model.SearchBookResponse
import tw.gov.dordador.imc.newtaipay.model.LibraryListResponse

// Repository that loads the library home data from the API and maps the responses and
// failures to ApiResult values.
class LibraryRepository(private val apiService: ApiService) : ApiResponseHandler() {

    suspend fun getHomeData(): ApiResult<LibraryHomeResponse> =
        handleResponse { apiService.getLibraryHomeData() }


    // Checks connectivity, requests the library bookmarks and handles error bodies.
    // On a 401 the token is refreshed under the shared mutex and the request is retried once;
    // every failure is mapped to an ApiResult.Error.
    suspend fun getBookmarks(): ApiResult<BookmarkListResponse> =
        handleResponse { apiService.getLibraryBookmarks() }


    /**
     * 1. 新增書籤
     * API: ApiService.addLibraryBookmark
     */
    suspend fun addBookmark(name: String): ApiResult<BaseResponse> =
        handleResponse { apiService.addLibraryBookmark(AddBookmarkRequest(name = name)) }


    // Removes a library bookmark and maps network, timeout and API errors to an ApiResult.
    // On a 401 the token is refreshed once and the request is retried.
    suspend fun deleteBookmark(id: String): ApiResult<BaseResponse> =
        handleResponse { apiService.deleteLibraryBookmark(id) }


    suspend fun getBookListFromBookmark(id: String): ApiResult<BookmarkBookResponse> =
        handleResponse { apiService.getBookListFromBookmark(id) }


    // Calls the API, maps HTTP errors to ApiResult and, on 401, refreshes the token
    // under the shared refresh mutex and retries the call once.
    suspend fun removeBookFromBookmark(bookmarkId: String, bookId: String): ApiResult<BaseResponse> =
        handleResponse { apiService.removeBookFromBookmark(bookmarkId, BookIdsRequest(listOf(bookId))) }


    /**
     * Add a single book to user's bookmark list
     */
    suspend fun addBookToBookmark(
        bookmarkId: String,
        bookId: String
    ): ApiResult<BaseResponse> =
        handleResponse { apiService.addBookToBookmark(bookmarkId, BookIdsRequest(listOf(bookId))) }


    suspend fun getBook(id: String): ApiResult<BookResponse> =
        handleResponse { apiService.getLibraryBook(id) }


    /**
     * Looks up the status of a library book. On a 401 the token is refreshed
     * (unless another caller already did so) and the request is retried once.
     */
    suspend fun getBookStatus(
        id: String
    ): ApiResult<BookStatusResponse> =
        handleResponse { apiService.getLibraryBookStatus(id) }


    // Renews a library book and maps the network outcome to an ApiResult.
    // On a 401 the token is refreshed once (under the shared mutex) and the request is retried.
    suspend fun renewBook(id: String): ApiResult<BaseResponse> =
        handleResponse { apiService.renewLibraryBook(RenewBookRequest(id)) }


    // Loads the borrow records; on 401 the token is refreshed once and the request is retried.
    suspend fun getBorrowList(status: String): ApiResult<BookBorrowRecordResponse> =
        handleResponse { apiService.getBookBorrowRecord(status) }

    /**
     * Fetches the user's book reservation records: checks connectivity, calls the
     * API, reads the response, refreshes the token and retries once on a 401 and
     * maps failures to error results.
     */
    suspend fun getReserveRecord(status: LibraryBorrowStatus): ApiResult<BookReserveRecordResponse> =
        handleResponse { apiService.getBookReserveRecord(status.name) }


    /**
     * Sends a library change to the API and maps the outcome to an ApiResult.
     * On a 401 the token is refreshed once under the shared refresh mutex and
     * the call is retried.
     */
    suspend fun changeLibrary(
        transactionId: String,
        libraryId: String
    ): ApiResult<BaseResponse> =
        handleResponse { apiService.changeLibrary(transactionId, ChangeLibraryRequest(libraryId)) }


    suspend fun cancelReserve(
        id: String,
        itemNumber: String,
        pickupLocationName: String,
    ): ApiResult<BaseResponse> =
        handleResponse { apiService.cancelBookReservation(id, CancelBookReservationRequest(itemNumber, pickupLocationName)) }


    suspend fun getBookVolumeList(id: String): ApiResult<BookVolumeListResponse> =
        handleResponse { apiService.getBookVolumeList(id) }

    /**
     * Reserves a book: checks connectivity, sends the request, parses success or error bodies,
     * refreshes an expired token on 401 and retries, and maps failures to error results.
     */
    suspend fun reserveBook(params: ReserveBookRequest): ApiResult<BaseResponse> =
        handleResponse { apiService.reserveBook(params) }


    // Builds the query list, checks connectivity, sends the request and maps the
    // success, error, timeout and token-refresh outcomes to an ApiResult.
    // On 401 the token is refreshed once and the request is retried.
    suspend fun searchBook(keyword: String, keywordType: String, libraryName: String?, sort: String, page: Int): ApiResult<SearchBookResponse> {
        val queryList = mutableListOf<SearchBookQuery>()
        // A blank keyword and a null library add no query, so the list may be empty.
        if (keyword.isNotBlank())
            queryList.add(
                SearchBookQuery(
                    fieldType = keywordType,
                    keyword = keyword
                )
            )
        if (libraryName != null) {
            queryList.add(SearchBookQuery(fieldType = "library", keyword = libraryName))
        }

        
        return handleResponse { apiService.searchBook(SearchBookRequest(sort, page, queryList)) }
    }


    /**
     * Loads the library list. On a 401 the token is refreshed once (under the shared
     * refresh mutex) and the request is retried a single time.
     */
    suspend fun getLibraryList(): ApiResult<LibraryListResponse> =
        handleResponse { apiService.getLibraryList() }


    suspend fun getReserveLibraryList(): ApiResult<LibraryListResponse> =
        handleResponse { apiService.getReserveLibraryList() }
}
