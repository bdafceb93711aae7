package tw.gov.dordador.imc.newtaipay.utils.photo

import androidx.core.content.FileProvider
import tw.gov.evneZo.android.R

/**
 * Shareable file paths come from R.xml.path_provider, given to the superclass constructor.
 */
class ComposeFileProvider : FileProvider(R.xml.path_provider)
