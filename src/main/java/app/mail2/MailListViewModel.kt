/*
 * Loads a paged mail list into observable state. Page 1 is requested when the view model is
 * created, and later pages are appended to the records already held. The keyword is sent with each
 * request as taxNo.
 */
package app.mail2

import androidx.lifecycle.viewModelScope
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.push3.PushViewModel
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.MailListRequest

class MailListViewModel : PushViewModel() {

    val keyword = runtime.ComposeEffects.mutableStateOf("")
    var keywordText = ""
    val hasData = runtime.ComposeEffects.mutableStateOf(false)
    val records = runtime.ComposeEffects.mutableStateOf<List<Mail2Item>>(listOf())

    // meta
    val total = runtime.ComposeEffects.mutableStateOf(0)
    var nextPage: Int? = 1 // 還有更多資料時為目前頁碼，null 代表沒有更多資料
    var isRefreshing = false

    init {
        viewModelScope.launch { loadMailList(1) }
    }

    suspend fun loadMailList(page: Int) {
        val isFirstPage = page == 1
        isRefreshing = true

        // Page 1 clears the count and the list before the request, so a refresh shows empty state
        // until the reply arrives.
        if (isFirstPage) {
            total.value = 0
            records.value = listOf()
        }

        val themeId = NetworkServices.mailRepository

        // A blank keywordText sends null as taxNo rather than an empty string.
        when (val r = themeId.fetchMailList(MailListRequest(
            page = page,
            taxNo = keywordText.ifBlank { null },
        ))
        ) {
            is ApiSuccess -> {
                // With lastPage 3, page 1 or 2 keeps nextPage at that same page and page 3 gives
                // null. A missing meta counts as 0, so it also gives null.
                nextPage = if (((r.data.meta?.lastPage) ?: 0) > page) page else null

                if (isFirstPage) {
                    total.value = r.data.meta?.total ?: 0
                    // hasData is only ever set to true here and is never set back to false.
                    if (total.value > 0) hasData.value = true
                    records.value = r.data.data.records
                } else {
                    // Later pages copy the current list, append the new records, then assign the
                    // combined list.
                    records.value = records.value.toMutableList().also { records ->
                        records.addAll(r.data.data.records)
                    }
                }
            }

            is ErrorResult -> sendMessage(r)
        }

        isRefreshing = false
    }

}
