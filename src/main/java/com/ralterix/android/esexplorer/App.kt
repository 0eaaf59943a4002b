/*
 * Application entry point that starts Koin with the app context, three property files and the app
 * modules, then runs the ad SDK setup. It also hands Coil the ImageLoader provided by Koin.
 */
package com.ralterix.android.esexplorer

import android.app.Application

import coil.ImageLoader
import coil.ImageLoaderFactory

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application(), ImageLoaderFactory, KoinComponent {

    private val appInitial: AdInitial by inject()
    private val imageLoader: ImageLoader by inject()

    override fun newImageLoader(): ImageLoader {
        return imageLoader
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@App)
            androidFileProperties("ad.properties")
            androidFileProperties("project.properties")
            androidFileProperties("host.properties")
            modules(appModule,fileModule)
        }
        // This call must come after startKoin, because appInitial is injected lazily and AdInitial
        // reads Koin properties when it is created.
        appInitial.init(this)
    }
}
