/*
 * Serves as one callback class whose integer kind picks a branch in invoke. Kinds 0 to 3 are
 * composable bodies that take a Composer and change flags from p1 and p2, kind 4 counts up, and
 * kind 5 onward, including the fallback, build network services and repositories, most of them
 * from a RootScope lookup. Branch 1 renders surfaceBackground from ScanResultDefinitions, which is
 * this class with kind 0, so the scanner layout nests branch 0 inside a themed wrapper. Each
 * branch casts its arguments unchecked, so a wrong argument type ends in ClassCastException.
 */
package app.bridge

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.d_2
import app.auth.AddressFetcher
import app.auth.ApiCallCoroutine
import app.auth.ApiCallHandler
import app.auth.ApiCaller
import app.location.ApiConfigs
import app.auth.ApiRequestSuspend
import app.ui.ApiRoot
import app.api.ApiService
import app.api.ApiService2
import theme.AppColors
import app.auth.AuthApiCaller
import app.auth.CallApiWithRetry
import app.ui.CameraPitchOffsetChangedListener
import app.auth.CategoryLoader
import theme.Color2
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.auth.CouponRepository
import app.auth.ExchangeRateFetcher
import app.ui.HttpClient2
import app.auth.InvoiceFetcher
import app.auth.LoginRepository
import app.api.NetworkServices
import app.ui.NewsService
import app.auth.ParkingBillRepository
import app.auth.PaymentCall
import app.ui.QualifierNames
import app.auth.RemoteDataSource
import app.ui.RootScope
import app.auth.StepRemoteRepository
import app.auth.TicketRemoteSource
import app.auth.UploadRepository
import app.auth.VehicleBillsRepository
import app.ui.WalletService
import k3.p0_2
import app.providers.t5_2

/**
 * kind is fixed at construction and alone decides the branch, so one instance behaves the same way
 * on every call.
 */
class PointShopModule(private val kind: Int, marker: Byte) : Function2<Any?, Any?, Any?> {

    // This form always selects the branch that renders the point shop content.
    constructor(index: Int) : this(2, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit


        // p1 and p2 mean different things per branch: Composer and flags for 0 to 3, an Int for 4,
        // a RootScope for 6 and every factory after 7, and nothing at all for 5 and 7.
        when (kind) {
            0 -> {
                val composer = p1 as ComposerImpl
                val intValue = p2 as Int
                // Compose skip test: low bits equal to 2 mean no parameter changed, and bit 0
                // forces execution. For example 2 gives (2 and 3) == 2 with bit 0 clear, so the
                // body may be skipped; 3 or 0 gives a value other than 2, so it runs.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The fill element and the background color feed the nested calls that form
                    // the first argument of t5_2.a.
                    val fillElement: FillElement = d_2.c

                    val backgroundColor = AppColors.background
                    // The same background color is passed again as the third argument,
                    // emptyPlaceholder from ScanResultDefinitions is passed as the lambda
                    // argument, and the two trailing integers go through as given.
                    t5_2.a(
                        n1.d_2.o(
                            n1.d_2.n(
                                a_2.b(
                                    fillElement,
                                    backgroundColor,
                                    p0_2.a
                                )
                            )
                        ),
                        null,
                        backgroundColor,
                        0L,
                        0.0F,
                        0.0F,
                        null,
                        ScanResultDefinitions.emptyPlaceholder,
                        composer,
                        12583296,
                        122
                    )
                } else {
                    // Skipping leaves the previously emitted group in place instead of rebuilding
                    // it.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p1 as ComposerImpl
                val intValue = p2 as Int
                // Same skip test as branch 0; when it runs, surfaceBackground, which is branch 0
                // of this class, is wrapped by Color2.themed with the flag value 6.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    Color2.themed(
                        ScanResultDefinitions.surfaceBackground,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // p2 is ignored, and render always receives flags derived from the constant 1.
                val composer = p1 as Composer

                CameraPitchOffsetChangedListener.render(
                    composer,
                    ComposeEffects.updateChangedFlags(1)
                )
            }

            3 -> {
                val composer = p1 as ComposerImpl
                val intValue = p2 as Int
                // An empty composable body: it calls skipToGroupEnd when skipping is allowed and
                // otherwise does nothing.
                if (!composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                // Returns the Int in p1 plus one and ignores p2, for example 4 becomes 5;
                // Int.MAX_VALUE wraps to Int.MIN_VALUE.
                val accumulator = p1 as Int
                return accumulator + 1
            }

            5 -> {
                // Calls NetworkServices.v1Service with the isAndroid value of the current
                // environment config; neither argument is read.
                return NetworkServices.v1Service(
                    ApiConfigs.environmentConfig().isAndroid
                )
            }

            6 -> {
                // Resolves the HttpClient2 registered under the qualifier that
                // QualifierNames.enumToLowerName derives from ApiRoot.Base, then wraps it in
                // ApiService.
                val rootScope = p1 as RootScope

                return ApiService(
                    rootScope.get(
                        HttpClient2::class,
                        QualifierNames.enumToLowerName(ApiRoot.Base),
                        null
                    ) as HttpClient2
                )
            }

            7 -> {
                // Same as branch 5 but passes the memberValue of the environment config.
                return NetworkServices.v1Service(ApiConfigs.environmentConfig().memberValue)
            }

            8 -> {
                // Mirrors branch 6 with the ApiRoot.Member qualifier, so ApiService2 is built on
                // the client resolved for that qualifier rather than the Base one.
                val rootScope = p1 as RootScope

                return ApiService2(
                    rootScope.get(
                        HttpClient2::class,
                        QualifierNames.enumToLowerName(ApiRoot.Member),
                        null
                    ) as HttpClient2
                )
            }

            9 -> {
                // From here on each branch resolves one API service from the scope with no
                // qualifier and no parameters and passes it to a single constructor; this one
                // needs ApiService2.
                val rootScope = p1 as RootScope

                return ApiCallHandler(
                    rootScope.get(
                        ApiService2::class,
                        null,
                        null
                    ) as ApiService2
                )
            }

            10 -> {
                // Uses ApiService, like most factories below; only branches 9, 11, 12, 17, 22, 23
                // and 25 take ApiService2.
                val rootScope = p1 as RootScope

                return WalletService(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            11 -> {
                val rootScope = p1 as RootScope

                return NewsService(
                    rootScope.get(
                        ApiService2::class,
                        null,
                        null
                    ) as ApiService2
                )
            }

            12 -> {
                val rootScope = p1 as RootScope

                return UploadRepository(
                    rootScope.get(
                        ApiService2::class,
                        null,
                        null
                    ) as ApiService2
                )
            }

            13 -> {
                val rootScope = p1 as RootScope

                return AuthApiCaller(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            14 -> {
                val rootScope = p1 as RootScope

                return CallApiWithRetry(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            15 -> {
                val rootScope = p1 as RootScope

                return ApiRequestSuspend(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            16 -> {
                val rootScope = p1 as RootScope

                return StepRemoteRepository(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            17 -> {
                val rootScope = p1 as RootScope

                return ApiCallCoroutine(
                    rootScope.get(
                        ApiService2::class,
                        null,
                        null
                    ) as ApiService2
                )
            }

            18 -> {
                val rootScope = p1 as RootScope

                return RemoteDataSource(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            19 -> {
                val rootScope = p1 as RootScope

                return AddressFetcher(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            20 -> {
                val rootScope = p1 as RootScope

                return ExchangeRateFetcher(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            21 -> {
                val rootScope = p1 as RootScope

                return InvoiceFetcher(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            22 -> {
                val rootScope = p1 as RootScope

                return LoginRepository(
                    rootScope.get(
                        ApiService2::class,
                        null,
                        null
                    ) as ApiService2
                )
            }

            23 -> {
                val rootScope = p1 as RootScope

                return ApiCaller(
                    rootScope.get(
                        ApiService2::class,
                        null,
                        null
                    ) as ApiService2
                )
            }

            24 -> {
                val rootScope = p1 as RootScope

                return ParkingBillRepository(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            25 -> {
                val rootScope = p1 as RootScope

                return VehicleBillsRepository(
                    rootScope.get(
                        ApiService2::class,
                        null,
                        null
                    ) as ApiService2
                )
            }

            26 -> {
                val rootScope = p1 as RootScope

                return CategoryLoader(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            27 -> {
                val rootScope = p1 as RootScope

                return PaymentCall(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            28 -> {
                val rootScope = p1 as RootScope

                return CouponRepository(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }

            else -> {
                // Every kind outside 0 to 28, negative values included, lands here and yields a
                // TicketRemoteSource, so an unknown kind does not fail.
                val rootScope = p1 as RootScope

                return TicketRemoteSource(
                    rootScope.get(
                        ApiService::class,
                        null,
                        null
                    ) as ApiService
                )
            }
        }
        // Only branches 0 to 3 reach this line, because every other branch returns its own value.
        return unit
    }
}
