package app.features;

import android.util.Log;

import app.cache.CacheEntry;

import com.google.android.gms.internal.ads.L3_2;
import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;

import java.io.File;

// Disk cache that logs every cache hit and miss.
public final class LoggingDiskCache extends L3_2 {

    @Override
    public final CacheEntry a(String key) {
        // Lookup is left to the superclass; this override only logs and returns its result
        // unchanged.
        CacheEntry entry = super.a(key);
        // A null entry counts as a miss.
        if (entry != null) {
            AppDatabase database = SureBetsApp.database;
            Log.d("SureBetsApp_TAG", "Cache hit for key: " + key);
        } else {
            AppDatabase database = SureBetsApp.database;
            Log.d("SureBetsApp_TAG", "Cache miss for key: " + key);
        }

        return entry;
    }

    public LoggingDiskCache(File diskCacheDir, int maxSize) {
        super(diskCacheDir, maxSize);
    }
}
