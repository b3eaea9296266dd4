// Stand-in for usb-serial-for-android's UsbSerialDriver (library not served): one device with one port.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class UsbSerialDriver {
    private final UsbDevice device;
    private final List<UsbSerialPort> ports;

    public UsbSerialDriver(UsbDevice device, InputStream output) {
        this.device = device;
        this.ports = Collections.singletonList(new UsbSerialPort(output));
    }

    public UsbDevice getDevice() {
        return device;
    }

    public List<UsbSerialPort> getPorts() {
        return ports;
    }
}
