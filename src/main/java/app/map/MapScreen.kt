/*
 * Composes an ArcGIS map screen. Each composition sets the license if the key parses, replaces the
 * stored credential with a pregenerated token for serviceURL, and adds a Referer header. It then
 * builds one clustered FeatureLayer per feature URL over a WMTS basemap. The map, proxy, overlay
 * and the scale and rotation states are remembered so they survive recomposition, and the map
 * keeps the layers from the first composition. Effects start the location data source once and
 * stop it on disposal, move the camera whenever cameraPosition changes, and switch auto-pan with
 * the location flag. Everything is then passed to MapViewContent inside a BoxWithConstraints.
 */
package app.map

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

import com.sytenix.ArcGISEnvironment
import com.sytenix.Color
import com.sytenix.LicenseKey
import com.sytenix.arcgisservices.LabelingPlacement
import com.sytenix.data.FeatureRequestMode
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.httpcore.authentication.PregeneratedTokenCredential
import com.sytenix.httpcore.authentication.TokenInfo
import com.sytenix.location.LocationDisplayAutoPanMode
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.labeling.LabelDefinition
import com.sytenix.mapping.labeling.SimpleLabelExpression
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.WebTiledLayer
import com.sytenix.mapping.reduction.ClusteringFeatureReduction
import com.sytenix.mapping.symbology.FontWeight
import com.sytenix.mapping.symbology.HorizontalAlignment
import com.sytenix.mapping.symbology.SimpleMarkerSymbol
import com.sytenix.mapping.symbology.SimpleRenderer
import com.sytenix.mapping.symbology.TextSymbol
import com.sytenix.mapping.symbology.VerticalAlignment
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.toolkit.geoviewcompose.MapViewProxy
import com.sytenix.toolkit.geoviewcompose.rememberLocationDisplay

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

import kotlin.math.pow
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.ExperimentalTime
import kotlin.time.toJavaInstant

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.imageResource

import app.model.MapState

import tw.gov.dordador.imc.newtaipay.utils.map.CameraPosition

@OptIn(ExperimentalTime::class)
@Composable
fun MapScreen(
    modifier: Modifier,
    cameraPosition: CameraPosition?,
    serviceURL: String = "https://gis.example/gis/rest/services/ParkingInfomation/MapServer",
    WmtsURL: String = "https://wmts.nlsc.gov.tw/wmts/EMAP/default/GoogleMapsCompatible/{level}/{row}/{col}.jpg",
    referer: String,
    tokenServiceUrl: String,
    apiKey: String,
    zoomTo: Int = 60,
    markerIcon: DrawableResource,
    featureUrls: List<String>,
    onTap: (Map<String, Any?>, () -> Unit) -> Unit,
    onNoFeature: () -> Unit,
) {
    // 1) ArcGIS 授權
    val licenseKey = LicenseKey.create(apiKey)
    // LicenseKey.create can return null; in that case setLicense is skipped.
    if (licenseKey != null) {
        ArcGISEnvironment.setLicense(licenseKey)
    }

    // 2) 自訂憑證（預生成 Token，一天後到期）
    val authenticationManager = ArcGISEnvironment.authenticationManager
    // The expiry is read from the clock on each composition, so every recomposition builds a fresh
    // credential that expires one day later.
    val credential = PregeneratedTokenCredential(
        serviceURL,
        TokenInfo(
            tokenServiceUrl,
            (Clock.System.now() + 1.days).toJavaInstant(),
            true
        )
    )
    // Clearing first leaves this credential, registered for serviceURL, as the only entry in the
    // store.
    authenticationManager.arcGISCredentialStore.removeAll()
    authenticationManager.arcGISCredentialStore.add(credential, serviceURL)
    ArcGISEnvironment.arcGISHttpClient.addAdditionalRequestHeader("Referer", referer)

    // 3) 準備物件
    val coroutineScope = rememberCoroutineScope()
    // Remembered so that MapViewContent receives the same proxy and overlay objects across
    // recompositions.
    val mapViewProxy = remember { MapViewProxy() }
    val graphicsOverlay = remember { GraphicsOverlay() }
    // A new layer is created on each composition, but only the first one reaches the map, because
    // the map's remember block below has no keys.
    val wmtsLayer = WebTiledLayer.create(WmtsURL)
    val locationDisplay = rememberLocationDisplay()

    // 4) 建立 FeatureLayer（含 clustering）
    val layers: List<FeatureLayer> = featureUrls.map { featureURL ->
        val table = ServiceFeatureTable(featureURL).apply {
            featureRequestMode = FeatureRequestMode.OnInteractionCache
        }
        // refreshInterval is in milliseconds, so the default zoomTo of 60 gives 60,000.
        FeatureLayer.createWithFeatureTable(table).apply {
            // 更新間隔：zoomTo 秒
            refreshInterval = zoomTo * 1000L

            // clustering renderer
            val simpleMarkerSymbol = SimpleMarkerSymbol(
                color = Color.fromRgba(38, 91, 207)
            )

            val simpleRenderer = SimpleRenderer(simpleMarkerSymbol)
            // Clusters form within a radius of 80 and apply only at scales coarser than 1:3,000.
            // Closer in, points show individually, so a tap hits either an AggregateGeoElement or
            // an ArcGISFeature.
            val clusteringReduction = ClusteringFeatureReduction(simpleRenderer).apply {
                radius = 80.0
                maxScale = 3_000.0
                // The expression reads the cluster_count attribute, so each cluster symbol shows
                // how many features it groups.
                val def = LabelDefinition(
                    SimpleLabelExpression("[cluster_count]"),
                    TextSymbol().apply {
                        color = Color.white
                        size = 15f
                        fontWeight = FontWeight.Bold
                        horizontalAlignment = HorizontalAlignment.Center
                        verticalAlignment = VerticalAlignment.Middle
                    }
                ).apply {
                    placement = LabelingPlacement.PointCenterCenter
                }
                this.labelDefinitions.add(element = def)
            }
            this.featureReduction = clusteringReduction
        }
    }

    // Keyed on Unit, so the data source starts once each time this enters composition, not on
    // every recomposition.
    DisposableEffect(Unit) {
        coroutineScope.launch { locationDisplay.dataSource.start() }
        onDispose {
            // rememberCoroutineScope is cancelled when the composable leaves. Launching with
            // NonCancellable detaches this job from that scope, so stop still runs.
            coroutineScope.launch(NonCancellable) { locationDisplay.dataSource.stop() }
        }
    }

    // 5) 建立 map：WMTS Basemap + FeatureLayer
    val map = remember {
        val basemapLocal = Basemap(wmtsLayer)
        val arcgisMap = ArcGISMap(basemapLocal).apply {
            // The remember has no keys, so only the layers from the first composition are added;
            // lists built in later compositions never reach the map.
            operationalLayers.addAll(layers)
        }
        arcgisMap
    }

    // 目前比例尺與旋轉角度；初始比例尺由相機縮放等級換算，無相機位置時用 2^20
    val scaleState = remember {
        // Uses the camera zoom directly, while the tap handler adds 1.5 to it: zoom 12 gives
        // 591,657,550.5 / 4,096 ≈ 144,448.
        mutableDoubleStateOf(591_657_550.5 / 2.0.pow((cameraPosition?.zoom ?: 20.0f).toDouble()))
    }
    // Held in degrees, the unit FeatureTapLambda expects for rotationState.
    val rotationState = remember { mutableDoubleStateOf(0.0) }

    val mapState = remember { MapState() }
    // Keyed on cameraPosition, so each new position cancels a running move and starts another. A
    // null position is passed through unchanged.
    LaunchedEffect(cameraPosition) {
        mapState.moveTo(cameraPosition, mapViewProxy)
    }

    // Reading the value here makes a toggle recompose this composable and restart the effect below
    // under the new key.
    val isLocationEnabled = mapState.isLocationEnabled.value
    LaunchedEffect(isLocationEnabled) {
        if (mapState.isLocationEnabled.value) {
            locationDisplay.setAutoPanMode(LocationDisplayAutoPanMode.Recenter)
        } else {
            locationDisplay.setAutoPanMode(LocationDisplayAutoPanMode.Off)
        }
    }

    val markerImage = imageResource(markerIcon)
    // Converted with the current density: a 96-pixel image at density 2 gives 48 dp, and only the
    // dp number is passed on.
    val markerHeight = with(LocalDensity.current) { markerImage.height.toDp() }

    BoxWithConstraints(modifier = modifier) {
        // The remembered overlay, proxy, and scale and rotation states are passed down, and onTap
        // is handed over under the name onFeatureSelected.
        MapViewContent(
            graphicsOverlay = graphicsOverlay,
            map = map,
            locationDisplay = locationDisplay,
            mapViewProxy = mapViewProxy,
            coroutineScope = coroutineScope,
            cameraPosition = cameraPosition,
            onFeatureSelected = onTap,
            markerImage = markerImage,
            markerHeight = markerHeight.value,
            onNoFeature = onNoFeature,
            scaleState = scaleState,
            rotationState = rotationState
        )
    }
}
