/*
 * Checks that the start-up schedule tags the unique cleanup work with CacheCleanupWorker. It then
 * runs that worker directly through TestListenableWorkerBuilder on two cache files.
 */
package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanupWorkerTest {

    /** The clean-up the app schedules at start deletes the cache files older than 24 h and keeps the newer ones. */
    @Test
    public void scheduledCleanupDeletesOnlyCacheFilesOlderThanADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // get(0) relies on the app's own start having already enqueued the unique work.
        WorkInfo scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CacheCleanupWork").get().get(0);
        assertTrue(scheduled.getTags().contains(CacheCleanupWorker.class.getName()));

        File old = new File(app.getCacheDir(), "old.tmp");
        File recent = new File(app.getCacheDir(), "recent.tmp");
        assertTrue(old.createNewFile() && recent.createNewFile());
        long hour = 60 * 60 * 1000L;
        // The two files sit 25 and 23 hours back, one hour on each side of the 24-hour cut.
        old.setLastModified(System.currentTimeMillis() - 25 * hour);
        recent.setLastModified(System.currentTimeMillis() - 23 * hour);

        CacheCleanupWorker worker = TestListenableWorkerBuilder.from(app, CacheCleanupWorker.class).build();
        // doWork runs synchronously here, so the files can be checked straight after.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }
}
