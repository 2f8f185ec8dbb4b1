package app.di3

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.app.AppCompatActivity
import app.dialog.actions.DialogHolder
import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogPresenter
import captcha.CaptchaTokenProvider
import captcha.ReCaptcha
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import datastore.AppDataStore
import datastore.DataStore
import datastore.PreferenceStore
import inappupdate.CredentialsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import remoteconfig.RemoteConfigManager

/**
 * The start-up definitions: the stored state, the dialog manager and the in-app update helper
 * of each activity, the remote config and the reCAPTCHA client.
 */
val startupModule: Module = module {
    single { PreferenceStore(androidContext()) }
    single<DataStore> { AppDataStore(get(), get()) }
    // BaseActivity asks for the dialog manager with parametersOf(activity, activity), BaseFragment
    // with parametersOf(activity, viewLifecycleOwner); both ask for the update helper with
    // parametersOf(activity).
    factory<DialogHolder2> { params ->
        val context = params.get<Context>(0)
        DialogPresenter(DialogHolder(context, params.get<LifecycleOwner>(1)), context)
    }
    factory { params -> CredentialsRepository(params.get<AppCompatActivity>(0)) }
    single { RemoteConfigManager(FirebaseRemoteConfig.getInstance()) }
    single<ReCaptcha> { CaptchaTokenProvider(androidContext() as Application) }
}

/** The network and JSON API definitions (ModuleSetup kinds 1 and 3) with the start-up ones. */
val retrofitModule: Module = module {
    includes(startupModule)
    ModuleSetup(1).invoke(this)
    ModuleSetup(3).invoke(this)
}

/** The repository holders (ModuleSetup kind 2). */
val repositoryModule: Module = module {
    ModuleSetup(2).invoke(this)
}

/** The use cases, as appModule registers them. */
val useCaseModule: Module = appModule

/** The view models, as dependencyModule registers them, then the screens' own definitions. */
val viewModelModule: Module = module {
    includes(dependencyModule, partDefinitions)
}
