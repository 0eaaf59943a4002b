package com.ralterix.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This time in milliseconds as "yyyy-MM-dd HH:mm". */
fun Long.formatDateTime(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(this))
}
