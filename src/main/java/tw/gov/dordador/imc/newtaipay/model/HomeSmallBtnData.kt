package tw.gov.dordador.imc.newtaipay.model

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

//<editor-fold desc="小按鈕資料">
data class HomeSmallBtnData(
    val img: DrawableResource,
    val title: StringResource,
)
//</editor-fold>
