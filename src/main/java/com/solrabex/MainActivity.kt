package com.solrabex

import android.os.Bundle
import androidx.activity.ComponentActivity

/** The manifest's launcher activity. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
