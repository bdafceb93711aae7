/*
 * Holds the home screen's data as Compose state, filled by private suspend loaders that each call
 * one NetworkServices endpoint. Each loader writes the response body into its state on success and
 * passes an ErrorResult to the caller-supplied ApiCallCoroutine. On failure every state except
 * features keeps its previous value, while features resets to all entries. The ProfileView members
 * forward to a ProfileFeatureHandler. Its viewModel and scope start as this instance and
 * viewModelScope, and navigateTo can repoint them.
 */
package app.home2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.auth.ApiCallCoroutine
import app.push3.AuthRepository
import app.coroutines4.CloseableCoroutineScope
import app.feature.ProfileFeatureHandler
import app.feature.ProfileView
import app.push3.PushViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.AdInfo
import tw.gov.dordador.imc.newtaipay.model.BannerInfo
import tw.gov.dordador.imc.newtaipay.model.FeatureKey
import tw.gov.dordador.imc.newtaipay.model.NewsInfo
import tw.gov.dordador.imc.newtaipay.model.NewsRequest
import tw.gov.dordador.imc.newtaipay.model.PointData
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.SSOLinkType
import tw.gov.dordador.imc.newtaipay.model.UnreadPush

class HomeViewModel(
    private val featureDelegate: ProfileFeatureHandler = ProfileFeatureHandler(),
) : PushViewModel(), ProfileView {

    /**
     * Runs before any forwarding member can be called, so the delegate never works without a view
     * model or scope.
     */
    init {
        val scope = viewModelScope
        featureDelegate.viewModel = this
        featureDelegate.scope = scope
    }

    // ── UI 狀態宣告 ──────────────────────────────────────────
    val banners  = mutableStateOf<List<BannerInfo>>(emptyList())
    val news     = mutableStateOf<List<NewsInfo>>(emptyList())
    val features = mutableStateOf<List<FeatureKey>>(emptyList())
    val ads      = mutableStateOf<List<AdInfo>>(emptyList())
    val points   = mutableStateOf<PointData?>(null)
    val unreadPush = mutableStateOf<UnreadPush?>(null)


    /**
     * The channel's default capacity is rendezvous, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val events = Channel<Any>()
    val eventsFlow = events.receiveAsFlow()


    override val profile: ProfileData get() = featureDelegate.profile
    override fun showHome() = featureDelegate.showHome()
    override fun navigateTo(l: AuthRepository, scope: CloseableCoroutineScope) {
        // The unchecked cast requires the repository passed in to be a PushViewModel, and it
        // replaces the instance set in init.
        featureDelegate.viewModel = l as PushViewModel
        featureDelegate.scope = scope
    }
    override fun linkSso(linkType: SSOLinkType) {
        featureDelegate.linkSso(linkType)
    }

    override val flow: ki.i<EffectRoute>
        get() = featureDelegate.linkFlow
    override fun showRoot() {
        featureDelegate.showRoot()
    }

    override suspend fun collectFlow(l: (EffectRoute?) -> Unit) {
        featureDelegate.collectFlow(l)
    }


    // ── 初始化資料 ────────────────────────────────────────────
    private suspend fun loadFeatures(c: ApiCallCoroutine) {
        when (
            val r = NetworkServices.homeService.loadFeatures()
        ) {
            is ApiSuccess -> {
                // Records are ordered by ascending sort and records with a null key are dropped.
                // For example, 12 records with 2 null keys leave 10 keys, which is fewer than 11,
                // so features becomes every FeatureKey entry.
                val keys = r.body.data.records.sortedBy { it.sort }.mapNotNull { it.key }
                // fewer than 11 configured keys falls back to the full list
                features.value = if (keys.size >= 11) keys else FeatureKey.entries
            }
            is ErrorResult -> { features.value = FeatureKey.entries; c(r) }
        }
    }

    private suspend fun loadNews(c: ApiCallCoroutine) {
        // Requests news with a NewsRequest built from its default constructor.
        when (val r = NetworkServices.homeService.getNews(NewsRequest())) {
            is ApiSuccess -> news.value = r.body.data.records
            is ErrorResult -> c(r)
        }
    }

    private suspend fun loadPoints(c: ApiCallCoroutine) {
        when (val r = NetworkServices.pointService.getPoints()) {
            is ApiSuccess -> points.value = r.body.data
            is ErrorResult-> c(r)
        }
    }

    private suspend fun loadUnreadPush(c: ApiCallCoroutine) {
        // Here also does not change the result; it only scopes the when over the fetched value.
        NetworkServices.pushService.fetchUnread().also {
            when (it) {
                is ApiSuccess -> unreadPush.value = it.body.data
                is ErrorResult-> c(it)
            }
        }
    }

    private suspend fun loadAds(c: ApiCallCoroutine) {
        when (val r = NetworkServices.adService.getAds()) {
            is ApiSuccess -> ads.value = r.body.data.records
            is ErrorResult -> c(r)
        }
    }

    private suspend fun loadBanners(c: ApiCallCoroutine) {
        when (val r = NetworkServices.bannerService.getBanners()) {
            is ApiSuccess -> banners.value = r.body.data.records
            is ErrorResult -> c(r)
        }
    }

}
