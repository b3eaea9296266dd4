/*
 * Holds two untyped objects whose roles depend on the constructor used, and each method casts them
 * to the types it needs. Two SerialReaderListener stores back session registration and lookup. A
 * database and its cache back the fix query, and a pending font load with its request backs the
 * font callbacks. Kind 5 pairs a 16-slot reference array with a reference queue. Calling a method
 * on an instance built for another role fails with ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.ralvefen.karting.db.KartingDatabase_Impl;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRegistry implements ValueReceiver {
    public final Object primary;
    public final Object secondary;

    public SessionRegistry(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public SessionRegistry(KartingDatabase_Impl database) {
        // The database also seeds the SessionCache kept as secondary.
        this(database, new SessionCache(database, 1));
    }

    public SessionRegistry(int i) {
        switch (i) {
            case 5:
                primary = new SegmentArray(new Reference[16]);
                secondary = new ReferenceQueue<>();
                return;
            default:
                primary = new SerialReaderListener(2);
                secondary = new SerialReaderListener(2);
                return;
        }
    }

    public boolean isSessionActive(long sessionId) {
        // Expects secondary to be another registry whose primary is a list of SessionEntry; the
        // first entry with a matching id decides, and no match gives false.
        ArrayList sessions = (ArrayList) ((SessionRegistry) secondary).primary;
        int size = sessions.size();
        for (int i = 0; i < size; i++) {
            SessionEntry entry = (SessionEntry) sessions.get(i);
            if (LongUtil.equal(entry.sessionId, sessionId)) {
                return entry.active;
            }
        }
        return false;
    }

    /**
     * A persistent session is added to both stores; otherwise it is added to the
     * secondary store only when the primary store does not hold it yet.
     */
    public void register(Session session, boolean persistent) {
        SerialReaderListener secondaryStore = (SerialReaderListener) this.secondary;
        SerialReaderListener primaryStore = (SerialReaderListener) this.primary;
        if (persistent) {
            primaryStore.add(session);
            secondaryStore.add(session);
        } else if (!((ComparatorTreeSet) primaryStore.items).contains(session)) {
            secondaryStore.add(session);
        }
    }

    public void postNotification(int i) {
        // Posting to the main looper makes NotifyTask run on the main thread rather than the
        // caller's.
        new Handler(Looper.getMainLooper()).post(new NotifyTask(i, 1, this));
    }

    public boolean isRegistered(Session session, boolean persistent) {
        boolean contains = ((ComparatorTreeSet) ((SerialReaderListener) primary).items).contains(session);
        // A persistent lookup checks only the primary store; a non-persistent one also checks the
        // secondary.
        if (!persistent) {
            contains = contains || ((ComparatorTreeSet) ((SerialReaderListener) secondary).items).contains(session);
        }
        return contains;
    }

    public Object queryFixes(String sessionId, ContinuationImpl continuation) {
        // Binds the id to the single parameter, so rows come back in ascending monotonicNs order;
        // execution is handed to Closeables.execute along with the continuation.
        StatementQuery acquire = StatementQuery.acquire("SELECT * FROM gps_fix WHERE sessionId = ? ORDER BY monotonicNs ASC", 1);
        acquire.bindString(sessionId, 1);
        return Closeables.execute((KartingDatabase_Impl) this.primary, new CancellationSignal(), new GpsFixQueryCallable(this, acquire, 0), continuation);
    }

    public boolean hasListeners() {
        // True when either store holds a session, and false only when both are empty.
        return !(((ComparatorTreeSet) ((SerialReaderListener) this.secondary).items).isEmpty()
                && ((ComparatorTreeSet) ((SerialReaderListener) this.primary).items).isEmpty());
    }

    /** The font callback's success: the loaded typeface goes to the waiting font load (DispatchRunnable kind 3). */
    @Override
    public void receive(Object value) {
        ((TimerHandle) this.primary).onTypeface((Typeface) value);
    }

    /**
     * The message names the request and the reason code, for example "(reason=3)", and is passed
     * to the waiting load's fail.
     */
    public void reportLoadFailure(int i) {
        ((TimerHandle) this.primary).fail(new IllegalStateException("Unable to load font " + ((FontRequest) this.secondary) + " (reason=" + i + ")"));
    }
}
