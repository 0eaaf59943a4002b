// Replacement for the packaging tool's channel reader (com.tencent.vasdolly.helper.ChannelReaderUtil), which no
// registry serves: the channel is the comment of the installed package file (a zip), trimmed.
package com.tencent.vasdolly.helper;

import android.content.Context;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /** The channel written into the installed package, or null when it has none or can't be read. */
    public static String getChannel(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        if (path == null) {
            return null;
        }
        try (ZipFile apk = new ZipFile(path)) {
            String comment = apk.getComment();
            return comment == null || comment.trim().isEmpty() ? null : comment.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
