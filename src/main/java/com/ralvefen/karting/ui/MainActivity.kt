package com.ralvefen.karting.ui

import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.hoho.android.usbserial.driver.UsbSerialProber
import unnamed.HudTheme
import unnamed.AppLifecycleOwner
import unnamed.Ready
import unnamed.UsbGpsManager
import unnamed.UsbInfo

/**
 * The app's one activity: its content is the root host in the HUD theme. It looks for a USB GPS
 * receiver when it starts and when one is attached (its manifest's USB_DEVICE_ATTACHED filter).
 */
class MainActivity : ComponentActivity(), AppLifecycleOwner {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detectUsbGps()
        setContent { HudTheme.HudThemeContent(0, currentComposer) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        detectUsbGps()
    }

    /** A receiver found while none is open is shown as detected; CONNECT asks for its permission. */
    private fun detectUsbGps() {
        val usbManager = getSystemService(UsbManager::class.java) ?: return
        val device = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager).firstOrNull()?.device ?: return
        if (UsbGpsManager.port == null) {
            UsbGpsManager.stateFlow.updateState(null, UsbInfo(Ready.ATTACHED_NEEDS_PERMISSION, device.productName?.takeIf { it.isNotBlank() } ?: "usb_gps"))
        }
    }
}
