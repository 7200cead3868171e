/*
 * A Volley disk cache whose lookups behave exactly like DiskBasedCache; each get is logged under
 * one tag with the key and whether an entry was found.
 */
package app.features;

import android.util.Log;

import com.android.volley.Cache;

import com.android.volley.toolbox.DiskBasedCache;
import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;

import java.io.File;

// Disk cache that logs every cache hit and miss.
public final class LoggingDiskCache extends DiskBasedCache {

    @Override
    public final synchronized Cache.Entry get(String key) {
        Cache.Entry entry = super.get(key);
        // A null result from the parent means nothing is stored for this key.
        if (entry != null) {
            AppDatabase database = SureBetsApp.database;
            Log.d("SureBetsApp_TAG", "Cache hit for key: " + key);
        } else {
            AppDatabase database = SureBetsApp.database;
            Log.d("SureBetsApp_TAG", "Cache miss for key: " + key);
        }

        return entry;
    }

    /**
     * maxSize is the byte limit handed to DiskBasedCache.
     */
    public LoggingDiskCache(File diskCacheDir, int maxSize) {
        super(diskCacheDir, maxSize);
    }
}
