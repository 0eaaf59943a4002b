/*
 * Koin module for the app's shared objects: the startup object, an image loader, and the ad
 * library's app-info, ad-params and channel providers. It also gives a new splash view and a new
 * reward float view on each request, and the tab-switch ad view model. The profile definitions
 * come in through includes.
 */
package com.ralterix.android.esexplorer

import coil.ImageLoader
import com.ralterix.android.ad.core.config.AdParamsProvider
import com.ralterix.android.ad.core.config.AppInfoProvider
import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.ad.core.config.RewardCustomFloatView
import com.ralterix.android.ad.core.splash.SplashAdView
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.esexplorer.ad.AdParamsProviderImpl
import com.ralterix.android.esexplorer.ad.AppInfoProviderImpl
import com.ralterix.android.esexplorer.ad.RewardCustomFloatViewImpl
import com.ralterix.android.esexplorer.ad.SplashAdViewImpl
import com.ralterix.android.esexplorer.ui.main.TabSwitchInsertAdViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The app's start, its ad library providers and its screens' definitions. */
val appModule = module {
    // Because of this include, loading appModule alone also registers every profileModule
    // definition.
    includes(profileModule)
    single { AdInitial() }
    single { ImageLoader(androidContext()) }
    // Each binding is registered under its interface, so code that asks for AppInfoProvider,
    // AdParamsProvider or ChannelInfoProvider gets one shared implementation.
    single<AppInfoProvider> { AppInfoProviderImpl(androidContext()) }
    single<AdParamsProvider> { AdParamsProviderImpl() }
    single<ChannelInfoProvider> { VasdollyChannelProvider(androidContext()) }
    // factory builds a new view on every resolution, unlike the single entries above, whose one
    // instance is reused.
    factory<SplashAdView> { SplashAdViewImpl() }
    factory<RewardCustomFloatView> { RewardCustomFloatViewImpl() }
    viewModel { TabSwitchInsertAdViewModel() }
}
