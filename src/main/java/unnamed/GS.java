package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;

/**
 * okio's Timeout under its short member names; the state is kept by the real class.
 */
public class GS extends Timeout {
    /** clearDeadline */
    public GS a() {
        return (GS) clearDeadline();
    }

    /** clearTimeout */
    public GS b() {
        return (GS) clearTimeout();
    }

    /** deadlineNanoTime() */
    public long c() {
        return deadlineNanoTime();
    }

    /** deadlineNanoTime(long) */
    public GS d(long deadlineNanoTime) {
        return (GS) deadlineNanoTime(deadlineNanoTime);
    }

    /** hasDeadline */
    public boolean e() {
        return hasDeadline();
    }

    /** throwIfReached: fails when the thread is interrupted or the deadline has passed. */
    public void f() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (e() && c() - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    /** timeout(long, unit) */
    public GS g(long timeout, TimeUnit unit) {
        return (GS) timeout(timeout, unit);
    }

    /** timeoutNanos */
    public long h() {
        return timeoutNanos();
    }
}
