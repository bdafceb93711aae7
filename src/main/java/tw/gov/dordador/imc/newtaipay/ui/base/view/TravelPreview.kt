package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a component on a white background.
 */
@Preview(showBackground = true)
annotation class TravelPreview
