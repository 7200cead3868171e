/*
 * Writes one key and value into the app cache database, stamped with the current time, as a
 * Runnable that a caller can hand to a thread or executor. The constructor only stores key, value
 * and mode. run() builds a new StampedPair, fills its key, value and time, and passes it to the
 * CacheDao taken from SureBetsApp.database. Every mode performs the same insert; mode only picks
 * the log tag and wording, so logcat shows which screen saved the entry. Failures are caught and
 * logged, never rethrown, so the thread running it carries on.
 */
package app.facts;

import android.util.Log;

import app.features.CacheDao;
import app.features.StampedPair;

import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;

public final class CacheSaver implements Runnable {
    /**
     * Selects only the log tag and message: 0 to 12 have their own branch, and any other value
     * logs under Fragment_Tables.
     */
    public final int mode;

    /**
     * Parameter order is key, value, mode; nothing is checked here, so a null key or value reaches
     * insert unchanged.
     */
    public CacheSaver(String key, String value, int mode) {
        this.mode = mode;
        this.key = key;
        this.value = value;
    }

    /**
     * Lookup key for the stored row; the loaders in this package read entries back with
     * CacheDao.getByKey using such a key.
     */
    public final String key;

    /**
     * Stored as given and also written in full to the debug log on success, so a large payload
     * produces an equally long log line.
     */
    public final String value;

    /**
     * No return value and no callback: success or failure shows only in the log, so a caller
     * cannot wait on the outcome through this class.
     */
    public final void run() {
        switch (mode) {
            // Mode 0 logs under Fragment_Double_Chance; the fields are copied into locals and the
            // branch works only on those.
            case 0: {
                String key = this.key;
                String value = this.value;
                try {
                    // If SureBetsApp.database is still null here, the NullPointerException is
                    // caught below and only logged, and nothing is saved.
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    // Taken when run() executes, not when the saver was built, so a saver built at
                    // time t that waits 5000 ms in a queue stores t + 5000.
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Fragment_Double_Chance", "Tips saved to cache: " + value);
                } catch (Exception e) {
                    // One catch covers the DAO lookup, the entity fill and the insert alike, so
                    // the error line does not tell which of them failed.
                    Log.e("Fragment_Double_Chance", "Error saving tips to cache", e);
                }
                // The break is required; without it control would fall into the next case and
                // insert the same entry again under another tag.
                break;
            }
            // Modes 1, 2 and 3 all log under Fragment_Facts and differ only in the noun:
            // predictions, tips and form respectively.
            case 1: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Fragment_Facts", "Predictions saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("Fragment_Facts", "Error saving predictions to cache", e);
                }
                break;
            }
            case 2: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Fragment_Facts", "Tips saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("Fragment_Facts", "Error saving tips to cache", e);
                }
                break;
            }
            case 3: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Fragment_Facts", "Form saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("Fragment_Facts", "Error saving form to cache", e);
                }
                break;
            }
            // Mode 4 logs under Fragment_HeadtoHead with the generic data wording.
            case 4: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Fragment_HeadtoHead", "Data saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("Fragment_HeadtoHead", "Error saving data to cache", e);
                }
                break;
            }
            // Mode 5 logs under Lineups_Fragment.
            case 5: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Lineups_Fragment", "Data saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("Lineups_Fragment", "Error saving data to cache", e);
                }
                break;
            }
            // Mode 6 logs under Fragment_Match_Events.
            case 6: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Fragment_Match_Events", "Data saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("Fragment_Match_Events", "Error saving data to cache", e);
                }
                break;
            }
            // Mode 7 logs under Match_Stats.
            case 7: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Match_Stats", "Data saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("Match_Stats", "Error saving data to cache", e);
                }
                break;
            }
            // Modes 8, 9, 10 and 12 write identical tips messages under SureBetsApp_TAG, so the
            // log cannot tell these four callers apart.
            case 8: {
                String key = this.key;
                String value = this.value;

                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase

                    StampedPair cacheEntity = new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time = System.currentTimeMillis();

                    cacheDao.insert(cacheEntity);
                    Log.d("SureBetsApp_TAG", "Tips saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("SureBetsApp_TAG", "Error saving tips to cache", e);
                }
                break;
            }
            case 9: {

                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("SureBetsApp_TAG", "Tips saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("SureBetsApp_TAG", "Error saving tips to cache", e);
                }
                break;
            }
            case 10: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("SureBetsApp_TAG", "Tips saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("SureBetsApp_TAG", "Error saving tips to cache", e);
                }
                break;
            }
            // Mode 11 is the only SureBetsApp_TAG branch that says data instead of tips.
            case 11: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("SureBetsApp_TAG", "Data saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("SureBetsApp_TAG", "Error saving data to cache", e);
                }
                break;
            }
            case 12: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("SureBetsApp_TAG", "Tips saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("SureBetsApp_TAG", "Error saving tips to cache", e);
                }
                break;
            }
            // Any mode not listed, such as 13 or -1, lands here and logs under Fragment_Tables; a
            // new caller needs a case above or its saves will read as table saves.
            default: {
                String key = this.key;
                String value = this.value;
                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase
                    StampedPair cacheEntity =
                            new StampedPair();
                    cacheEntity.key = key;
                    cacheEntity.value = value;
                    cacheEntity.time =
                            System.currentTimeMillis();
                    cacheDao.insert(cacheEntity);
                    Log.d("Fragment_Tables", "Data saved to cache: " + value);
                } catch (Exception e) {
                    Log.e("Fragment_Tables", "Error saving data to cache", e);
                }
                break;
            }
        }
    }
}
