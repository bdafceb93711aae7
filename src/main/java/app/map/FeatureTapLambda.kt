/*
 * Builds a suspend handler for one confirmed tap on the map. The handler identifies at most one
 * element within 6 dp of the tap on the map's first FeatureLayer, then branches on its type. For a
 * feature, it animates the camera to a scale derived from the camera zoom, with the center shifted
 * along the current rotation. It then reports the feature's attributes and replaces the overlay
 * marker with a picture marker at the feature's center. For a cluster, it zooms 1.5 levels in from
 * the current scale around the cluster center; for anything else, it calls onNoFeature and clears
 * the overlay. It only reads the scale and rotation states and never writes them.
 */
package app.map

import android.graphics.drawable.BitmapDrawable

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.unit.dp

import com.sytenix.data.ArcGISFeature
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.Viewpoint
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.reduction.AggregateGeoElement
import com.sytenix.mapping.symbology.PictureMarkerSymbol
import com.sytenix.mapping.view.AnimationCurve
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.sytenix.toolkit.geoviewcompose.MapViewProxy

import kotlinx.coroutines.CoroutineScope

import kotlin.math.cos
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.sin
import kotlin.time.Duration.Companion.milliseconds

import tw.gov.dordador.imc.newtaipay.MainApplication
import tw.gov.dordador.imc.newtaipay.utils.map.CameraPosition

/**
 * Calling this only captures the arguments; the returned block does the work when launched. The
 * map must hold a FeatureLayer, or first throws when the block runs. A failed identify becomes
 * null through getOrNull, so the tap falls through to the no-feature branch.
 */
fun FeatureTapLambda(
    mapViewProxy: MapViewProxy,
    map: ArcGISMap,
    tapEvent: SingleTapConfirmedEvent,
    onFeatureSelected: (Map<String, Any?>, () -> Unit) -> Unit,
    onNoFeature: () -> Unit,
    graphicsOverlay: GraphicsOverlay,
    cameraPosition: CameraPosition?,
    viewWidth: Float,
    rotationState: MutableDoubleState,
    markerImage: ImageBitmap,
    markerOffsetY: Float,
    scaleState: MutableDoubleState
): suspend CoroutineScope.() -> Unit = {

    // 1) 找到地圖上的第一個 FeatureLayer 作為點擊命中目標
    val layer = map.operationalLayers.first { it is FeatureLayer }

    // 2) 以屏幕座標 identify，尋找點擊命中的圖徵
    val identifyResult: IdentifyLayerResult? = mapViewProxy.identify(
        layer = layer,
        screenCoordinate = tapEvent.screenCoordinate,
        tolerance = 6.dp,
        maximumResults = 1
    ).getOrNull()

    // 3) 取出命中結果的第一個 GeoElement
    val geo = identifyResult?.geoElements?.firstOrNull()

    when (geo) {
        is ArcGISFeature -> {
            // === 正常圖徵 ===
            // 3-1) 將地圖視角移轉/縮放至該圖徵附近
            geo.geometry?.let { geometry ->
                // 3-1-1) 依相機縮放等級換算比例尺：scale = 591_657_550.5 / 2^(zoom + 1.5)，無相機位置時用 2^20
                val baseScale = 591_657_550.5
                // Example: camera zoom 12 gives a level of 13.5, while a missing camera gives 20
                // with no 1.5 added.
                val zoomLevel = cameraPosition?.let { it.zoom + 1.5f } ?: 20.0f
                // Level 13.5 gives 591,657,550.5 / 11,585.2 ≈ 51,071, and each extra level halves
                // the scale.
                val targetScale = baseScale / 2.0.pow(zoomLevel.toDouble())

                // 3-1-2) 目標視角中心（投影至網墨卡托），需處理空值
                val center = geometry.extent.center
                val webMercatorCenter = GeometryEngine.projectOrNull(center, SpatialReference.webMercator())

                // When the projection yields null, the camera move is skipped, but the attributes
                // are still reported and the marker is still drawn.
                webMercatorCenter?.let { wm ->
                    // 3-1-3) 沿地圖旋轉方向將中心偏移 (viewWidth / 2 - 140) 像素，以每像素 0.00026458 公尺換算
                    val horizontalBuffer = 140
                    val pixelToMeter = 0.00026458

                    val angleDeg = rotationState.doubleValue

                    // The offset grows with scale: for viewWidth 1080 at scale 51,071, dy = 400 ×
                    // 51,071 × 0.00026458 ≈ 5,405. A view narrower than 280 makes dy negative,
                    // which reverses the shift.
                    val dy = (viewWidth / 2 - horizontalBuffer) * targetScale * pixelToMeter
                    // Degrees to radians, since sin and cos take radians.
                    val rad = (Math.PI * angleDeg) / 180.0
                    // At rotation 0, sin is 0 and cos is 1, so the center moves dy down in y only;
                    // at 90 degrees it moves dy toward negative x instead.
                    val newCenter = Point(
                        x = wm.x + sin(rad) * -dy,
                        y = wm.y + cos(rad) * -dy,
                        spatialReference = SpatialReference.webMercator()
                    )

                    // 3-1-4) 建立 Viewpoint（中心+比例尺+旋轉角度），平滑切換至目標視角
                    val vp = Viewpoint(newCenter, targetScale, angleDeg)
                    // The camera call comes first, so the callback and the marker follow only
                    // after it returns.
                    mapViewProxy.setViewpointAnimated(vp, 100.milliseconds, AnimationCurve.EaseOutSine)
                }
            }

            // 3-2) 用圖徵屬性觸發上層的 UI 動作
            onFeatureSelected(geo.attributes) { graphicsOverlay.graphics.clear() }

            // 3-3) 清除先前在 GraphicsOverlay 繪製的選取 Marker
            graphicsOverlay.graphics.clear()

            // 3-4) 在圖徵中心放置一個 PictureMarkerSymbol 作為視覺標記
            geo.geometry?.extent?.center?.let { center ->
                val symbol = PictureMarkerSymbol.createWithImage(
                    BitmapDrawable(
                        MainApplication.getApplicationInstance().resources,
                        markerImage.asAndroidBitmap()
                    )
                ).apply {
                    offsetY = markerOffsetY / 2
                }
                // The marker is placed at the feature's extent center, not the shifted camera
                // center, so it sits on the feature while the view is displaced.
                val graphic = Graphic(center, symbol)
                // The clear just before this leaves this marker as the overlay's only graphic.
                graphicsOverlay.graphics.add(graphic)
            }
        }

        is AggregateGeoElement -> {
            // === 聚合要素（叢集）===
            // 3-A) 將相機中心放到叢集中心，並放大 1.5 級以分散顯示
            geo.geometry?.let { aggregateGeometry ->

                // 3-A-1) 由目前比例尺反推縮放等級
                val baseScale = 591_657_550.5
                // Recovers the zoom from the live scale: a scale of 564.25 gives log2(1,048,576) =
                // 20.
                val currentZoom = log2(baseScale / scaleState.doubleValue).toFloat()

                // 3-A-2) 目標比例尺
                val targetScale = baseScale / 2.0.pow((currentZoom + 1.5f).toDouble())

                // 3-A-3) 以叢集 extent 的中心作為目標中心
                val clusterCenter = aggregateGeometry.extent.center

                // The target is 2^1.5 ≈ 2.83 times finer, so 564.25 becomes about 199.5. Unlike
                // the feature branch, no rotation is passed.
                val vp = Viewpoint(clusterCenter, targetScale)
                // A cluster tap fires no callback and does not clear the overlay, so an earlier
                // marker stays.
                mapViewProxy.setViewpointAnimated(vp, 100.milliseconds, AnimationCurve.EaseOutSine)
            }
        }

        else -> {
            // === 沒有命中任何圖徵或非可辨識型別 ===
            // 3-B-1) 呼叫 onNoFeature 通知上層
            onNoFeature()
            // 3-B-2) 清除既有 graphics，避免殘留點/標記
            graphicsOverlay.graphics.clear()
        }
    }
}
