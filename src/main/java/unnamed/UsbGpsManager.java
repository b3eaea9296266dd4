package unnamed;

import kotlin.Unit;
import kotlin.ResultKt;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class UsbGpsManager {
    /**
     * Static connection state. stop clears reader and port, while connect overwrites driver on
     * every call.
     */
    public static UsbSerialDriver driver;
    public static UsbSerialPort port;
    public static SerialGpsReader reader;
    public static ConnectionCallback callback;
    public static final StateFlowImpl stateFlow = StateFlows.create(new UsbInfo(null, 3));
    public static final StateFlowImpl state = stateFlow;
    /**
     * The backing flow that dataFlow exposes.
     */
    public static final FixSink dataBuffer = Checks.mutableSharedFlow(0, 64, null, 5);
    public static final FlowWrapper dataFlow = new FlowWrapper(dataBuffer);
    /**
     * The same action string is used for the permission intent and the receiver filter, so the two
     * must match.
     */
    static final String PERMISSION_ACTION = "com.ralvefen.karting.USB_GPS_PERMISSION";

    public static final void stop() {
        SerialGpsReader localReader = reader;
        // A running reader is moved to STOPPING. The loop retries only while the state still reads
        // RUNNING, so a reader in any other state is left alone.
        if (localReader != null) {
            AtomicReference<ReaderState> state = localReader.state;
            ReaderState expected = ReaderState.RUNNING;
            ReaderState target = ReaderState.STOPPING;
            do {
                if (state.compareAndSet(expected, target)) {
                    // Wakes any thread waiting on writeLock so it can observe the new state.
                    synchronized (localReader.writeLock) {
                        localReader.writeLock.notifyAll();
                    }
                    Log.i("", "Stop requested");
                    break;
                }
            } while (state.get() == expected);
        }
        reader = null;
        try {
            UsbSerialPort localPort = port;
            if (localPort != null) {
                localPort.close();
            }
        } catch (Throwable tmp1) {
            // A failing close is swallowed, and port is cleared either way.
            ResultKt.createFailure(tmp1);
        }
        port = null;
    }

    public static void openPort(UsbManager usbManager, UsbSerialDriver usbDriver) {
        String productName = usbDriver.getDevice().getProductName();
        String portLabel;
        // A blank or missing product name falls back to usb_gps for the status label.
        if (productName != null) {
            if (StringChecks.isBlank(productName)) {
                productName = null;
            }
            if (productName == null) {
                productName = "usb_gps";
            }
            portLabel = productName;
        } else {
            portLabel = "usb_gps";
        }
        // A port that is already open is reused, and only the READY status is published again.
        if (port != null) {
            stateFlow.updateState(null, new UsbInfo(Ready.READY, portLabel));
            return;
        }
        UsbDeviceConnection connection = usbManager.openDevice(usbDriver.getDevice());
        List<UsbSerialPort> ports = usbDriver.getPorts();
        Checks.checkNotNullValue(ports, "getPorts(...)");
        UsbSerialPort localPort = (UsbSerialPort) CollectionsKt.firstOrNull(ports);
        // With no connection or no port, any opened connection is released and the state reports a
        // permission problem.
        if (connection == null || localPort == null) {
            if (connection != null) {
                connection.close();
            }
            stateFlow.updateState(null, new UsbInfo(Ready.ATTACHED_NEEDS_PERMISSION, portLabel));
            return;
        }
        Object openResult;
        try {
            localPort.open(connection);
            openResult = Unit.INSTANCE;
        } catch (Throwable tmp2) {
            openResult = ResultKt.createFailure(tmp2);
        }
        Throwable cause = Outcome.exceptionOf(openResult);
        // If open throws, the connection is closed and the same needs-permission state is shown.
        if (cause != null) {
            connection.close();
            stateFlow.updateState(null, new UsbInfo(Ready.ATTACHED_NEEDS_PERMISSION, portLabel));
            return;
        }
        // port is set before configuration, so stop can close it even if a later step fails.
        port = localPort;
        // Sets 9600 baud, 8 data bits, 1 stop bit and parity code 0.
        localPort.setParameters(9600, 8, 1, 0);
        try {
            byte[] command = ArraysKt.plus(new byte[] {}, new byte[] {});
            // Two running 8-bit sums appended to the command as its checksum.
            int sum = 0;
            int sum2 = 0;
            // Each byte adds to sum, and each new sum adds to sum2, both modulo 256. For example,
            // bytes 1 and 2 give sum 1 then 3, and sum2 1 then 4.
            for (byte b : command) {
                sum = (sum + (b & 255)) & 0xFF;
                sum2 = (sum2 + sum) & 0xFF;
            }
            byte[] packet = ArraysKt.plus(
                    ArraysKt.plus(new byte[] {}, command),
                    new byte[] {(byte) sum, (byte) sum2}
            );
            // Written with a 1000 ms timeout; any failure is swallowed and startup continues.
            localPort.write(packet, 1000);
        } catch (Throwable tmp3) {
            ResultKt.createFailure(tmp3);
        }
        StringBuilder builder = new StringBuilder();
        SerialReaderListener parser = new SerialReaderListener(builder);
        SerialGpsReader gpsReader = new SerialGpsReader(localPort, parser);
        reader = gpsReader;
        int capacity = gpsReader.readBuffer.capacity();
        gpsReader.port.setReadQueue(0, capacity);
        AtomicReference<ReaderState> state = gpsReader.state;
        ReaderState stopped = ReaderState.STOPPED;
        ReaderState starting = ReaderState.STARTING;
        do {
            // Only a reader in STOPPED may start. It becomes STARTING, launches named read and
            // write threads, and waits on a latch of 2 until both have counted down.
            if (state.compareAndSet(stopped, starting)) {
                gpsReader.startLatch = new CountDownLatch(2);
                new Thread(new ReaderWorker(gpsReader, 0), SerialGpsReader.class.getSimpleName().concat("_read")).start();
                new Thread(new ReaderWorker(gpsReader, 1), SerialGpsReader.class.getSimpleName().concat("_write")).start();
                try {
                    gpsReader.startLatch.await();
                    state.set(ReaderState.RUNNING);
                } catch (InterruptedException interrupted) {
                    // On interrupt the flag is restored and the state stays STARTING, yet READY is
                    // still published.
                    Thread.currentThread().interrupt();
                }
                stateFlow.updateState(null, new UsbInfo(Ready.READY, portLabel));
                return;
            }
        } while (state.get() == stopped);
        // Reached when the new reader's state is not STOPPED.
        throw new IllegalStateException("already started");
    }

    public static final void connect(Context context) throws IOException {
        // Without a UsbManager the call returns with no status change.
        Object systemService = context.getSystemService("usb");
        UsbManager usbManager = (systemService instanceof UsbManager) ? (UsbManager) systemService : null;
        if (usbManager == null) {
            return;
        }
        List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        Checks.checkNotNullValue(availableDrivers, "findAllDrivers(...)");
        UsbSerialDriver foundDriver = (UsbSerialDriver) CollectionsKt.firstOrNull(availableDrivers);
        driver = foundDriver;
        if (foundDriver == null) {
            // When no serial device is found, the status becomes NOT_ATTACHED.
            stateFlow.updateState(null, new UsbInfo(Ready.NOT_ATTACHED, 2));
            return;
        }
        if (usbManager.hasPermission(foundDriver.getDevice())) {
            openPort(usbManager, foundDriver);
        } else {
            Ready readiness = Ready.ATTACHED_NEEDS_PERMISSION;
            String productName = foundDriver.getDevice().getProductName();
            String portLabel;
            if (productName != null) {
                if (StringChecks.isBlank(productName)) {
                    productName = null;
                }
                if (productName == null) {
                    productName = "usb_gps";
                }
                portLabel = productName;
            } else {
                portLabel = "usb_gps";
            }
            StateFlowImpl info = stateFlow;
            info.updateState(null, new UsbInfo(readiness, portLabel));
            // The reply comes to a receiver registered for this request; it opens the port when granted.
            context.registerReceiver(new UsbPermissionReceiver(context, usbManager, foundDriver, foundDriver.getDevice()),
                    new IntentFilter(PERMISSION_ACTION), Context.RECEIVER_NOT_EXPORTED);
            // The intent is limited to this app's package, and the PendingIntent is mutable so the
            // system can add its result to it.
            Intent reply = new Intent(PERMISSION_ACTION).setPackage(context.getPackageName());
            usbManager.requestPermission(foundDriver.getDevice(), PendingIntent.getBroadcast(context, 0, reply, PendingIntent.FLAG_MUTABLE));
        }
    }
}
