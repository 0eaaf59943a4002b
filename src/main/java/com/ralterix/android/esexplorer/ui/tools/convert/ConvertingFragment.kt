/*
 * Inflates a static layout chosen once, when its view is made. It keeps no state and does not
 * observe the conversion.
 */
package com.ralterix.android.esexplorer.ui.tools.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralterix.android.esexplorer.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Shown while a conversion runs: fragment_file_converting for PDFs, fragment_file_ziping for zip and unzip. */
class ConvertingFragment : Fragment() {

    /**
     * The activity's instance, whose convertType FileConvertActivity.onCreate sets from the
     * intent.
     */
    private val viewModel: FileConvertViewModel by activityViewModel()

    /**
     * A change to convertType after inflation is not reflected.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(
        if (viewModel.convertType < 2) R.layout.fragment_file_converting else R.layout.fragment_file_ziping,
        container, false
    )
}
