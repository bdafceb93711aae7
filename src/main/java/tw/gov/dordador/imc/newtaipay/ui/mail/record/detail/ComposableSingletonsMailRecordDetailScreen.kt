/*
 * Holds a composable lambda that shows the mail record detail screen for id 0 with a new view
 * model.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.record.detail

import androidx.compose.runtime.Composable

object ComposableSingletonsMailRecordDetailScreen {

    // @Composable lambda: MailRecordDetailScreen
    val mailRecordDetailScreenPreview: @Composable () -> Unit = {
        MailRecordDetailScreen(0, MailRecordDetailViewModel())
    }
}
