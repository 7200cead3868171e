/*
 * Dispatches many small jobs through one Runnable: the int kind picks a branch in run(), and the
 * two Object fields carry that branch's inputs, cast back to the types the branch expects. Several
 * kinds wrap library callbacks, such as a Room transaction executor, Firebase providers and
 * futures, WorkManager listeners, a transport upload and a job-service finish. Kinds 10 to 24 turn
 * football data JSON into fragment views. Kinds 11, 18, 19 and 22 parse a StampedPair string on
 * the calling thread and post a new DispatchRunnable of kind 10, 17, 20 or 23, holding the parsed
 * JSONObject, to the activity's UI thread. Any kind outside 0 to 28 reaches the default branch,
 * which sets a date-format error, and a mismatch between kind and field types fails with
 * ClassCastException only when run() executes.
 */
package app.tasks;

import intents.IntentHandler;
import workmanager.WorkProcessor;
import workmanager.WorkTimeLimiter;

import app.facts.DnbTipsFragment;
import app.facts.DoubleChanceFragment;
import app.facts.FactsFragment;
import app.facts.GgTipsFragment;
import app.facts.HeadToHeadFragment;
import app.facts.LeagueTablesFragment;
import app.facts.MatchEventsFragment;
import app.facts.MatchStatsFragment;
import app.facts.OverUnderTipsFragment;
import app.facts.TipsDetailFragment;
import app.features.StampedPair;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.room.TransactionExecutor;
import androidx.work.WorkInfo;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.datepicker.MaterialDatePicker;
import datepicker.DateTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.LazySet;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.concurrent.CustomThreadFactory;
import com.google.firebase.concurrent.DelegatingScheduledFuture;
import com.google.firebase.crashlytics.internal.send.ReportQueue;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.models.HeadtoHead;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import flags.FlagStore;
import listcallback.KeyedListCallback;
import listcallback.KeyedListCallbackHolder;
import tasks.ResultCallable;
import com.welvavio.empire.surebetsapp.R;

/**
 * All three fields are final and are set once in a constructor, so an instance always runs the
 * same branch with the same inputs. Running it again repeats that work, except kind 3, which
 * throws once the provider is set.
 */
public final class DispatchRunnable implements Runnable
{
    /**
     * Chooses the branch in run(): the values 0 to 28 each have a case, and any other value,
     * negative ones included, goes to default. The two-argument constructor fixes it at 5.
     */
    public final int kind;

    /**
     * First input of the branch. Depending on kind it is a JSON response, a StampedPair, a
     * Provider, an Intent, a CountDownLatch, JobParameters or a format String.
     */
    public final Object first;

    /**
     * Second input, usually the object the branch acts on: a fragment, executor, callback, holder,
     * service or, in the default branch, the DateTextWatcher.
     */
    public final Object second;

    /**
     * Parameter order is (second, kind, first), not field order. new
     * DispatchRunnable(fragment, 10, resp) stores the fragment in second and the JSON in
     * first.
     */
    public DispatchRunnable(Object second, int kind, Object first) {
        // Nothing here checks that kind matches the argument types. Only callers keep the pairing,
        // and a wrong pairing shows up as a cast failure inside run().
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds a kind 5 job. run() applies the factory's priority and StrictMode policy to the
     * current thread before the wrapped runnable starts, so the task already runs under that
     * setup.
     */
    public DispatchRunnable(CustomThreadFactory threadFactory, Runnable runnable) {
        this.kind = 5;
        this.first = threadFactory;
        this.second = runnable;
    }

    @Override
    public void run() {
        // Each case casts first and second to the types its kind needs. Arrow labels mean no case
        // falls through into the next.
        switch (this.kind) {
            case 0 -> {
                // Kind 0: the command is in second and the TransactionExecutor is in first.
                Runnable command = (Runnable) this.second;
                TransactionExecutor executor = (TransactionExecutor) this.first;
                // These checks throw before the command runs, so a null input does not reach
                // scheduleNext().
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                // The finally block makes executor.scheduleNext() run even when the command throws; the
                // exception still propagates.
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
            }
            // Kind 1 hands the Intent in first to the IntentHandler in second.
            case 1 -> ((IntentHandler) this.second).handleIntent((Intent) this.first);
            case 2 -> {
                // Kind 2 runs the ResultCallable on whichever thread runs this Runnable and
                // reports the outcome through the TaskCompletionSource.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
                ResultCallable task = (ResultCallable) this.second;
                try {
                    // Whatever task.call() returns or throws as an Exception completes the source, so
                    // a waiter is not left pending. An Error is not caught here.
                    taskCompletionSource.setResult(task.call());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
            }
            case 3 -> {
                // Kind 3 makes the Provider in first the delegate of the OptionalProvider in
                // second.
                OptionalProvider optionalProvider = (OptionalProvider) this.second;
                Provider provider = (Provider) this.first;
                // Allowed only while delegate still holds the sentinel OptionalProvider.EMPTY_PROVIDER, so a second call throws.
                // Inside the lock the pending handler is taken and cleared as delegate is set, and its handle()
                // call is made after the lock is released.
                if (optionalProvider.delegate == OptionalProvider.EMPTY_PROVIDER) {
                    Deferred.DeferredHandler handler = null;
                    synchronized (optionalProvider) {
                        Deferred.DeferredHandler pending = optionalProvider.handler;
                        optionalProvider.handler = null;
                        optionalProvider.delegate = provider;
                        handler = pending;
                    }
                    handler.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            }
            case 4 -> {
                // Kind 4 adds a provider to a LazySet that may not have built its set yet.
                LazySet lazySet = (LazySet) this.second;
                Provider provider = (Provider) this.first;
                // The lock keeps the null check and the add together. While actualSet is null the provider
                // is queued in providers; once actualSet exists the provider is resolved at once with get() and
                // its value is added to actualSet.
                synchronized (lazySet) {
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider);
                    } else {
                        // get() is called while lazySet's lock is held, so any work the provider
                        // does runs under that lock.
                        lazySet.actualSet.add(provider.get());
                    }
                }
            }
            case 5 -> {
                // Kind 5 sets up the current thread, then runs the wrapped task on it.
                CustomThreadFactory threadFactory = (CustomThreadFactory) this.first;
                // Process.setThreadPriority with only a priority acts on the calling thread, and
                // that priority stays in place after the runnable returns.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.policy;
                // A null policy leaves the thread's current StrictMode policy as it is.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.second).run();
            }
            case 6 -> {
                // Kind 6: the callable is in second, and first is a Completer whose future field
                // is the DelegatingScheduledFuture to complete.
                Callable callable = (Callable) this.second;
                DelegatingScheduledFuture future = (DelegatingScheduledFuture) ((DelegatingScheduledFuture.Completer) this.first).future;
                try {
                    // A value from the callable goes to set() and any Exception to setException(), so the
                    // future gets exactly one of them.
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
            }
            // Kind 7 delivers the Typeface in first to the font callback in second.
            case 7 -> ((ResourcesCompat.FontCallback) this.second).onFontRetrieved((Typeface) this.first);
            // Kind 8 stores Boolean.FALSE under the String key held in first.
            case 8 -> ((FlagStore) this.second).put((String) this.first, Boolean.FALSE);
            case 9 -> {
                // Kind 9 takes both the callback and the key from the holder. Only the list comes
                // from first.
                KeyedListCallbackHolder holder = (KeyedListCallbackHolder) this.second;
                ((KeyedListCallback) holder.callback).onList((String) holder.key, (List) this.first);
            }
            case 10 -> {
                // Kind 10 runs on the UI thread after kind 11 posts it. It walks response,
                // bookmakers, bets and values and writes each double-chance odd into its view.
                JSONObject response = (JSONObject) this.first;
                DoubleChanceFragment fragment = (DoubleChanceFragment) this.second;
                // A JSONException stops the walk at that point, and views already set keep their
                // new text.
                try {
                    JSONArray responseArray = response.getJSONArray("response");
                    // Loop through items
                    for (int j = 0; j < responseArray.length(); j++) {
                        JSONObject responseObject = responseArray.getJSONObject(j);
                        JSONArray bookMakersArray = responseObject.getJSONArray("bookmakers");
                        // Loop through bookmakers
                        for (int k = 0; k < bookMakersArray.length(); k++) {
                            JSONObject bookMakersObject = bookMakersArray.getJSONObject(k);
                            JSONArray betsArray = bookMakersObject.getJSONArray("bets");
                            // Loop through bets
                            for (int t = 0; t < betsArray.length(); t++) {
                                JSONObject betsObject = betsArray.getJSONObject(t);
                                JSONArray valuesArray = betsObject.getJSONArray("values");
                                for (int x = 0; x < valuesArray.length(); x++) {
                                    JSONObject valuesObject = valuesArray.getJSONObject(x);
                                    // Each match overwrites the view, so the last entry in array
                                    // order wins. For example, if two bookmakers list Home/Draw at
                                    // 1.30 and then 1.35, titleView ends up with the 1.35 text.
                                    // Values other than these three are ignored.
                                    if (valuesObject.getString("value").equals("Home/Draw")) {
                                        fragment.titleView.setText(fragment.getString(R.string.dc_home_draw, valuesObject.getString("odd")));
                                    } else if (valuesObject.getString("value").equals("Home/Away")) {
                                        fragment.subtitleView.setText(fragment.getString(R.string.dc_home_away, valuesObject.getString("odd")));
                                    } else if (valuesObject.getString("value").equals("Draw/Away")) {
                                        fragment.summaryView.setText(fragment.getString(R.string.dc_draw_away, valuesObject.getString("odd")));
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e("Fragment_Double_Chance", "Error parsing tips", e);
                }
            }
            case 11 -> {
                // Kind 11 is the first stage: it parses the raw string on the thread that runs it
                // and leaves view work to kind 10.
                StampedPair response = (StampedPair) this.first;
                DoubleChanceFragment fragment = (DoubleChanceFragment) this.second;
                try {
                    JSONObject resp = new JSONObject(response.value);
                    // The parsed response is posted to the UI thread only when fragment.isAdded() is
                    // true; otherwise it is dropped. A parse failure is logged and nothing is
                    // posted.
                    if (fragment.isAdded()) {
                        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 10, resp));
                    }
                } catch (JSONException e) {
                    Log.e("Fragment_Double_Chance", "JSON parsing error", e);
                }
            }
            case 12 -> {
                // Kind 12 fills FactsFragment's prediction views from each item of response. With
                // several items, each item overwrites the last, so the last item's values are what
                // remains.
                JSONObject response = (JSONObject) this.first;
                FactsFragment fragment = (FactsFragment) this.second;
                try {
                    JSONArray jsonArray = response.getJSONArray("response");
                    // Loop through the array of items
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        JSONObject predictions = item.getJSONObject("predictions");
                        JSONObject winner = predictions.getJSONObject("winner");
                        JSONObject percent = predictions.getJSONObject("percent");
                        String winnerName = winner.getString("name");
                        String winnerComment = winner.getString("comment");
                        String winOrDraw = predictions.getString("win_or_draw");
                        String advice = predictions.getString("advice");
                        String home = percent.getString("home");
                        String draw = percent.getString("draw");
                        String away = percent.getString("away");
                        // The percent strings go into the format resources unchanged; they are
                        // never parsed as numbers.
                        fragment.binding.homePercentText.setText(fragment.getString(R.string.percent_home, home));
                        fragment.binding.drawPercentText.setText(fragment.getString(R.string.draw_value, draw));
                        fragment.binding.awayPercentText.setText(fragment.getString(R.string.percent_away, away));
                        // Hide if win_or_draw is 'null' or 'false'
                        if (winOrDraw.equals("null") || winOrDraw.equals("false")) {
                            fragment.binding.winnerText.setVisibility(View.GONE);
                        } else {
                            fragment.binding.winnerText.setVisibility(View.VISIBLE);
                            fragment.binding.winnerText.setText(fragment.getString(R.string.prediction_winner, winnerName, winnerComment));
                        }
                        // Hide if advice is 'null' or 'false'
                        if (advice.equals("null") || advice.equals("false")) {
                            fragment.binding.adviceText.setVisibility(View.GONE);
                        } else {
                            fragment.binding.adviceText.setVisibility(View.VISIBLE);
                            fragment.binding.adviceText.setText(fragment.getString(R.string.prediction_advice, advice));
                        }
                    }
                } catch (JSONException e) {
                    Log.e("Fragment_Facts", "Error parsing predictions", e);
                }
            }
            case 13 -> {
                // Kind 13 parses the string and calls parseTips directly. There is no isAdded()
                // check and no thread switch, so parseTips runs on whichever thread runs this
                // Runnable.
                StampedPair response = (StampedPair) this.first;
                FactsFragment fragment = (FactsFragment) this.second;
                try {
                    JSONObject resp = new JSONObject(response.value);
                    fragment.parseTips(resp);
                } catch (JSONException e) {
                    Log.e("Fragment_Facts", "JSON parsing error", e);
                }
            }
            case 14 -> {
                JSONObject response = (JSONObject) this.first;
                // Kind 14 rebuilds the head-to-head list. setRefreshing(false) comes after the
                // catch, so the swipe indicator stops even after a parse error.
                HeadToHeadFragment fragment = (HeadToHeadFragment) this.second;
                try {
                    JSONArray jsonArray = response.getJSONArray("response");

                    Log.d("Fragment_HeadtoHead", "onResponse: " + jsonArray.length());

                    // An empty array shows nestedScrollView and hides contentCard. With one or
                    // more items, the loop hides nestedScrollView again.
                    if (jsonArray.length() == 0) {
                        fragment.nestedScrollView.setVisibility(View.VISIBLE);
                        fragment.contentCard.setVisibility(View.GONE);
                    }
                    // The list is cleared before refilling so rows from an earlier response are
                    // not shown again. If parsing fails partway, the rows added so far stay in the
                    // list and notifyDataSetChanged() is not called.
                    fragment.items.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        JSONObject teamObject = item.getJSONObject("teams");
                        JSONObject homeTeamObject = teamObject.getJSONObject("home");
                        JSONObject awayTeamObject = teamObject.getJSONObject("away");

                        HeadtoHead headtoHead = new HeadtoHead();

                        headtoHead.homeTeam = homeTeamObject.getString("name");
                        headtoHead.awayTeam = awayTeamObject.getString("name");
                        headtoHead.homeLogo = homeTeamObject.getString("logo");
                        headtoHead.awayLogo = awayTeamObject.getString("logo");
                        // optInt gives 0 when a goal value is missing or not a number, so such a
                        // match shows 0 goals and parsing does not stop.
                        headtoHead.homeGoals = item.getJSONObject("goals").optInt("home");
                        headtoHead.awayGoals = item.getJSONObject("goals").optInt("away");
                        headtoHead.date = item.getJSONObject("fixture").getString("date");
                        headtoHead.league = item.getJSONObject("league").getString("name");
                        headtoHead.status = item.getJSONObject("fixture").getJSONObject("status").getString("short");

                        item.getJSONObject("fixture").getJSONObject("status").getString("long");

                        // Check if home team is winner
                        headtoHead.result = homeTeamObject.optString("winner");
                        awayTeamObject.optString("winner");

                        // Cases by the home and away winner strings: "null" and "null" gives
                        // "Draw"; home "true" gives "Winner"; home not "true" and away "true"
                        // gives "Loser". Any other mix, such as "false" and "false", keeps the raw
                        // home string set above.
                        if (homeTeamObject.optString("winner").equals("null") && awayTeamObject.optString("winner").equals("null")) {
                            headtoHead.result = "Draw";
                        } else {
                            if (homeTeamObject.optString("winner").equals("true")) {
                                headtoHead.result = "Winner";
                            } else {
                                if (awayTeamObject.optString("winner").equals("true")) {
                                    headtoHead.result = "Loser";
                                }
                            }
                        }

                        fragment.nestedScrollView.setVisibility(View.GONE);
                        fragment.items.add(headtoHead);
                    }

                    fragment.adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("Fragment_HeadtoHead", "JSON parsing error", e);
                }
                fragment.swipeRefreshLayout.setRefreshing(false);
            }
            case 15 -> {
                StampedPair response = (StampedPair) this.first;
                // Kind 15 calls parseEvents directly and then stops the refresh indicator, whether
                // or not parsing succeeded.
                MatchEventsFragment fragment = (MatchEventsFragment) this.second;
                try {
                    JSONObject resp = new JSONObject(response.value);
                    fragment.parseEvents(resp);
                } catch (JSONException e) {
                    Log.e("Fragment_Match_Events", "JSON parsing error", e);
                }
                fragment.swipeRefresh.setRefreshing(false);
            }
            case 16 -> {
                // Kind 16 passes the parsed object to parseMatchStats on the current thread. A
                // parse failure is only logged.
                StampedPair response = (StampedPair) this.first;
                MatchStatsFragment fragment = (MatchStatsFragment) this.second;
                try {
                    JSONObject resp = new JSONObject(response.value);
                    fragment.parseMatchStats(resp);
                } catch (JSONException e) {
                    Log.e("Match_Stats", "JSON parsing error", e);
                }
            }
            case 17 -> {
                JSONObject response = (JSONObject) this.first;
                // Kind 17 is the UI-thread stage that kind 18 posts. It reads only the Home and
                // Away values, and the last match in array order wins.
                DnbTipsFragment fragment = (DnbTipsFragment) this.second;
                try {
                    JSONArray responseArray = response.getJSONArray("response");
                    // Loop through items
                    for (int j = 0; j < responseArray.length(); j++) {
                        JSONObject responseObject = responseArray.getJSONObject(j);
                        JSONArray bookMakersArray = responseObject.getJSONArray("bookmakers");
                        // Loop through bookmakers
                        for (int k = 0; k < bookMakersArray.length(); k++) {
                            JSONObject bookMakersObject = bookMakersArray.getJSONObject(k);
                            JSONArray betsArray = bookMakersObject.getJSONArray("bets");
                            // Loop through bets
                            for (int t = 0; t < betsArray.length(); t++) {
                                JSONObject betsObject = betsArray.getJSONObject(t);
                                JSONArray valuesArray = betsObject.getJSONArray("values");
                                for (int x = 0; x < valuesArray.length(); x++) {
                                    JSONObject valuesObject = valuesArray.getJSONObject(x);
                                    if (valuesObject.getString("value").equals("Home")) {
                                        fragment.oddsTitleView.setText(fragment.getString(R.string.dnb_home, valuesObject.getString("odd")));
                                    } else if (valuesObject.getString("value").equals("Away")) {
                                        fragment.oddsValueView.setText(fragment.getString(R.string.dnb_away, valuesObject.getString("odd")));
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // The view updates made before a JSONException stay in place. The error is
                    // only logged.
                    AppDatabase database = SureBetsApp.database;
                    Log.e("SureBetsApp_TAG", "JSON parsing error", e);
                }
            }
            case 18 -> {
                StampedPair response = (StampedPair) this.first;
                DnbTipsFragment fragment = (DnbTipsFragment) this.second;
                try {
                    JSONObject resp = new JSONObject(response.value);
                    // The same pattern as kind 11: kind 17 is posted only when fragment.isAdded() is
                    // true.
                    if (fragment.isAdded()) {
                        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 17, resp));
                    }
                } catch (JSONException e) {
                    AppDatabase database = SureBetsApp.database;
                    Log.e("SureBetsApp_TAG", "JSON parsing error", e);
                }
            }
            case 19 -> {
                StampedPair response = (StampedPair) this.first;
                // Kind 19 is the first stage for GgTipsFragment. It parses on the calling thread
                // and leaves view work to kind 20.
                GgTipsFragment fragment = (GgTipsFragment) this.second;
                try {
                    JSONObject resp = new JSONObject(response.value);
                    // Posts kind 20 on the UI thread only when fragment.isAdded() is true.
                    if (fragment.isAdded()) {
                        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 20, resp));
                    }
                } catch (JSONException e) {
                    AppDatabase database = SureBetsApp.database;
                    Log.e("SureBetsApp_TAG", "JSON parsing error", e);
                }
            }
            case 20 -> {
                // Kind 20 writes the Yes and No odds into the two views. Other values are skipped,
                // and the last match in array order wins.
                JSONObject response = (JSONObject) this.first;
                GgTipsFragment fragment = (GgTipsFragment) this.second;
                try {
                    JSONArray responseArray = response.getJSONArray("response");
                    // Loop through items
                    for (int j = 0; j < responseArray.length(); j++) {
                        JSONObject responseObject = responseArray.getJSONObject(j);
                        JSONArray bookMakersArray = responseObject.getJSONArray("bookmakers");
                        // Loop through bookmakers
                        for (int k = 0; k < bookMakersArray.length(); k++) {
                            JSONObject bookMakersObject = bookMakersArray.getJSONObject(k);
                            JSONArray betsArray = bookMakersObject.getJSONArray("bets");
                            // Loop through bets
                            for (int t = 0; t < betsArray.length(); t++) {
                                JSONObject betsObject = betsArray.getJSONObject(t);
                                JSONArray valuesArray = betsObject.getJSONArray("values");
                                for (int x = 0; x < valuesArray.length(); x++) {
                                    JSONObject valuesObject = valuesArray.getJSONObject(x);
                                    if (valuesObject.getString("value").equals("Yes")) {
                                        fragment.oddsTitleView.setText(fragment.getString(R.string.yes_value, valuesObject.getString("odd")));
                                    } else if (valuesObject.getString("value").equals("No")) {
                                        fragment.oddsValueView.setText(fragment.getString(R.string.no_value, valuesObject.getString("odd")));
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    AppDatabase database = SureBetsApp.database;
                    Log.e("SureBetsApp_TAG", "JSON parsing error", e);
                }
            }
            // Kind 21 fills the TipsDetailFragment odds. The walk is in applyMatchOdds().
            case 21 -> applyMatchOdds();
            case 22 -> {
                StampedPair response = (StampedPair) this.first;
                // Kind 22 is the first stage for OverUnderTipsFragment. It parses on the calling
                // thread and posts kind 23.
                OverUnderTipsFragment fragment = (OverUnderTipsFragment) this.second;
                try {
                    JSONObject resp = new JSONObject(response.value);
                    // Posts kind 23 on the UI thread only when fragment.isAdded() is true.
                    if (fragment.isAdded()) {
                        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 23, resp));
                    }
                } catch (JSONException e) {
                    AppDatabase database = SureBetsApp.database;
                    Log.e("SureBetsApp_TAG", "JSON parsing error", e);
                }
            }
            // Kind 23 runs the over/under walk in applyOverUnderOdds().
            case 23 -> applyOverUnderOdds();
            case 24 -> {
                StampedPair response = (StampedPair) this.first;
                // Kind 24 passes the standings to parseStandings on the current thread, with no
                // isAdded() check.
                LeagueTablesFragment fragment = (LeagueTablesFragment) this.second;
                try {
                    JSONObject resp = new JSONObject(response.value);
                    fragment.parseStandings(resp);
                } catch (JSONException e) {
                    Log.e("Fragment_Tables", "JSON parsing error", e);
                }
            }
            case 25 -> {
                // Kind 25 uploads through the ReportQueue's transport and then signals the latch
                // passed in first.
                ReportQueue reportQueue = (ReportQueue) this.second;
                try {
                    Priority priority = Priority.HIGHEST;
                    // withPriority returns a context for the same transport with HIGHEST priority,
                    // and that context is the one passed to the uploader.
                    TransportContext context = ((TransportContext) reportQueue.transport.transportContext).withPriority(priority);
                    // Any Exception while building or sending the context is swallowed, so the
                    // countDown below is always reached and a thread waiting on the latch is
                    // released.
                    TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) this.first).countDown();
            }
            case 26 -> {
                // Kind 26: the WorkProcessor is in second and the WorkGenerationalId of the
                // finished work is in first.
                WorkProcessor processor = (WorkProcessor) this.second;
                WorkGenerationalId workId = (WorkGenerationalId) this.first;
                // processor.lock is held for the whole iteration, so every listener callback runs
                // under that lock. The false flag is passed to each one.
                synchronized (processor.lock) {
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.outerListeners) {
                        listener.onExecuted(workId, false);
                    }
                }
            }
            // Kind 27 stops the work for the StartStopToken through the limiter's launcher and
            // reports WorkInfo.STOP_REASON_TIMEOUT as the stop reason.
            case 27 -> ((WorkLauncher) ((WorkTimeLimiter) this.second).launcher).stopWork((StartStopToken) this.first, WorkInfo.STOP_REASON_TIMEOUT);
            /* JOB SERVICE */
            case 28 -> finishJob();
            default -> { // Shows the date format error on the text field
                // Any kind outside 0 to 28 lands here. first must be the expected format String
                // and second the DateTextWatcher.
                TextInputLayout dateField = ((DateTextWatcher) this.second).textInputLayout;

                Context context = dateField.getContext();
                String dateError = context.getString(R.string.mtrl_picker_invalid_format);

                String separator = "\n";
                String rangeDateFormat = context.getString(R.string.mtrl_picker_invalid_format_use);
                // The format's spaces become character 160 so the line cannot wrap inside the
                // pattern. For example, "dd MMM yyyy" keeps its three parts together on one line.
                String rangeDateSample = String.format(rangeDateFormat, ((String) this.first).replace(' ', (char) 160));

                String input = context.getString(R.string.mtrl_picker_invalid_format_example);
                Date today = new Date(MaterialDatePicker.todayInUtcMilliseconds());
                // The input sample is today's date from MaterialDatePicker.todayInUtcMilliseconds(), formatted with the same formatter
                // as the field and given the same non-breaking spaces.
                String inputSample = ((DateTextWatcher) this.second).dateFormat
                        .format(today)
                        .replace(' ', (char) 160);

                // Per their names, exampleDate holds the formatted sample and lineBreak holds the
                // newline. The error therefore reads as three lines: the error text, the range
                // sample, and the input hint.
                String exampleDate = inputSample;
                String lineBreak = separator;
                // Each of the three formats fills in one value: the range line gets the format
                // string, and the hint line gets the formatted date for today.
                dateField.setError(dateError + lineBreak + rangeDateSample + lineBreak + String.format(input, exampleDate));

                ((DateTextWatcher) this.second).dateTextInput.getError();
                ((DateTextWatcher) this.second).selector.getClass();
                ((DateTextWatcher) this.second).listener.onIncompleteSelectionChanged();
            }
        }
    }

    /**
     * Passes false to jobFinished, so JobScheduler is told not to reschedule this job.
     */
    private void finishJob() {
        int classInit = JobInfoSchedulerService.$r8$clinit;
        ((JobInfoSchedulerService) this.second).jobFinished((JobParameters) this.first, false);
    }

    /**
     * Body of kind 21. It walks response, bookmakers, bets and values and writes the Home, Draw
     * and Away odds into tipText, oddsText and detailText.
     */
    private void applyMatchOdds() {
        JSONObject response = (JSONObject) this.first;
        TipsDetailFragment fragment = (TipsDetailFragment) this.second;
        try {
            JSONArray responseArray = response.getJSONArray("response");
            // Loop through items
            for (int j = 0; j < responseArray.length(); j++) {
                JSONObject responseObject = responseArray.getJSONObject(j);
                JSONArray bookMakersArray = responseObject.getJSONArray("bookmakers");
                // Loop through bookmakers
                for (int k = 0; k < bookMakersArray.length(); k++) {
                    JSONObject bookMakersObject = bookMakersArray.getJSONObject(k);
                    JSONArray betsArray = bookMakersObject.getJSONArray("bets");
                    // Loop through bets
                    for (int t = 0; t < betsArray.length(); t++) {
                        JSONObject betsObject = betsArray.getJSONObject(t);
                        JSONArray valuesArray = betsObject.getJSONArray("values");
                        for (int x = 0; x < valuesArray.length(); x++) {
                            JSONObject valuesObject = valuesArray.getJSONObject(x);
                            // The last match in array order wins. If two bookmakers list Home at
                            // 1.80 and then 1.85, tipText shows the 1.85 text.
                            if (valuesObject.getString("value").equals("Home")) {
                                fragment.tipText.setText(fragment.getString(R.string.odds_home, valuesObject.getString("odd")));
                            } else if (valuesObject.getString("value").equals("Draw")) {
                                fragment.oddsText.setText(fragment.getString(R.string.draw_value, valuesObject.getString("odd")));
                            } else if (valuesObject.getString("value").equals("Away")) {
                                fragment.detailText.setText(fragment.getString(R.string.odds_away, valuesObject.getString("odd")));
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the walk at that point, and views already set keep their text.
            AppDatabase database = SureBetsApp.database;
            Log.e("SureBetsApp_TAG", "JSON parsing error", e);
        }
    }

    /**
     * Body of kind 23. It uses the same walk as applyMatchOdds but reads only "Over 2.5" and
     * "Under 2.5", shown through the yes and no string resources.
     */
    private void applyOverUnderOdds() {
        JSONObject response = (JSONObject) this.first;
        OverUnderTipsFragment fragment = (OverUnderTipsFragment) this.second;
        try {
            JSONArray responseArray = response.getJSONArray("response");
            // Loop through items
            for (int j = 0; j < responseArray.length(); j++) {
                JSONObject responseObject = responseArray.getJSONObject(j);
                JSONArray bookMakersArray = responseObject.getJSONArray("bookmakers");
                // Loop through bookmakers
                for (int k = 0; k < bookMakersArray.length(); k++) {
                    JSONObject bookMakersObject = bookMakersArray.getJSONObject(k);
                    JSONArray betsArray = bookMakersObject.getJSONArray("bets");
                    // Loop through bets
                    for (int t = 0; t < betsArray.length(); t++) {
                        JSONObject betsObject = betsArray.getJSONObject(t);
                        JSONArray valuesArray = betsObject.getJSONArray("values");
                        for (int x = 0; x < valuesArray.length(); x++) {
                            JSONObject valuesObject = valuesArray.getJSONObject(x);

                            // Only the exact 2.5 line matches. Entries such as "Over 1.5" or
                            // "Under 3.5" are skipped.
                            if (valuesObject.getString("value").equals("Over 2.5")) {
                                fragment.titleText.setText(fragment.getString(R.string.yes_value, valuesObject.getString("odd")));
                            } else if (valuesObject.getString("value").equals("Under 2.5")) {
                                fragment.subtitleText.setText(fragment.getString(R.string.no_value, valuesObject.getString("odd")));
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // The views updated before a JSONException keep their text. The error is only logged.
            AppDatabase database = SureBetsApp.database;
            Log.e("SureBetsApp_TAG", "JSON parsing error", e);
        }
    }
}
