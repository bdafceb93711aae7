/*
 * Gives the main screen a view model with nothing beyond BaseViewModel's members.
 */
package tw.gov.dordador.imc.newtaipay.ui.main

import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class MainViewModel() : BaseViewModel()
