package tw.gov.dordador.imc.newtaipay.ui.setting

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_setting_qa
import briraren.composeapp.generated.resources.setting_qa

import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

/**
 * ComposableSingletons 靜態類別，用於存放無狀態的 Composable 實作（Lambda 或函數）。
 * 主要目的是優化效能並減少 Compose 編譯器在每次重組時產生不必要的實例化物件。
 */
@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsSettingScreenKt {
    // 儲存 LazyGridItemScope 的 Composable 內容（如：Q&A 按鈕）
    internal val qaSettingCell: @Composable LazyGridItemScope.() -> Unit = {
        SettingCell(
            Res.drawable.ic_setting_qa,
            Res.string.setting_qa,
            {
                // 開啟 Q&A 頁面網址
                openBrowser(PreferenceManager.qaUrl)
            },
        )
    }

    // 以新建立的 SettingViewModel 顯示 SettingScreen
    internal val settingScreenPreview: @Composable () -> Unit = {
        SettingScreen(SettingViewModel())
    }
}
