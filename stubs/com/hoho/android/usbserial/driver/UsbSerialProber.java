// Stand-in for usb-serial-for-android's UsbSerialProber (library not served): every attached USB device is a serial driver.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class UsbSerialProber {
    /** The receiver's output: the bytes its port reads (set up by the test or the start, e.g. a file of NMEA lines). */
    public static InputStream deviceOutput;

    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber();
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            drivers.add(new UsbSerialDriver(device, deviceOutput));
        }
        return drivers;
    }
}
