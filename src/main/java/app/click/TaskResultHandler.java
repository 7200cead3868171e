/*
 * One class serving several callback interfaces, with kind choosing the behaviour inside each
 * method. As a Volley error listener it logs the error under a tag picked by kind. As a transform,
 * kind 25 turns a Crashlytics report into UTF-8 JSON bytes and every other kind reads transport
 * contexts from a SQLite database. As a tab strategy it titles tabs, and as a Firebase component
 * factory it builds the database component for kind 27 and the transport factory otherwise. Kind
 * is fixed at construction, so the caller must pick one that fits the interface the instance is
 * used through.
 */
package app.click;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.OnFailureListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import merged.UnusedCallback;
import com.google.android.datatransport.Transformer;
import com.google.firebase.components.ComponentFactory;
import com.google.android.datatransport.runtime.TransportContext;

import java.nio.charset.Charset;
import java.util.ArrayList;

public final class TaskResultHandler implements Response.ErrorListener, Transformer, TabLayoutMediator.TabConfigurationStrategy, ComponentFactory, SQLiteEventStore.Function, OnFailureListener, UnusedCallback {
    public final int kind;
    public TaskResultHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public void onFailure(Exception exception) {}
    @Override
    public Object apply(Object input) {
        switch (this.kind) {
            case 25:
                CrashlyticsReport report = (CrashlyticsReport) input;
                return DataTransportCrashlyticsReportSender.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
            default:
                // The join keeps only contexts that have at least one stored event, and distinct
                // removes repeats when a context has several; column 0 is selected but not read.
                Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList contexts = new ArrayList();
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The stored int is turned back into a priority through PriorityMapping.
                        builder.priority = PriorityMapping.valueOf(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text; a null column gives null extras rather
                        // than an empty array.
                        builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                        contexts.add(builder.build());
                    }
                    return contexts;
                } finally {
                    cursor.close();
                }
        }
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0:
                Log.d("Tips_Details", "onErrorResponse: " + error);
                break;
            case 1:
                error.printStackTrace();
                break;
            case 11:
                Log.d("SettingsFragmentTag", "onErrorResponse: " + error);
                break;
            case 12:
                Log.e("Fragment_Facts", "Error fetching home team form from network", error);
                break;
            case 13:
                Log.e("Fragment_Facts", "Error fetching away team form from network", error);
                break;
            case 14:
                Log.e("Fragment_Facts", "Error fetching predictions from network", error);
                break;
            case 15:
                Log.e("Fragment_Facts", "Error fetching tips from network", error);
                break;
            case 17:
                Log.e("Fragment_Facts", "Error fetching fixture data", error);
                break;
            case 18:
                Log.e("Lineups_Fragment", "JSON parsing error", error);
                break;
            case 19:
                Log.d("Match_Stats", "onErrorResponse: " + error);
                break;
            case 20:
                Log.d("SettingsFragmentTag", "onErrorResponse: " + error);
                break;
            case 21:
                Log.d("SettingsFragmentTag", "onErrorResponse: " + error);
                break;
            case 22:
                Log.d("SureBetsApp_TAG", "onErrorResponse: " + error);
                break;
            case 23:
                Log.d("SureBetsApp_TAG", "onErrorResponse: " + error);
                break;
            default:
                Log.d("SettingsFragmentTag", "onErrorResponse: " + error);
                break;
        }
    }
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The date pages (28) and the match tabs (29) take their titles from TipsPagerAdapter.
        if (kind == 28 || kind == 29) {
            tab.setText(TipsPagerAdapter.pageTitle(kind, position));
            return;
        }
        if (position == 0) {
            tab.setText("");
        } else if (position == 1) {
            tab.setText("");
        } else if (position == 2) {
            tab.setText("");
        } else if (position == 3) {
            tab.setText("");
        } else if (position == 4) {
            tab.setText("");
        }
    }
    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 27:
                return DatabaseRegistrar.createDatabaseComponent(container);
            default:
                return TransportRegistrar.createTransportFactory(container);
        }
    }
}
