package com.ralterix.android.esexplorer.ui

import androidx.appcompat.app.AppCompatActivity

/** Base of every activity of the app. */
open class BaseActivity : AppCompatActivity()
