package tw.gov.dordador.imc.newtaipay

import com.pellalix.kmpnotifier.notification.NotifierManager
import com.pellalix.kmpnotifier.notification.configuration.NotificationPlatformConfiguration
import common.AppHandlers
import di.AppModules
import di.DataModule
import di.ScreenModule
import handlers.DefaultHandler
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import tw.gov.evneZo.android.base.NTPCApplication
import tw.gov.evneZo.android.R

class MainApplication : NTPCApplication() {
    companion object {
        lateinit var instance: MainApplication

        fun getApplicationInstance(): MainApplication = instance
    }

    lateinit var appManager: ActivityManager

    override fun onCreate() {
        super.onCreate()
        // Set first so anything run during the setup below can reach it; reading it before
        // onCreate runs throws.
        instance = this

        // 註冊生命週期管理器 (ActivityManager registers itself with this application)
        appManager = ActivityManager(this)

        AppHandlers.handler = DefaultHandler(20)

        // Initialize Koin Dependency Injection
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@MainApplication)
            modules(AppModules.mainModule, AppModules.sharedModule, DataModule.module, ScreenModule.module)
        }

        // Initialize the push notification system
        NotifierManager.initialize(
            configuration = NotificationPlatformConfiguration.Android(
                notificationIconResId = R.drawable.logo,
                showPushNotification = true,
            )
        )

    }
}
