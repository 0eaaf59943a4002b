/*
 * Tests VasdollyChannelProvider, which reads the channel from the zip comment of the package file
 * at applicationInfo.sourceDir; each test writes a small zip into a temporary folder and points
 * sourceDir at it. A missing comment or missing file is expected to give "001", and realChannel is
 * expected to follow the device maker for the listed vendors.
 */
package com.ralterix.android.channel.vasdolly

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class VasdollyChannelProviderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Installs a package file whose zip comment is [channel]. */
    private fun installPackage(channel: String?) {
        // The TemporaryFolder rule deletes this file after the test.
        val apk = folder.newFile()
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            zip.closeEntry()
            // The comment is written with the zip's central directory on close; null writes no
            // comment.
            zip.setComment(channel)
        }
        app.applicationInfo.sourceDir = apk.path
    }

    @Test
    fun channelComesFromThePackage() {
        installPackage("005")
        assertEquals("005", VasdollyChannelProvider(app).channel)
        assertEquals("005", VasdollyChannelProvider(app).realChannel)
    }

    @Test
    fun packageWithoutChannelGives001() {
        installPackage(null)
        assertEquals("001", VasdollyChannelProvider(app).channel)
        // A path with no file behind it is also expected to give the default.
        app.applicationInfo.sourceDir = folder.root.path + "/missing.apk"
        assertEquals("001", VasdollyChannelProvider(app).channel)
    }

    @Test
    fun vendorsGiveTheirOwnChannel() {
        installPackage("005")
        // Each vendor overrides the package's "005"; OPPO is expected to give "001" even so.
        for ((vendor, channel) in listOf("Xiaomi" to "003", "OPPO" to "001", "vivo" to "002", "HUAWEI" to "004")) {
            ShadowBuild.setManufacturer(vendor)
            // The vendor name is the failure message, so a mismatch names the vendor.
            assertEquals(vendor, channel, VasdollyChannelProvider(app).realChannel)
        }
    }
}
