package app.dispatch

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.ListCardShape as ThemeListCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14 as ThemeMedium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal12 as ThemeNormal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18 as ThemeSemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape as ThemeStadiumShape

/** The theme's shapes under the names these screens read them by. */
object AppShapes {
    val button: Shape = ThemeStadiumShape
    val card: Shape = ThemeListCardShape
    val chip: Shape = ThemeStadiumShape
    val listItem: Shape = ThemeListCardShape
    val thumbnail: Shape = ThemeListCardShape
}

/** The theme's text styles under the names these screens read them by. */
object AppTypography {
    val caption: TextStyle = ThemeNormal12
    val label: TextStyle = ThemeMedium14
    val sectionTitle: TextStyle = ThemeSemiBold18
}
