package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

// Full-width surface-coloured block used as a list item
val surfaceBlockItem: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().height(42.dp).background(surface))
}

// Bottom spacing item of the list
val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(86.dp))
}

// Preview content for the invoice detail screen
val invoiceDetailScreenLambda: @Composable () -> Unit = {
    InvoiceDetailScreen("TC50656081", InvoiceDetailViewModel())
}
