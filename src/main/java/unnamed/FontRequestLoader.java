package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class FontRequestLoader {
    /**
     * Chosen in the static block: one version for API 29 and up, one for API 28, and the base
     * version for older releases.
     */
    public static TypefaceCompatImpl implementation;
    /**
     * Separate from FontCache.memoryCache; it is filled at the end of requestFont using
     * createCacheKey keys.
     */
    public static final LruCache memoryCache;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            implementation = new Api29Implementation();
        } else if (Build.VERSION.SDK_INT >= 28) {
            implementation = new Api28Implementation();
        } else {
            implementation = new BaseImplementation();
        }
        memoryCache = new LruCache();
    }

    public static Typeface requestFont(Context context, FontRequest request, Resources resources, int id, String name, int weight, SessionRegistry fontCallback) {
        Typeface typeface;
        if (request instanceof ProviderFontRequest) {
            ProviderFontRequest providerRequest = (ProviderFontRequest) request;
            Typeface typefaceFallback = null;
            String systemFamily = providerRequest.systemFamily;
            if (systemFamily != null && !systemFamily.isEmpty()) {
                Typeface possibleTypeface = Typeface.create(systemFamily, 0);
                Typeface defTypeface = Typeface.create(Typeface.DEFAULT, 0);
                // A family the system does not know resolves to the default typeface, so equality
                // with DEFAULT counts as a miss.
                if (possibleTypeface == null || possibleTypeface.equals(defTypeface)) {
                    typefaceFallback = null;
                } else {
                    typefaceFallback = possibleTypeface;
                }
            }
            if (typefaceFallback != null) {
                if (fontCallback != null) {
                    // The callback is posted to the main looper even though the typeface is also
                    // returned directly.
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(fontCallback, 3, typefaceFallback));
                }
                return typefaceFallback;
            } else {
                // No callback means the caller needs the typeface now, so the font is loaded on
                // this thread.
                final boolean retrieveSynchronously = fontCallback == null;
                final Handler callerThreadHandler = new Handler(Looper.getMainLooper());
                RegistryReference callerThreadCallback = new RegistryReference();
                callerThreadCallback.registry = fontCallback;
                DatabaseHolder request2 = providerRequest.holder;
                CallbackWithHandler callback = new CallbackWithHandler();
                callback.resultHolder = callerThreadCallback;
                callback.handler = callerThreadHandler;
                if (retrieveSynchronously) {
                    // The key is the provider authority plus "-0"; for example, authority fonts
                    // gives fonts-0.
                    String key = HashUtils.concat(new StringBuilder(), (String) request2.authority, "-0");
                    Typeface cachedTypeface = (Typeface) FontCache.memoryCache.get(key);
                    if (cachedTypeface != null) {
                        callerThreadHandler.post(new DispatchRunnable(callerThreadCallback, 0, cachedTypeface));
                        typeface = cachedTypeface;
                    } else {
                        // On a cache miss the load runs on the calling thread, and its result is
                        // passed to callback before the typeface is read.
                        FontLoadResult fetchedFont = FontCache.loadFont(key, context, request2);
                        callback.complete(fetchedFont);
                        typeface = fetchedFont.typeface;
                    }
                } else {
                    String key2 = HashUtils.concat(new StringBuilder(), (String) request2.authority, "-0");
                    Typeface cachedTypeface2 = (Typeface) FontCache.memoryCache.get(key2);
                    if (cachedTypeface2 != null) {
                        callerThreadHandler.post(new DispatchRunnable(callerThreadCallback, 0, cachedTypeface2));
                        typeface = cachedTypeface2;
                    } else {
                        // The waiter list is checked and updated under FontCache.lock, so two
                        // concurrent misses for the same key start only one fetch.
                        PendingTask waiterEntry = new PendingTask(0, callback);
                        boolean alreadyPending;
                        Object object = FontCache.lock;
                        synchronized (object) {
                            PendingMap map = FontCache.pendingRequests;
                            ArrayList list = (ArrayList) map.get(key2);
                            if (list != null) {
                                list.add(waiterEntry);
                                alreadyPending = true;
                            } else {
                                ArrayList newList = new ArrayList();
                                newList.add(waiterEntry);
                                map.put(key2, newList);
                                alreadyPending = false;
                            }
                        }
                        // A fetch for this key is already running and will serve the new waiter.
                        if (!alreadyPending) {
                            FontFetcher fetcher = new FontFetcher(key2, context, request2);
                            ThreadPoolExecutor executor = FontCache.executor;
                            PendingTask task = new PendingTask(1, key2);
                            // Results are delivered to the current thread's looper, or to the main
                            // looper if this thread has none.
                            Handler currentHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                            FetchTask fetchTask = new FetchTask();
                            fetchTask.fetcher = fetcher;
                            fetchTask.pending = task;
                            fetchTask.handler = currentHandler;
                            executor.execute(fetchTask);
                        }
                        // The async path returns null; the typeface arrives later through the
                        // callback, and this class's cache is not filled here.
                        typeface = null;
                    }
                }
            }
        } else {
            // For a resource request, success posts the typeface to the callback and failure
            // notifies it with -3.
            typeface = implementation.createFromResource(context, (ResourceFontRequest) request, resources);
            if (fontCallback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(fontCallback, 3, typeface));
                } else {
                    fontCallback.postNotification(-3);
                }
            }
        }
        // Only non-null results are cached. For example, package app, name bold, weight 700 and id
        // 12 give the key app-bold-700-12-0.
        if (typeface != null) {
            memoryCache.put(createCacheKey(resources, id, name, weight), typeface);
            return typeface;
        }
        return typeface;
    }

    /**
     * Builds the memory-cache key in the form package-style-weight-id-0.
     */
    public static String createCacheKey(Resources resources, int id, String style, int weight) {
        return resources.getResourcePackageName(id) + "-" + style + "-" + weight + "-" + id + "-0";
    }
}
