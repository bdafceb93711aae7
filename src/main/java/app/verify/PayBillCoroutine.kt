/*
 * Runs one of three resumable bodies, chosen by `kind`: paying a parking bill, repeating an
 * animation step in a loop, or validating and submitting a profile with an optional image upload.
 * Before each suspending call, a body records its next resume point in a label field and saves the
 * locals it still needs into `owner`, `spilled`, `flagOrLabel` and `amountOrDelay`. The label
 * field is `labelOrDelay` for kinds 0 and 2 and `flagOrLabel` for kind 1. When `invokeSuspend` is
 * re-entered with the call's result, the body reads the label, restores those fields and continues
 * from that point. `invoke` creates a fresh instance through `create` and starts it with Unit.
 * Kinds 0 and 2 turn a loading indicator on before network work and switch it off on their shared
 * exit path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.verify

import app.animation.FrameCallbacks
import di.StringParsing
import di.StringUtils
import app.call.TextResource
import kotlin.Unit as UnitValue
import kotlinx.coroutines.CoroutineScope
import app.tasks.JobHandle
import kotlin.coroutines.Continuation
import flow.FlowStateImpl
import lh.CoroutineMarker
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.resources.AlertStrings
import app.ui5.ResultUtils
import app.ui5.StringResolver
import app.api.ApiClients
import api.call.ApiError
import api.call.ApiResult
import api.call.ApiSuccess
import upload.UploadFailure
import upload.UploadRepository
import upload.UploadResult
import upload.UploadSuccess
import q2.FrameClockLookup
import app.location.Validators
import app.media.SelectedImage
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PayBillRequest
import tw.gov.dordador.imc.newtaipay.model.SendOrderResponse
import tw.gov.dordador.imc.newtaipay.model.UploadFeature
import tw.gov.dordador.imc.newtaipay.model.VehicleType
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData
import app.flow4.AnimationMode
import app.flow4.AnimationModeMappings
import app.flow4.AnimationRunner
import app.flow4.AnimationStep
import vh.Lambda2
import app.profile2.ProfileViewModel

class PayBillCoroutine : SuspendLambda, Lambda2<Any?, Any?, Any?> {
    /**
     * In kind 1 this is the resume label. In kinds 0 and 2 it saves the flag or validation result
     * across a suspension.
     */
    var flagOrLabel: Int = 0
    // Selects which of the merged lambda bodies this instance runs.
    val kind: Int
    /**
     * Holds the view model in kind 0 and the job handle in kind 1. In kind 2 it holds the
     * coroutine scope, saved before uploads and submits.
     */
    var owner: Any? = null
    val input: Any?
    var spilled: Any? = null
    /**
     * Holds the saved discount in kind 0, the main interval in kind 1, and the saved upload flag
     * in kind 2.
     */
    var amountOrDelay: Int = 0
    /**
     * This is the resume label in kinds 0 and 2. In kind 1 it is the alternate interval, used
     * while the job is not running.
     */
    var labelOrDelay: Int = 0

    constructor(viewModel: ParkingPayViewModel, data: CommonVerifyData, completion: Continuation<*>) : super(2, completion) {
        kind = 0
        owner = viewModel
        input = data
    }

    constructor(
        mode: AnimationMode,
        job: JobHandle,
        interval: Int,
        alternateInterval: Int,
        runner: AnimationRunner,
        completion: Continuation<*>
    ) : super(2, completion) {
        kind = 1
        spilled = mode
        owner = job
        amountOrDelay = interval
        labelOrDelay = alternateInterval
        input = runner
    }

    constructor(profile: ProfileViewModel, completion: Continuation<*>) : super(2, completion) {
        kind = 2
        input = profile
    }

    /**
     * Kind 2 is the only body that keeps the invoke value, storing it in `owner` as its scope.
     * Kind 1 copies both intervals as they stand.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> return PayBillCoroutine(owner as ParkingPayViewModel, input as CommonVerifyData, completion)
            1 -> return PayBillCoroutine(
                spilled as AnimationMode,
                owner as JobHandle,
                amountOrDelay,
                labelOrDelay,
                input as AnimationRunner,
                completion
            )
            else -> {
                val lambda = PayBillCoroutine(input as ProfileViewModel, completion)
                lambda.owner = value
                return lambda
            }
        }
    }

    /**
     * Unlike a Unit-returning invoke, this passes on the result of `invokeSuspend`, so a caller
     * may receive the suspended marker.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as PayBillCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        var flag = 0
        when (kind) {
            0 -> {
                var viewModel = owner as ParkingPayViewModel
                val repository = viewModel.authRepository
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                // Label 0 is the first run, 1 resumes after `payBill`, and 2 resumes after
                // `orderEvents.send`. Any other value throws.
                val label = labelOrDelay
                payment@ do {
                    var discount: Int
                    val response: Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            ResultUtils.throwOnFailure(result)
                            // Once the order event has been delivered, only switching the loading
                            // indicator off remains.
                            break@payment
                        }
                        // Restores the discount, the flag and the view model saved before
                        // `payBill`, then treats the resumed value as the API response.
                        discount = amountOrDelay
                        flag = flagOrLabel
                        viewModel = spilled as ParkingPayViewModel
                        ResultUtils.throwOnFailure(result)
                        response = result
                    } else {
                        ResultUtils.throwOnFailure(result)
                        (repository.loadingFlow() as FlowStateImpl).updateState(null, true)
                        val payment = viewModel.paymentData.value as PaymentData?
                        if (payment == null) {
                            break@payment
                        }
                        val data = input as CommonVerifyData
                        // A discount text that is missing or not a number counts as 0. For
                        // example, itemPrice 100 with discount "20" sends payAmount 80, while
                        // "abc" sends payAmount 100.
                        discount = StringParsing.toIntOrNull(viewModel.discountText.value as String?) ?: 0
                        val lazyService = ApiClients.lazyService
                        val service = ApiClients.parkingService()
                        val noticeNo = viewModel.item.noticeNo
                        val payAmount = payment.itemPrice - discount
                        val itemPrice = payment.itemPrice
                        val carNo = viewModel.carNo
                        val carType = viewModel.carType
                        // The car type is sent as its serial element name, looked up by enum
                        // ordinal in the serializer descriptor.
                        val carTypeName = VehicleType.serializer().descriptor.getElementName(carType.ordinal)
                        val orderNo = viewModel.item.orderNo
                        val parkDate = viewModel.item.parkDate
                        val uuid = data.uuid
                        val verifyPass = data.verifyPass
                        val request = PayBillRequest(
                            "2",
                            noticeNo,
                            discount,
                            payAmount,
                            itemPrice,
                            carNo = carNo,
                            carType = carTypeName,
                            orderNo = orderNo,
                            parkDate = parkDate,
                            uuid = uuid,
                            verifyPass = verifyPass
                        )
                        // Saves the view model and discount and sets label 1 before calling, so a
                        // resumed run restores them in the label 1 branch.
                        spilled = viewModel
                        flagOrLabel = 0
                        amountOrDelay = discount
                        labelOrDelay = 1
                        response = service.payBill(request, this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    val apiResult = response as ApiResult
                    // An ApiError is shown on the view model. Any result that is neither success
                    // nor ApiError throws NoWhenBranchMatchedException.
                    if (apiResult !is ApiSuccess) {
                        if (apiResult !is ApiError) {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.showError(apiResult)
                    } else {
                        val orderEvents = viewModel.orderEvents
                        val orderData = (apiResult.data as SendOrderResponse).data
                        // Label 2 only needs the repository captured from `owner`, so `spilled` is
                        // cleared before sending the order data to `orderEvents`.
                        spilled = null
                        flagOrLabel = flag
                        amountOrDelay = discount
                        labelOrDelay = 2
                        if (orderEvents.send(orderData, this) === suspended) {
                            return suspended
                        }
                    }
                } while (false)
                (repository.loadingFlow() as FlowStateImpl).updateState(null, false)
                return unit
            }
            1 -> {
                val interval = amountOrDelay
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val label = flagOrLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                    // A resumed `false` from the step ends the loop. A `true` value continues with
                    // the next turn.
                    if (!(result as Boolean)) {
                        return unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                var outcome: Any?
                do {
                    val mode = spilled as AnimationMode
                    val delay: Int
                    // For modes mapped to case 1, the delay is the main interval while the job
                    // runs and the alternate interval otherwise. With interval 16, alternate 100
                    // and the job stopped, the delay is 100. All other modes use the main
                    // interval.
                    when (AnimationModeMappings.`$EnumSwitchMapping$0`[mode.ordinal]) {
                        1 -> delay = if ((owner as JobHandle).isRunning()) interval else labelOrDelay
                        else -> delay = interval
                    }
                    val runner = input as AnimationRunner
                    // The label is set before either suspending call, so the Boolean outcome is
                    // checked on re-entry.
                    flagOrLabel = 1
                    // A delay of Int.MAX_VALUE runs the step through `withInfiniteFrames`. Any
                    // other delay runs it on the frame clock found in this coroutine's context.
                    if (delay == Int.MAX_VALUE) {
                        outcome = FrameCallbacks.withInfiniteFrames(AnimationStep(runner, delay, 0), this)
                    } else {
                        val step = AnimationStep(runner, delay, 1)
                        outcome = FrameClockLookup.frameClockOf(context).runFrame(step, this)
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } while (outcome as Boolean)
                return unit
            }
            else -> {
                var profile = input as ProfileViewModel
                val scope = owner as CoroutineScope?
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                // Label 0 is the first run, 1 resumes after resolving error text, and 2 resumes
                // after the image upload. Labels 3 and 4 resume after submitting with and without
                // an uploaded image.
                val label = labelOrDelay
                submit@ do {
                    var uploadFlag = 0
                    var target = profile
                    var invalid = 0
                    var uploadResult: Any? = null
                    upload@ do {
                        val message: Any?
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label != 3 && label != 4) {
                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    ResultUtils.throwOnFailure(result)
                                    // Both submit paths end here and fall through to switching
                                    // loading off.
                                    break@submit
                                }
                                // Restores the upload flag, validation state and target profile,
                                // then leaves the inner block to inspect the upload result.
                                uploadFlag = amountOrDelay
                                invalid = flagOrLabel
                                target = spilled as ProfileViewModel
                                ResultUtils.throwOnFailure(result)
                                uploadResult = result
                                break@upload
                            }
                            // The resolved error text becomes the message shown just below, after
                            // which the body returns.
                            profile = spilled as ProfileViewModel
                            ResultUtils.throwOnFailure(result)
                            message = result
                        } else {
                            ResultUtils.throwOnFailure(result)
                            val email = profile.emailInput
                            val phone = profile.phoneInput
                            // The email must pass validation. The phone only fails when it is
                            // non-blank and invalid. For example, a valid email with an empty
                            // phone leaves invalid at 0, while a filled invalid phone sets
                            // `phoneError` and invalid to 1.
                            if (!Validators.isValid(email.value as String?)) {
                                profile.emailError.value = true
                                invalid = 1
                            } else {
                                invalid = 0
                            }
                            // The phone number is optional and only checked when filled in.
                            if (!StringUtils.isBlank(phone.value as CharSequence?) && !Validators.isValid(phone.value as String?)) {
                                profile.phoneError.value = true
                                invalid = 1
                            }
                            if (invalid == 0) {
                                (profile.loader.loadingState() as FlowStateImpl).updateState(null, true)
                                val image = profile.selectedImage.value as SelectedImage?
                                if (image != null) {
                                    // Saves the scope and profile and sets label 2 before
                                    // uploading the selected image with the users feature.
                                    owner = scope
                                    spilled = profile
                                    flagOrLabel = invalid
                                    amountOrDelay = 0
                                    labelOrDelay = 2
                                    uploadResult = UploadRepository.INSTANCE.upload(image, UploadFeature.users, this)
                                    if (uploadResult === suspended) {
                                        return suspended
                                    }
                                    uploadFlag = 0
                                    target = profile
                                    break@upload
                                }
                                // Without an image, the profile is submitted with a null uuid
                                // under label 4.
                                owner = null
                                spilled = null
                                flagOrLabel = invalid
                                amountOrDelay = 0
                                labelOrDelay = 4
                                if (profile.submit(null, this) === suspended) {
                                    return suspended
                                }
                                break@submit
                            }
                            // For invalid input, the error text is resolved under label 1 and
                            // shown as an ApiError with code 0. The body then returns without
                            // touching loading, which was never switched on.
                            val errorText = AlertStrings.formatError.value as TextResource
                            owner = null
                            spilled = profile
                            flagOrLabel = invalid
                            labelOrDelay = 1
                            message = StringResolver.resolve(errorText, this)
                            if (message === suspended) {
                                return suspended
                            }
                        }
                        profile.showError(ApiError(message as String, 0))
                        return unit
                    } while (false)
                    val outcome = uploadResult as UploadResult
                    if (outcome !is UploadSuccess) {
                        if (outcome !is UploadFailure) {
                            throw NoWhenBranchMatchedException()
                        }
                        // An upload failure is shown on the profile and the profile is not
                        // submitted. Any other non-success type throws.
                        target.showError(outcome.error)
                    } else {
                        // A successful upload submits the profile with the returned uuid, resuming
                        // under label 3.
                        val uuid = outcome.data.uuid
                        owner = scope
                        spilled = null
                        flagOrLabel = invalid
                        amountOrDelay = uploadFlag
                        labelOrDelay = 3
                        if (target.submit(uuid, this) === suspended) {
                            return suspended
                        }
                    }
                } while (false)
                (profile.loader.loadingState() as FlowStateImpl).updateState(null, false)
                return unit
            }
        }
    }
}
