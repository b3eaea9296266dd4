/*
 * Moves bytes both ways over a USB serial port. readAndParse reads one chunk and appends its
 * characters to the line buffer held by the listener. On each newline it checks the NMEA checksum,
 * parses RMC or GGA sentences, and offers a location sample to UsbGpsManager.dataBuffer. A parsed
 * PositionFix is kept on the listener, so a later MotionFix can borrow its altitude and satellite
 * count. writePending sends bytes queued in writeBuffer, or waits on writeLock when none are
 * queued.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import android.os.SystemClock;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads NMEA sentences from a {@link UsbSerialPort} and writes queued bytes to it.
 */
public final class SerialGpsReader {

    public final int threadPriority;

    public final UsbSerialPort port;
    public final ByteBuffer readBuffer;
    public final Object readLock = new Object();
    public final Object writeLock = new Object();
    /**
     * Bytes waiting to be sent; the buffer's position is the number of bytes queued.
     */
    public final ByteBuffer writeBuffer = ByteBuffer.allocate(4096);

    public final SerialReaderListener listener;

    public final AtomicReference<ReaderState> state = new AtomicReference<>(ReaderState.STOPPED);

    public SerialGpsReader(UsbSerialPort port, SerialReaderListener listener) {
        this.threadPriority = -19;
        this.port = port;
        this.readBuffer = ByteBuffer.allocate(port.getReadEndpoint().getMaxPacketSize());
        this.listener = listener;
    }

    public final ReaderState getState() {
        return state.get();
    }

    public final boolean isActive() {
        ReaderState current = state.get();
        // An interrupted thread counts as inactive even while the state is RUNNING or STARTING.
        return (current == ReaderState.RUNNING || current == ReaderState.STARTING) && !Thread.currentThread().isInterrupted();
    }

    public final void reportError(Throwable e) {
        SerialReaderListener l;
        // The listener is read under this object's lock, and any failure inside onRunError is
        // logged rather than rethrown.
        synchronized (this) {
            l = listener;
        }
        if (l != null) {
            try {
                // A Throwable that is not an Exception, such as an Error, is first wrapped in a
                // new Exception.
                SerialReaderListener.onRunError(e instanceof Exception ? (Exception) e : new Exception(e));
            } catch (Throwable t) {
                Log.w("JL", "Exception in onRunError: " + t.getMessage(), t);
            }
        }
    }

    public CountDownLatch startLatch = new CountDownLatch(2);

    public final void readAndParse() throws IOException {
        byte[] readArray;
        synchronized (readLock) {
            readArray = readBuffer.array();
        }
        // A length of zero or less means nothing was read, and the line buffer is left untouched.
        int len = port.read(readArray, 0);
        if (len > 0) {
            SerialReaderListener l;
            synchronized (this) {
                l = listener;
            }
            // With no listener there is no line buffer, so the chunk is dropped.
            if (l == null) {
                return;
            }
            // Only the first len bytes are decoded, because the rest of the array may still hold
            // an earlier read.
            byte[] data = new byte[len];
            System.arraycopy(readArray, 0, data, 0, len);
            String chunk = new String(data, StandardCharsets.UTF_8);
            for (int i = 0; i < chunk.length(); i++) {
                char c = chunk.charAt(i);
                // The line buffer lives on the listener, so a sentence split across two reads is
                // joined before its newline arrives.
                StringBuilder buf = (StringBuilder) l.buffer;
                if (c == '\n') {
                    String sentenceRaw = buf.toString();
                    Checks.notNullExpression(sentenceRaw, "toString(...)");
                    String sentence = HashUtils.trim(sentenceRaw).toString();
                    // The buffer is emptied before parsing, so a sentence that fails any check is
                    // discarded and the next line starts fresh.
                    buf.setLength(0);
                    if (sentence.length() > 0) {
                        // The monotonic time is taken when the newline is seen, before any
                        // parsing.
                        long monotonicNs = SystemClock.elapsedRealtimeNanos();
                        sentence = HashUtils.trim(sentence).toString();
                        Object parsed = null;
                        if (Strings.startsWith(sentence, "$", false)) {
                            int starIdx = HashUtils.indexOf(sentence, '*', 0, false, 6);
                            if (starIdx >= 0) {
                                String body = sentence.substring(1, starIdx);
                                Checks.notNullExpression(body, "substring(...)");
                                String checksumHex = sentence.substring(starIdx + 1);
                                Checks.notNullExpression(checksumHex, "substring(...)");
                                // Only the last two characters after '*' are read as hex; a
                                // non-hex value gives null, and the sentence is dropped.
                                Integer checksumInt = Strings.toIntOrNull(HashUtils.takeLast(checksumHex, 2), 16);
                                if (checksumInt != null) {
                                    int expected = checksumInt;
                                    // NMEA checksum: XOR of all characters between '$' and '*'
                                    int computed = 0;
                                    // Example: body "AB" gives 0x41 ^ 0x42 = 0x03, so "$AB*03"
                                    // passes and "$AB*04" fails.
                                    for (int idx = 0; idx < body.length(); idx++) {
                                        computed ^= body.charAt(idx);
                                    }
                                    if (computed == expected) {
                                        List<String> tokens = HashUtils.split(body, new String[]{","}, 0, 6);
                                        String tag = (String) ListUtils.getOrNull(0, tokens);
                                        if (tag != null && tag.length() > 2) {
                                            // The two-character prefix is dropped, so "GPRMC" and
                                            // "GNRMC" both select "RMC"; any other code leaves
                                            // parsed null.
                                            String code = tag.substring(2);
                                            Checks.notNullExpression(code, "substring(...)");
                                            // A malformed number inside a known sentence leaves
                                            // parsed null instead of ending the read.
                                            try {
                                                switch (code) {
                                                    case "RMC":
                                                        parsed = AppUtilsKt.parseFixRecord(tokens);
                                                        break;
                                                    case "GGA":
                                                        parsed = AppUtilsKt.parseStation(tokens);
                                                        break;
                                                }
                                            } catch (NumberFormatException ignored) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (parsed != null) {
                            SerialReaderListener cache = l;
                            FixRecord record;
                            if (parsed instanceof PositionFix) {
                                // A PositionFix yields no sample by itself; it only replaces the
                                // cached fix.
                                cache.previousFix = (PositionFix) parsed;
                                record = null;
                            } else if (parsed instanceof MotionFix) {
                                MotionFix s = (MotionFix) parsed;
                                // An invalid motion fix, or one missing either coordinate, yields
                                // no sample.
                                if (!s.valid || s.latitude == null || s.longitude == null) {
                                    record = null;
                                } else {
                                    double lat = s.latitude;
                                    double lon = s.longitude;
                                    PositionFix cached = cache.previousFix;
                                    // Altitude and satellites are only taken from a GGA sentence close in time
                                    boolean sameFix = cached != null
                                            && s.timestamp != null
                                            && cached.timestamp != null
                                            && Math.abs(s.timestamp - cached.timestamp) <= 200;
                                    // Example: timestamps 1000 and 900 differ by 100, so altitude
                                    // and satellites come from the cached fix; with 1000 and 1300
                                    // they differ by 300, so both stay null.
                                    Double alt = sameFix && cached != null ? cached.altitude : null;
                                    Integer sats = sameFix && cached != null ? cached.satellites : null;
                                    record = new FixRecord(lat, lon, s.speed, s.course, alt, sats);
                                }
                            } else {
                                // A parse result of any other type throws.
                                throw new UnexpectedStateException();
                            }
                            if (record != null) {
                                FixSink sink = UsbGpsManager.dataBuffer;
                                // The wall-clock time is read at offer time, and the fields not
                                // filled here are passed as null.
                                sink.offer(new LocationSample(
                                        monotonicNs,
                                        System.currentTimeMillis(),
                                        record.latitude,
                                        record.longitude,
                                        record.altitude,
                                        record.speed,
                                        record.course,
                                        null,
                                        record.satellites,
                                        null
                                ));
                            }
                        }
                    }
                } else if (c != '\r') {
                    // Carriage returns are skipped, so CRLF endings leave no '\r' in the buffer.
                    buf.append(c);
                }
            }
        }
    }

    public final void writePending() throws IOException, InterruptedException {
        byte[] writeArray;
        synchronized (writeLock) {
            // The position is read before rewind resets it to zero, so available holds the number
            // of queued bytes.
            int available = writeBuffer.position();
            if (available > 0) {
                writeArray = new byte[available];
                writeBuffer.rewind();
                writeBuffer.get(writeArray, 0, available);
                writeBuffer.clear();
                // Threads waiting on writeLock are woken after the buffer is cleared.
                writeLock.notifyAll();
            } else {
                // With nothing queued, the call blocks until writeLock is notified, then returns
                // without writing, so the caller must call again; an interrupt surfaces as
                // InterruptedException.
                writeLock.wait();
                writeArray = null;
            }
        }
        if (writeArray != null) {
            // The port write runs outside the lock, so more bytes can be queued while it is in
            // progress.
            port.write(writeArray, 0);
        }
    }
}
