/*
 * Koin module for the file tools. Its two repositories are shared singletons, and each screen's
 * view model is built when it is requested. View models that need the app get the Application from
 * Koin's Android context, and the analysis view model takes one more dependency from the graph.
 */
package com.ralterix.android.esexplorer

import com.ralterix.android.esexplorer.ui.analysis.file.AnalysisStorageViewModel
import com.ralterix.android.esexplorer.ui.explorer.categorys.app.AppManagerViewModel
import com.ralterix.android.esexplorer.ui.record.ConvertRecordViewModel
import com.ralterix.android.esexplorer.ui.tools.accelerate.DeviceAccelerateViewModel
import com.ralterix.android.esexplorer.ui.tools.clean.TrashCleanViewModel
import com.ralterix.android.esexplorer.ui.tools.convert.FileConvertViewModel
import com.ralterix.android.filemanager.repository.FileRepository
import com.ralterix.android.repository.repo.convert.ConvertRecordRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fileModule = module {
    // A single instance, so every consumer that resolves this repository shares it.
    single { ConvertRecordRepository(androidContext()) }
    // The convertType argument is supplied by the caller at resolution, for example with
    // parametersOf(1); resolving without a parameter fails.
    viewModel { (convertType: Int) -> ConvertRecordViewModel(convertType) }
    viewModel { FileConvertViewModel(androidApplication()) }
    single { FileRepository(androidContext()) }
    // get() resolves the second constructor argument from the graph by its type.
    viewModel { AnalysisStorageViewModel(androidApplication(), get()) }
    viewModel { DeviceAccelerateViewModel(androidApplication()) }
    viewModel { TrashCleanViewModel() }
    // A new view model is created per owner, and androidApplication() supplies the Application it
    // needs.
    viewModel { AppManagerViewModel(androidApplication()) }
}
