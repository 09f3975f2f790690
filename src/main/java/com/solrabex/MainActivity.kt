package com.solrabex

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.solrabex.viewmodel.MainViewModel

/** The manifest's launcher activity. */
class MainActivity : ComponentActivity() {
    val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
