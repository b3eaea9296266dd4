package unnamed;

import android.os.Process;
import android.util.Log;

/**
 * The serial reader's two threads: kind 0 reads and parses, kind 1 writes what is queued. Each
 * counts down the start latch, loops while the reader is active and, when either fails, reports
 * the error and takes the reader to STOPPED.
 */
public final class ReaderWorker implements Runnable {
    public final SerialGpsReader reader;
    public final int kind;

    public ReaderWorker(SerialGpsReader reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void run() {
        SerialGpsReader r = reader;
        if (kind == 0 && r.threadPriority != 0) {
            Process.setThreadPriority(r.threadPriority);
        }
        r.startLatch.countDown();
        try {
            while (r.isActive()) {
                if (kind == 0) {
                    r.readAndParse();
                } else {
                    r.writePending();
                }
            }
        } catch (Throwable e) {
            if (r.isActive()) {
                r.reportError(e);
            }
        } finally {
            ReaderState previous = r.state.getAndSet(ReaderState.STOPPED);
            if (previous != ReaderState.STOPPED) {
                synchronized (r.writeLock) {
                    r.writeLock.notifyAll();
                }
                Log.i("JL", (kind == 0 ? "Read" : "Write") + " stopped");
            }
        }
    }
}
