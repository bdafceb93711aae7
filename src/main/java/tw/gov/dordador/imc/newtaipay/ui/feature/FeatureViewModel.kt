/*
 * Loads the user's profile as soon as the view model is created, only when Utils.isLogin() is
 * true, and passes errors to handleErrorData.
 */
package tw.gov.dordador.imc.newtaipay.ui.feature

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.utils.Utils

class FeatureViewModel : BaseFeatureViewModel() {
    init {
        fetchData()
    }

    /**
     * Public, so callers can rerun the same login-checked load later.
     */
    fun fetchData() {
        viewModelScope.launch {
            if (Utils.isLogin()) {
                getProfile {
                    handleErrorData(it)
                }
            }
        }
    }
}
