/*
 * Backs a screen with three pages: carbon-reduction results, this week's step statistics, and this
 * week's step records. Results are exposed as Compose state with private setters, so only the
 * ViewModel's own coroutines change them. One-off results (quest update, reduction success,
 * lottery result) go out through a channel-backed flow instead. The step page first reads up to
 * seven days of steps from the health provider, uploads them, then reloads the statistics. Each
 * public loader sets the shared loading flag from the base class around its requests.
 */
package tw.gov.dordador.imc.newtaipay.ui.carbon

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import tw.gov.dordador.imc.newtaipay.model.BraneViaData
import tw.gov.dordador.imc.newtaipay.model.CarbonReductionResult
import tw.gov.dordador.imc.newtaipay.model.CheckCarbonData
import tw.gov.dordador.imc.newtaipay.model.Lottery
import tw.gov.dordador.imc.newtaipay.model.Step
import tw.gov.dordador.imc.newtaipay.model.StepDaily
import tw.gov.dordador.imc.newtaipay.model.StepStatistics
import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.atEndOfDay
import tw.gov.dordador.imc.newtaipay.utils.atStartOfDay
import tw.gov.dordador.imc.newtaipay.utils.minusDays
import tw.gov.dordador.imc.newtaipay.utils.now
import tw.gov.dordador.imc.newtaipay.utils.toInstant
import tw.gov.dordador.imc.newtaipay.utils.health.HealthManager
import tw.gov.dordador.imc.newtaipay.utils.health.HealthManagerFactory
import tw.gov.dordador.imc.newtaipay.utils.health.aggregateSteps
import tw.gov.dordador.imc.newtaipay.utils.health.readSteps

class CarbonViewModel : BaseViewModel() {
    val health: HealthManager = HealthManagerFactory().createManager()
    /**
     * Plain field, not Compose state. It becomes true only after a successful quest check, so
     * later carbon loads skip that request; after a failure it stays false and the check is
     * retried on the next load.
     */
    var carbonQuestChecked: Boolean = false
    var justCreated by mutableStateOf(true)
    /**
     * A null value is treated as page 0 by refreshData.
     */
    val scrollToPage: MutableState<Int?> = mutableStateOf(null)
    var carbonData: BraneViaData? by mutableStateOf(null)
        private set
    var carbonRecord: CarbonReductionResult? by mutableStateOf(null)
        private set
    var statisticData: StepStatistics? by mutableStateOf(null)
        private set
    var stepsList: List<Step> by mutableStateOf(listOf())
        private set
    var stepRecord: StepDaily? by mutableStateOf(null)
        private set

    /**
     * A default Channel has no buffer, so each send suspends until a collector of uiEvent receives
     * it, and each event reaches only one collector.
     */
    private val _uiEvent = Channel<CarbonUiEvent>()
    val uiEvent: Flow<CarbonUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * The page index selects the loader: 0 loads carbon data, 1 loads and uploads steps, and 2
     * loads step records; any other index does nothing.
     */
    fun refreshData() {
        when (scrollToPage.value ?: 0) {
            0 -> getCarbonRecord()
            1 -> getStepStatisticsAndUpdate()
            2 -> getStepRecord()
        }
    }

    fun getCarbonRecord() {
        viewModelScope.launch {
            _isLoading.value = true

            // Shared by the async children below. They inherit viewModelScope's main-thread
            // dispatcher, so their appends do not run at the same moment.
            val errorList = mutableListOf<ApiResult.Error<Any>>()
            val deferred = mutableListOf<Deferred<Unit>>()

            // Each child stores its own result in state and only records failures, so a failure in
            // one request does not stop the others.
            deferred.add(async { getLastCarbonResult(errorList) })
            deferred.add(async { getCarbonRecord(errorList) })

            if (!carbonQuestChecked) {
                deferred.add(async { checkCarbonQuest(errorList) })
            }

            // Waits for every request, so all collected errors are reported together in one
            // handleErrorList call.
            deferred.awaitAll()

            if (errorList.isNotEmpty()) {
                handleErrorList(errorList)
            }

            _isLoading.value = false
        }
    }

    private suspend fun getLastCarbonResult(errorList: MutableList<ApiResult.Error<Any>>) {
        when (val result = Api.carbonRepo.getLastCarbonResult()) {
            is ApiResult.Success -> carbonData = result.response.data
            is ApiResult.Error -> errorList.add(result)
        }
    }

    private suspend fun getCarbonRecord(errorList: MutableList<ApiResult.Error<Any>>) {
        when (val result = Api.carbonRepo.getCarbonReduction()) {
            is ApiResult.Success -> carbonRecord = result.response.data
            is ApiResult.Error -> errorList.add(result)
        }
    }

    private suspend fun checkCarbonQuest(errorList: MutableList<ApiResult.Error<Any>>) {
        when (val result = Api.carbonRepo.checkCarbonQuest()) {
            is ApiResult.Success -> {
                carbonQuestChecked = true
                // Because the channel has no buffer, this child and the loading flag in
                // getCarbonRecord wait until the event is collected.
                _uiEvent.send(CarbonUiEvent.QuestUpdate(result.response.data))
            }
            is ApiResult.Error -> errorList.add(result)
        }
    }

    fun getStepStatisticsAndUpdate() {
        viewModelScope.launch {
            _isLoading.value = true
            // Runs alongside the health read and is not awaited here, so the loading flag can be
            // cleared before this request returns.
            async { getStepStatistics() }
            getHealthConnectRecord()

            // The upload runs only if at least one of the seven days had steps. A successful
            // upload fetches the statistics again.
            if (stepsList.isNotEmpty()) {
                updateSteps()
            }

            _isLoading.value = false
        }
    }

    private suspend fun getStepStatistics() {
        val formatter = DatePattern.SLASH_DATE
        // The first and last dates of the week list become the start and end of the query.
        val dateList = Utils.getThisWeekDateList()
        val startDate = dateList.first().format(formatter)
        val endDate = dateList.last().format(formatter)

        when (val result = Api.stepsRepo.getStepStatistics(startDate, endDate)) {
            is ApiResult.Success -> statisticData = result.response.data
            is ApiResult.Error -> handleErrorData(result)
        }
    }

    fun getStepRecord() {
        val formatter = DatePattern.SLASH_DATE
        val dateList = Utils.getThisWeekDateList()
        val startDate = dateList.first().format(formatter)
        val endDate = dateList.last().format(formatter)

        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.stepsRepo.getStepRecord(startDate, endDate)) {
                is ApiResult.Success -> stepRecord = result.response.data
                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }

    // Collects the step counts of today and the six days before from the health provider
    private suspend fun getHealthConnectRecord() {
        try {
            // The loop subtracts num days from the start of today. num 0 is today and num 6 is six
            // days earlier, so at most seven entries are built.
            val currentDateTime = LocalDate.now().atStartOfDay()
            // The list is cleared before the health calls. If one throws, the list stays empty and
            // no upload happens.
            stepsList = listOf()

            val newList = mutableListOf<Step>()

            (0..6).forEach { num ->
                val startTime = currentDateTime.minusDays(num.toLong())
                // Each window runs from the start to the end of the same calendar day.
                val endTime = startTime.date.atEndOfDay()
                val aggregateResult = health
                    .aggregateSteps(
                        startTime.toInstant(),
                        endTime.toInstant()
                    )
                    .getOrNull()

                // A day is kept only when the aggregate succeeded and its count is above zero;
                // failed, null or zero days are skipped.
                if (aggregateResult?.count != null && aggregateResult.count > 0) {
                    val records = health
                        .readSteps(
                            startTime.toInstant(),
                            endTime.toInstant()
                        )
                        .getOrNull()
                    // The Step id comes from the first raw record, but the count comes from the
                    // aggregate. For example, a day with three records totalling 4200 gives the
                    // first record's id and 4200.
                    records?.firstOrNull()?.let {
                        val formatter = DatePattern.SLASH_DATE
                        newList.add(Step(it.metadata.id, startTime.format(formatter), aggregateResult.count.toInt()))
                    }
                }
            }

            // Assigned once after the loop, so observers never see a partly built list.
            stepsList = newList
        } catch (e: Exception) {
            // Health data is optional; failures leave the list as it is
        }
    }

    private suspend fun updateSteps() {
        // The whole list is sent in a single request.
        when (val result = Api.stepsRepo.uploadStep(UploadStepRequest(stepsList))) {
            is ApiResult.Success -> getStepStatistics()
            is ApiResult.Error -> handleErrorData(result)
        }
    }

    fun updateCarbonReduction(step: Step) {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.carbonRepo.uploadCarbonReduction(step)) {
                is ApiResult.Success -> _uiEvent.send(CarbonUiEvent.ReduceSuccess(result.response.data))
                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }

    /**
     * onCompleted runs after both success and error. On success it runs only after the lottery
     * event has been received.
     */
    fun getLotteryResult(step: Step, onCompleted: () -> Unit) {
        viewModelScope.launch {
            when (val result = Api.carbonRepo.carbonLottery(step)) {
                is ApiResult.Success -> _uiEvent.send(CarbonUiEvent.LotterySuccess(result.response.data))
                is ApiResult.Error -> handleErrorData(result)
            }
            onCompleted()
        }
    }

    /**
     * Delivered through uiEvent; each subclass carries the payload of a successful request.
     */
    sealed class CarbonUiEvent {
        data class ReduceSuccess(val data: CarbonReductionResult) : CarbonUiEvent()
        data class LotterySuccess(val data: Lottery) : CarbonUiEvent()
        data class QuestUpdate(val data: CheckCarbonData) : CarbonUiEvent()
    }
}
