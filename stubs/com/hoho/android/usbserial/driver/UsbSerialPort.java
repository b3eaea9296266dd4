// Stand-in for usb-serial-for-android's UsbSerialPort (library not served): reads the device's bytes from a stream; writes are kept.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UsbSerialPort {
    private final InputStream input;
    private final UsbEndpoint readEndpoint = new UsbEndpoint(0x81, 2, 64, 0);
    /** What the app wrote to the device. */
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private boolean open;

    UsbSerialPort(InputStream input) {
        this.input = input;
    }

    public void open(UsbDeviceConnection connection) throws IOException {
        if (open) throw new IOException("Already open");
        if (input == null) throw new IOException("No device output");
        open = true;
    }

    public void close() throws IOException {
        if (!open) throw new IOException("Already closed");
        open = false;
        input.close();
    }

    public void setParameters(int baudRate, int dataBits, int stopBits, int parity) {
        if (!open) throw new IllegalStateException("Port not open");
    }

    public UsbEndpoint getReadEndpoint() {
        return readEndpoint;
    }

    public void setReadQueue(int bufferCount, int bufferSize) {
    }

    /** Blocks for the next bytes; the stream's end is an unplugged device. */
    public int read(byte[] dest, int timeout) throws IOException {
        if (!open) throw new IOException("Port not open");
        int n = input.read(dest, 0, Math.min(dest.length, readEndpoint.getMaxPacketSize()));
        if (n < 0) throw new IOException("USB device disconnected");
        return n;
    }

    public void write(byte[] src, int timeout) throws IOException {
        if (!open) throw new IOException("Port not open");
        written.write(src);
    }
}
