/*
 * Hosts the pdf to image record list: onCreate sets the content view, then hands its top bar, list
 * and empty view to initRecords with the shared record title.
 */
package com.ralterix.android.esexplorer.ui.record.pdf2img

import android.os.Bundle
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityRecordPdfToImageBinding
import com.ralterix.android.esexplorer.ui.record.BaseRecordActivity

/** The pdf to image records (convert type 0). */
open class PdfToImageRecordActivity : BaseRecordActivity() {

    private val binding: ActivityRecordPdfToImageBinding by lazy {
        ActivityRecordPdfToImageBinding.inflate(layoutInflater)
    }

    /**
     * Subclasses override this value to reuse the screen for another type.
     */
    override val convertType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initRecords(binding.topBarLayout, getString(R.string.text_convert_record), binding.recyclerView, binding.emptyView)
    }
}
