package com.ralterix.android.esexplorer.ui.record.img2pdf

import com.ralterix.android.esexplorer.ui.record.pdf2img.PdfToImageRecordActivity

/** The image to pdf records (convert type 1), on the pdf to image record screen. */
class ImageToPdfRecordActivity : PdfToImageRecordActivity() {

    override val convertType: Int = 1
}
