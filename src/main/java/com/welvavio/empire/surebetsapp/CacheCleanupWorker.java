package com.welvavio.empire.surebetsapp;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

public class CacheCleanupWorker extends Worker {
    public CacheCleanupWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Result doWork() {
        // Define a time threshold (e.g., 24 hours ago)
        long cutoffMillis = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;

        // Get the cache directory
        File cacheDir = getApplicationContext().getCacheDir();

        // Check if the cache directory is valid
        if (cacheDir != null && cacheDir.isDirectory()) {
            // Iterate through all files in the cache directory
            File[] files = cacheDir.listFiles();
            // listFiles returns null on an I/O error, in which case nothing is deleted.
            if (files != null) {
                // Only direct children are checked; File.delete fails on a non-empty subdirectory,
                // which is then logged as a failure.
                for (File file : files) {
                    // Check if the file is older than the cutoff time
                    if (file.lastModified() < cutoffMillis) {
                        // Attempt to delete the file
                        if (file.delete()) {
                            Log.d("CacheCleanupWorker", "Deleted cache file: " + file.getName());
                        } else {
                            Log.d("CacheCleanupWorker", "Failed to delete cache file: " + file.getName());
                        }
                    }
                }
            }
        }

        // Indicate that the task has completed successfully
        return Result.success();
    }
}
