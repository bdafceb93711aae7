package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Trailing list item: an 86.dp tall spacer.
val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(86.dp))
}

// Preview content: the pet info screen with a fresh view model.
val petInfoScreenPreviewLambda: @Composable () -> Unit = {
    PetInfoScreen(PetInfoViewModel())
}
