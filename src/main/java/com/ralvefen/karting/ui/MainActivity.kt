package com.ralvefen.karting.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import unnamed.ComposeScreenHost
import unnamed.Pv

/** The app's one activity: its content is the root host. */
class MainActivity : ComponentActivity(), Pv {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ComposeScreenHost.Content(0, currentComposer) }
    }
}
