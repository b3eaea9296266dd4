package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import okio.Timeout;

/**
 * okio's Timeout under its short member names; the state is kept by the real class.
 */
public class OkioTimeout extends Timeout {
    /** clearDeadline */
    public OkioTimeout a() {
        return (OkioTimeout) clearDeadline();
    }

    /** clearTimeout */
    public OkioTimeout b() {
        return (OkioTimeout) clearTimeout();
    }

    /** deadlineNanoTime() */
    public long c() {
        return deadlineNanoTime();
    }

    /** deadlineNanoTime(long) */
    public OkioTimeout d(long deadlineNanoTime) {
        return (OkioTimeout) deadlineNanoTime(deadlineNanoTime);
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
    public OkioTimeout g(long timeout, TimeUnit unit) {
        return (OkioTimeout) timeout(timeout, unit);
    }

    /** timeoutNanos */
    public long h() {
        return timeoutNanos();
    }
}
