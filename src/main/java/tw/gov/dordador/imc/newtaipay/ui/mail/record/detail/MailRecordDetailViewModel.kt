/*
 * Loads one mail record's detail into observable Compose state, and downloads and opens its
 * attached files. It raises the loading flag inherited from BaseViewModel around each network
 * step. Both methods launch in viewModelScope, so their work is cancelled when the view model is
 * cleared.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.record.detail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.LinkValue
import tw.gov.dordador.imc.newtaipay.model.MailData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.FileWriter
import tw.gov.dordador.imc.newtaipay.utils.downloadFile
import tw.gov.dordador.imc.newtaipay.utils.openFile

class MailRecordDetailViewModel : BaseViewModel() {
    /**
     * Stays null until the first successful fetch; a later error keeps the previous value.
     */
    var mailData by mutableStateOf<MailData?>(null)
        private set

    fun fetchData(id: Int) {
        viewModelScope.launch {
            _isLoading.value = true
            // Success stores the payload, and an error goes to the base class handler instead.
            Api.mailRepo.getMailDetail(id).let { result ->
                when (result) {
                    is ApiResult.Success -> mailData = result.response.data
                    is ApiResult.Error -> handleErrorData(result)
                }
            }
            _isLoading.value = false
        }
    }

    fun downloadFile(data: LinkValue) {
        viewModelScope.launch {
            // The writer is built from the link text alone, so the URL plays no part in the cache
            // check.
            val fileWriter = FileWriter(data.text)
            // Only download when the file is not cached yet
            if (fileWriter.exists().not()) {
                _isLoading.value = true
                // Resolves to the imported two-argument downloadFile, not this method, because the
                // member takes only one argument.
                downloadFile(data.url, fileWriter)
                _isLoading.value = false
            }
            // Runs for both a cached file and a freshly downloaded one.
            openFile(fileWriter.filePath)
        }
    }
}
