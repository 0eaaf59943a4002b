/*
 * Exercises three dialogs on a bare Robolectric activity. Each test shows a dialog, reads and
 * clicks its views, then checks how often its callbacks ran and whether the dialog is still
 * showing. The view and click helpers always act on ShadowDialog's latest dialog. A dialog must
 * therefore be shown before its buttons are touched, and showing a second dialog moves every later
 * lookup to that one.
 */
package com.ralterix.android.esexplorer.dialog

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.TextView
import com.ralterix.android.esexplorer.R
import com.ralterix.android.kit.utils.BitmapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Native graphics mode makes BitmapFactory decode real pixels and lets the saved bitmap be
 * compressed for real. The JPEG header check in the QR code test relies on that.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileDialogsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Looks the view up in the most recent dialog; the non-null assertion makes a missing id fail
     * at once instead of later.
     */
    private fun view(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!
    private fun click(id: Int) = view(id).performClick()

    @Test
    fun messageConfirmShowsTextsAndSureCallsOnSureInItsColour() {
        var sure = 0
        // Counts the onSure calls. The title, content and colour setters are chained, so each one
        // gives back the dialog that is then shown and checked.
        val dialog = MessageConfirmDialog(activity) { sure++ }.setTitle("账号注销").setContent("是否确认注销账号？")
            .primaryButtonColor(R.color.primaryRed)
        dialog.show()
        assertEquals("账号注销", view(R.id.title).text.toString())
        assertEquals("是否确认注销账号？", view(R.id.content).text.toString())
        assertEquals(activity.getColor(R.color.primaryRed), view(R.id.btn_sure).currentTextColor)
        click(R.id.btn_sure)
        assertEquals(1, sure)
        assertFalse(dialog.isShowing)

        // A second dialog checks the cancel path: onSure must not run, so the count stays at 1,
        // and the dialog closes.
        MessageConfirmDialog(activity) { sure++ }.apply { show() }
        click(R.id.btn_cancel)
        assertEquals(1, sure)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun customerQrCodeSaveCallsOnSaveWhichWritesThePicture() {
        val file = File(activity.cacheDir, "pictures/qrcode.jpg")
        CustomerQRCodeDialog(activity) {
            BitmapUtils.save(BitmapFactory.decodeResource(activity.resources, R.drawable.image_customer_qrcode), file)
        }.show()
        click(R.id.btn_confirm)
        // Reads the first two bytes of the file. 0xFF 0xD8 is the JPEG start-of-image marker, so
        // the callback wrote a JPEG to the given path.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), file.readBytes().take(2))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun vipDialogAcceptAndSupportCallBackAndCloseDenies() {
        val calls = mutableListOf<Boolean>()
        var denied = false
        val vipDialog = VipDialog()
        vipDialog.showVipDialog(activity, { accept, _ -> calls += accept }, { denied = true })
        click(R.id.btn_agree)
        click(R.id.btn_action)
        assertEquals(listOf(true, false), calls)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        click(R.id.btn_close)
        assertTrue(denied)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        vipDialog.showVipDialog(activity, { _, dismiss -> dismiss() }, {})
        click(R.id.btn_agree)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
