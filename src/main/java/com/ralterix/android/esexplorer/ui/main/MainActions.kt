package com.ralterix.android.esexplorer.ui.main

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralterix.android.esexplorer.extensions.requestExternalStorageManager
import com.ralterix.android.esexplorer.ui.explorer.StorageExplorerActivity
import com.ralterix.android.esexplorer.ui.tools.img2pdf.ImagePagerActivity
import com.ralterix.android.esexplorer.ui.tools.pdf2img.PdfPagerActivity

/** Opens the PDF chooser of the PDF-to-images conversion. */
fun Fragment.pdf2ImageAction(): () -> Unit = {
    startActivity(Intent(requireContext(), PdfPagerActivity::class.java))
}

/** Opens the image chooser of the images-to-PDF conversion. */
fun Fragment.image2PdfAction(): () -> Unit = {
    startActivity(Intent(requireContext(), ImagePagerActivity::class.java))
}

/** Opens the storage explorer once file access is granted, else the setting that grants it. */
fun Fragment.launchFileExplorer() {
    requestExternalStorageManager(this) {
        startActivity(StorageExplorerActivity.createIntent(requireContext(), 0, null, true))
    }
}
