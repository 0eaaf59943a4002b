/*
 * Koin module for the account, privacy and VIP parts of the app. A Retrofit user API, built once
 * from the "host" property with Gson conversion, feeds a shared login repository. The dialogs and
 * the delegate are made new on each request.
 */
package com.ralterix.android.esexplorer

import com.ralterix.android.ad.network.GsonFactory
import com.ralterix.android.esexplorer.dialog.PrivacyDialogFlavorDelegate
import com.ralterix.android.esexplorer.dialog.PrivacyDialogFlavorDelegateImpl
import com.ralterix.android.esexplorer.dialog.VipDialog
import com.ralterix.android.esexplorer.ui.main.UserProfileViewModel
import com.ralterix.android.repository.network.api.UserApiService
import com.ralterix.android.repository.repo.login.LoginRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The profile's definitions (account, privacy and VIP dialogs); appModule includes them. */
val profileModule = module {
    // The "host" property must be registered with Koin before the first resolution, or getProperty
    // fails. Retrofit also rejects a base URL that does not end in "/".
    single<UserApiService> {
        Retrofit.Builder().baseUrl(getProperty<String>("host"))
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.gson))
            .build().create(UserApiService::class.java)
    }
    // get() resolves the second argument by its type from the graph; the UserApiService single
    // above is built lazily on first use.
    single { LoginRepository(androidContext(), get()) }
    // factory gives each caller its own delegate and dialog, so no state carries over between
    // shows.
    factory<PrivacyDialogFlavorDelegate> { PrivacyDialogFlavorDelegateImpl() }
    factory { VipDialog() }
    viewModel { UserProfileViewModel() }
}
