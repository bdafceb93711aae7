package app.ui.theme

import androidx.compose.ui.graphics.Color
import theme.AppColors
import theme.AppTypography

// Colours and text style that the main bottom navigation (app.ui.navigation.MainNavigation) reads,
// joined to the app's theme holder; the two greys are named by their values.
val AppColorPrimary: Color = AppColors.Primary
val AppColorGrayC6C6C6: Color = Color(0xFFC6C6C6)
val AppColorGrayF4F4F4: Color = Color(0xFFF4F4F4)
val CommonColorWhite: Color = AppColors.White
val AppTextDefaults: AppTypography = AppTypography
