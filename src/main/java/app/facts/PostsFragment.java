/*
 * Shows a swipe-to-refresh list of posts loaded as JSON from a URL that the hosting PostDetails
 * activity passes in its intent extras. onCreateView wires the views, gives the items list to
 * TipsAdapter, copies the url extra into postUrl and registers PostsFirstLoadObserver on the view
 * lifecycle. loadPosts checks for an internet-capable network, clears the list, and switches the
 * empty view, progress indicator, refresh spinner and floating button. It then queues a GET on the
 * app-wide Volley queue, with the response going to OddsListener in mode 16 and errors to a
 * FixturesRefreshListener.
 */
package app.facts;

import com.android.volley.toolbox.Volley;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.click.ClickDispatcher;
import app.click.TipsAdapter;
import app.lifecycle.PostsFirstLoadObserver;
import app.callbacks.OddsListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.PostDetails;

import java.util.ArrayList;

public class PostsFragment extends Fragment {
    public TipsAdapter adapter;
    /**
     * Final and cleared in place by loadPosts before notifyDataSetChanged, so the object given to
     * TipsAdapter in onCreateView stays the same one.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Stays null when the fragment has no PostDetails parent during onCreateView.
     */
    public String postUrl;

    public RelativeLayout emptyLayout;

    public RelativeLayout placeholderLayout;
    public SwipeRefreshLayout swipeRefresh;
    public CircularProgressIndicator progressIndicator;
    public FloatingActionButton floatingButton;

    public View rootView;

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_posts, container, false);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        placeholderLayout = rootView.findViewById(R.id.Placeholder);
        progressIndicator = rootView.findViewById(R.id.progressIndicator);
        floatingButton = rootView.findViewById(R.id.floating_button);

        // ClickDispatcher in mode 1 receives this fragment; loadPosts disables this button when it
        // sends a request and enables it when it finds no network.
        floatingButton.setOnClickListener(new ClickDispatcher(1, this));


        RecyclerView recyclerView = rootView.findViewById(R.id.postsRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addOnScrollListener(new ScrollVisibilityListener(this));


        adapter = new TipsAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        emptyLayout.setVisibility(View.GONE);

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.trend_gold, // Gold
                R.color.md_theme_secondary,
                R.color.trend_soccer,
                R.color.DailyAccent_dark,
                R.color.DailyAccent,
                R.color.DailyAccent_lowContrast,
                R.color.DailyGreen
        );

        // The same FixturesRefreshListener class also serves as the Volley error listener in
        // loadPosts.
        swipeRefresh.setOnRefreshListener(new FixturesRefreshListener(this));


        // The cast throws ClassCastException if another activity hosts this fragment; getActivity
        // gives null only when not attached, which skips the url setup.
        PostDetails parent = (PostDetails) getActivity();

        if (parent != null) {
            Bundle extras = parent.getIntent().getExtras();
            // label is overwritten only when extras exist, and getString yields null if the url
            // key is absent, so label can become null.
            if (extras != null) {
                // Access values from the extras bundle
                parent.label = extras.getString("url");
            }

            // Copied after the extras check, so with no extras postUrl takes whatever label the
            // activity already held.
            postUrl = parent.label;

        }

        Context context = getContext();
        if (context != null) {
            Volley.newRequestQueue(context);
        }

        // Setup lifecycle event observer
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }

        // Registered on the view lifecycle rather than the fragment lifecycle, so the observer
        // follows this view's creation and destruction.
        lifecycleOwner.getLifecycle().addObserver(new PostsFirstLoadObserver(1, this));

        return rootView;
    }

    public final void loadPosts(String date) {

        ConnectivityManager connectivityManager = null;

        if (getActivity() != null) {

            connectivityManager = (ConnectivityManager) getActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        boolean isOnline = false;

        // When connectivityManager is null the device counts as offline.
        if (connectivityManager != null) {

            Network network = connectivityManager.getActiveNetwork();

            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(network);

            // A network without NET_CAPABILITY_INTERNET, or one reporting no capabilities, counts
            // as offline just like a missing ConnectivityManager.
            isOnline = capabilities != null &&
                    capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }

        if (!isOnline) {

            // Offline: the list is emptied, the empty layout shown, both spinners stopped and the
            // floating button left enabled, and no request is made.
            items.clear();
            adapter.notifyDataSetChanged();

            emptyLayout.setVisibility(View.VISIBLE);

            progressIndicator.setVisibility(View.GONE);

            swipeRefresh.setRefreshing(false);

            floatingButton.setEnabled(true);

            return;
        }

        // Online: the old posts are cleared before the request is sent, so the list stays empty
        // while it runs.
        items.clear();
        adapter.notifyDataSetChanged();

        emptyLayout.setVisibility(View.GONE);

        swipeRefresh.setRefreshing(true);

        progressIndicator.setVisibility(View.VISIBLE);

        // This method leaves the button disabled; only the offline branch above enables it here.
        floatingButton.setEnabled(false);

        // The request always targets postUrl. date is only passed to the listener.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                postUrl,
                null,
                new OddsListener(this, 16, date),
                new FixturesRefreshListener(this)
        );

        // Goes to the queue from SureBetsApp.getInstance(), not to the one created in
        // onCreateView.
        SureBetsApp.getInstance().getRequestQueue().add(request);
    }
}
