/*
 * Runs one of two coroutine bodies for BraneViaViewModel, chosen by mode, as a state machine that
 * label drives and that can resume. Mode 0 asks viewModel.accessChecker about RequiredAccess and
 * publishes the Boolean result to accessGranted. Mode 1 calls braneViaService().getBraneVia; on
 * success it updates hasCarbon and the carbon-quest preference, and on error it forwards the
 * result to sendMessage. Each body starts at label 0 and stores label 1 before its single
 * suspending call. On resume, the value passed to invokeSuspend is treated as that call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.branevia
import kotlin.throwOnFailure

import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.location.AppPrefs
import requirements.RequiredAccess
import tw.gov.dordador.imc.newtaipay.model.BraneViaResponse

// mode 0：檢查存取條件；mode 1：取得碳足跡資料
class BraneViaFetchJob(
  @JvmField val viewModel: BraneViaViewModel,
  completion: kotlin.coroutines.Continuation<Any?>?,
  @JvmField val mode: Int,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
  /**
   * 0 means not started, 1 means waiting for the suspending call's result, and any other value
   * makes invokeSuspend throw.
   */
  @JvmField var label: Int = 0

  override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<*> {
    @Suppress("UNCHECKED_CAST")
    val next = completion as kotlin.coroutines.Continuation<Any?>
    // value is ignored, and any mode other than 0 becomes 1, so a job built with mode 5 runs the
    // fetch body.
    return when (mode) {
      0 -> BraneViaFetchJob(viewModel, next, 0)
      else -> BraneViaFetchJob(viewModel, next, 1)
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val completion = p2 as kotlin.coroutines.Continuation<*>
    return when (mode) {
      // A fresh copy is started rather than this instance, so its label is 0 and the first
      // invokeSuspend takes the start path.
      0 -> (create(p1, completion) as BraneViaFetchJob).invokeSuspend(Unit)
      else -> (create(p1, completion) as BraneViaFetchJob).invokeSuspend(Unit)
    }
  }

  public override fun invokeSuspend(result: Any?): Any? {
    val mode = this.mode
    val unit = Unit
    when (mode) {
      0 -> {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val step = label
        val granted: Any?
        if (step != 0) {
          if (step != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          (result).throwOnFailure()
          granted = (result as gh.o_2).c
        } else {
          (result).throwOnFailure()
          val checker = viewModel.accessChecker
          val requirements = nb.ig_2.h(RequiredAccess)
          // label is set before the call so that a later resume enters the step-1 branch instead
          // of re-running the check.
          label = 1
          granted = checker.check(requirements, kotlin.collections.emptyList<Any?>(), this)
          // Control returns to the caller here, and the check's result arrives later as the
          // argument to invokeSuspend.
          if (granted === suspended) return suspended
        }
        // accessGranted is written only when the result is not a gh.n_2; otherwise it keeps its
        // earlier value.
        if (granted !is gh.n_2) {
          viewModel.accessGranted.value = granted as Boolean
        }
        return unit
      }
      else -> {
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val step = label
        var outcome = result
        if (step != 0) {
          if (step != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          (outcome).throwOnFailure()
        } else {
          (outcome).throwOnFailure()
          (viewModel.loadingTracker.loadingFlow() as ki.m1_2).j(null, java.lang.Boolean.TRUE)
          val service = NetworkServices.braneViaService()
          label = 1
          outcome = service.getBraneVia(this)
          if (outcome === suspended) return suspended
        }
        when (val apiResult = outcome as ApiResult) {
          is ApiSuccess -> {
            val response = apiResult.body as BraneViaResponse
            // Only a strictly positive value counts: 0.0 gives false and 1.5 gives true.
            val hasCarbon = response.data.carbon > 0.0
            viewModel.hasCarbon.value = hasCarbon
            // The preference is only ever set to true here, so a later false result leaves an
            // earlier true in AppPrefs.
            if (viewModel.hasCarbon.value) {
              AppPrefs.setTakenCarbonQuest(true)
            }
          }
          is ErrorResult -> {
            val code = apiResult.code
            // 錯誤碼 4029 不顯示訊息
            if (code == null || code != 4029) {
              viewModel.sendMessage(apiResult)
            }
          }
        }
        (viewModel.loadingTracker.loadingFlow() as ki.m1_2).j(null, java.lang.Boolean.FALSE)
        return unit
      }
    }
  }
}
