package tw.gov.dordador.imc.newtaipay.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BannerInfo
import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.model.NewsInfo
import tw.gov.dordador.imc.newtaipay.model.NewsRequest
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.feature.BaseFeatureViewModel
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * The home tab's data: banners, the feature buttons, news, and, when logged in, the profile, the
 * points and the unread push counts. Each list stays as it was when its request fails.
 */
class HomeViewModel : BaseFeatureViewModel() {
    private var banners by mutableStateOf<List<BannerInfo>>(emptyList())

    var feature by mutableStateOf<List<FeatureKey>>(emptyList())
        private set
    var news by mutableStateOf<List<NewsInfo>>(emptyList())
        private set

    // Null until the first successful load, and for guests.
    var pointData by mutableStateOf<PointData?>(null)
        private set

    // (broadcast, user) unread counts.
    var unreadData by mutableStateOf<Pair<Int, Int>?>(null)
        private set

    fun getBanner(): List<BannerInfo> = banners

    fun fetchData() {
        viewModelScope.launch {
            when (val result = Api.commonRepo.getBanner()) {
                is ApiResult.Success -> banners = result.response.data.records
                is ApiResult.Error -> handleErrorData(result)
            }
        }
        viewModelScope.launch {
            when (val result = Api.memberCommonRepo.getHomeFeature()) {
                is ApiResult.Success -> {
                    // Ordered by sort; items without a key are dropped. Fewer than 11 keys
                    // falls back to every feature.
                    val keys = result.response.data.records
                        .sortedBy { it.sort }.mapNotNull { it.key }
                    feature = if (keys.size >= 11) keys else FeatureKey.entries
                }
                is ApiResult.Error -> {
                    feature = FeatureKey.entries
                    handleErrorData(result)
                }
            }
        }
        viewModelScope.launch {
            when (val result = Api.memberCommonRepo.getNews(NewsRequest())) {
                is ApiResult.Success -> news = result.response.data.records
                is ApiResult.Error -> handleErrorData(result)
            }
        }
        if (!Utils.isLogin()) return
        // The profile that the feature handler reads for the Library, loaded as FeatureViewModel does.
        viewModelScope.launch {
            getProfile { handleErrorData(it) }
        }
        viewModelScope.launch {
            when (val result = Api.userRepo.getPoint()) {
                is ApiResult.Success -> pointData = result.response.data
                is ApiResult.Error -> handleErrorData(result)
            }
        }
        viewModelScope.launch {
            when (val result = Api.pushRepo.getUnreadPushCount()) {
                is ApiResult.Success -> {
                    val unread = result.response.data
                    unreadData = unread.broadcast to unread.user
                }
                is ApiResult.Error -> handleErrorData(result)
            }
        }
    }
}
