/*
 * Shows a tabbed detail screen for one post. onCreate puts the "title" intent extra into the
 * action bar, gives a ViewPager2 an adapter, links a TabLayout to it, and posts two ad tasks that
 * are handed this activity. adView and interstitialAd are never assigned in this class; the
 * lifecycle methods pause, resume and destroy the banner, and finish() shows the interstitial,
 * each only when the field is non-null. The options menu paints today's day of the month onto the
 * calendar icon. Menu selections open a date picker limited to about a week, the store page, a
 * version dialog, a contact screen or a share sheet.
 */
package com.welvavio.empire.surebetsapp.activities;

import app.click.TaskResultHandler;

import com.google.android.material.tabs.TabLayoutMediator;

import app.click.ActionClickListener;
import app.click.PostDetailsAdTask;
import app.click.DialogDismissListener;
import app.click.ListenerRegistry;
import app.click.DatePickedListener;
import app.click.TipsPagerAdapter;
import app.datepicker.DateRangeValidator;

import androidx.appcompat.app.ActionBar;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.tabs.TabLayout;

import com.welvavio.empire.surebetsapp.R;

import java.util.Calendar;

public class PostDetails extends AppCompatActivity {



    /**
     * Banner ad; onPause, onResume and onDestroy act on it only when it is non-null.
     */
    public AdView adView;
    /**
     * Shown from finish() when non-null; when it is null, finish() only writes a debug log entry.
     */
    public InterstitialAd interstitialAd;
    /**
     * Filled from the "title" extra; stays null when the activity is started without extras.
     */
    public String title;
    public String label;
    public boolean adLoaded;
    public boolean isLoadingAd;

    public FrameLayout adContainer;
    /**
     * Static, so every instance shares these two fields and each new PostDetails overwrites what
     * the previous one stored.
     */
    public static ViewPager2 viewPager;
    public static TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.post_layout);
        adContainer=findViewById(R.id.ad_container);


        Toolbar toolbar = findViewById(R.id.toolbar22);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // getExtras() returns null when the intent carries no extras; the action bar then keeps
        // its default title.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            title=bundle.getString("title");
            if (getSupportActionBar()!=null){
                getSupportActionBar().setTitle(title);

            }
        }

        TipsPagerAdapter pagerAdapter = new TipsPagerAdapter(this, 0);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the second page (index 1) rather than the first.
        viewPager.setCurrentItem(1);
        // Keeps pages up to two positions away from the current one alive, so nearby swipes don't
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);

        // Link the tabs to the pager
        TabLayoutMediator tabMediator = new TabLayoutMediator(tabLayout, viewPager, new TaskResultHandler(28));
        tabMediator.attach();
        // Selects page 1 again now that the mediator has created the tabs.
        viewPager.setCurrentItem(1);
        // onCreate already runs on the UI thread, so runOnUiThread runs each task at once, in
        // order, instead of queueing it.
        runOnUiThread(new PostDetailsAdTask(this, 0));



        runOnUiThread(new PostDetailsAdTask(this, 1));


        ListenerRegistry listenerRegistry = new ListenerRegistry(this, 1);
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, listenerRegistry);


    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy() tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onNavigateUp() {
        // Goes through the overridden finish(), so the interstitial path runs here too; returning
        // true marks the navigation as handled.
        finish();
        return true;
    }

    @Override
    public final void onPause() {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void finish() {
        // The activity is marked as finishing first, and the interstitial is then shown on top of
        // it.
        super.finish();
        if (interstitialAd != null) {
            interstitialAd.show(PostDetails.this);
        } else {

            Log.d("PostDetailsActivity", "showInterstitial: Ad did not load");

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);

        MenuItem item=menu.findItem(R.id.calendar);
        Drawable icon;

          int day;
        try {
            icon = getResources().getDrawable(R.drawable.ic_calendar, null);
            if (icon!=null) {
                // The icon is drawn into a mutable ARGB bitmap of its intrinsic size, so the day
                // number can be painted over it.
                Bitmap bitmap=Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas=new Canvas(bitmap);
                icon.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
                icon.draw(canvas);
                Calendar calendar=java.util.Calendar.getInstance();
                // Day of the month in the device's default time zone, from 1 to 31.
                day = calendar.get(java.util.Calendar.DAY_OF_MONTH);

                // Draw the day number on the canvas
                Paint paint=new Paint();
                paint.setColor(Color.WHITE);
                paint.setTextSize(35f);
                paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                paint.setAntiAlias(true);

                // Centres the text horizontally as width/2 − textWidth/2; for example, a width of
                // 96 and a "15" measuring 40 px gives x = 48 − 20 = 28.
                float xPos = (canvas.getWidth() / 2f) - (paint.measureText(String.valueOf(day)) / 2f);
                // ascent is negative and descent positive, so subtracting their half-sum moves the
                // baseline until the text's middle sits at the canvas middle, then 5 px lower. For
                // example, height 96, ascent −33 and descent 9 give 48 + 12 + 5 = 65.
                float yPos = (canvas.getHeight() / 2f) - ((paint.descent() + paint.ascent()) / 2f)+5;
                canvas.drawText(String.valueOf(day), xPos, yPos, paint);
                // Set the new drawable as the MenuItem's icon
                item.setIcon(new BitmapDrawable(getResources(), bitmap));
            } else {
                item.setIcon(null);
            }
        } catch (Resources.NotFoundException e) {
            Log.e("PostDetails", "Resource not found: R.drawable.ic_calendar", e);
            item.setIcon(null);
        }



        // Returning true makes the menu appear.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id= item.getItemId();

        // This branch finishes the activity, then falls through: none of the later ids match, so
        // it ends at super.
        if(id==android.R.id.home){
            finish();
        }
        if (id == R.id.calendar) {
            Calendar calendar=java.util.Calendar.getInstance();

            // UTC midnight of today. Calendar steps back 6 days and forward 1 day from it, so for
            // the 15th the validator receives the 9th and the 16th.
            long today=MaterialDatePicker.todayInUtcMilliseconds();
            calendar.setTimeInMillis(today);
            calendar.add(java.util.Calendar.DAY_OF_YEAR,-6);
            long weekAgo=calendar.getTimeInMillis();
            calendar.setTimeInMillis(today);
            calendar.add(java.util.Calendar.DAY_OF_YEAR,1);
            long tomorrow=calendar.getTimeInMillis();
            DateRangeValidator dateRange=new DateRangeValidator(weekAgo,tomorrow);
            CalendarConstraints constraints=new CalendarConstraints.Builder().setValidator(dateRange).build();
            MaterialDatePicker<Long> materialDatePicker=MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.CalendarTheme)
                    .setTitleText(R.string.string_18)
                    .setSelection(today)
                    .setCalendarConstraints(constraints)
                    .build();
            // The chosen date is passed to DatePickedListener, which is given this activity.
            materialDatePicker.addOnPositiveButtonClickListener(new DatePickedListener(this));
            materialDatePicker.show(getSupportFragmentManager(),"MATERIAL_DATE_PICKER");
        }
        else if (id == R.id.rateUs) {
            String appPackageName = getPackageName();
            // The market: scheme needs a store app to handle it; when none exists, startActivity
            // throws and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Unable to find play store", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.version) {


            // A dialog without a title bar and with a transparent window background, so only the
            // layout's own drawing shows.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.version_layout);
            dialog.setCancelable(true);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            // Copies the window's current attributes and changes only the size to WRAP_CONTENT;
            // these are applied below, after show().
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            if (dialog.getWindow() != null) {
                windowParams.copyFrom(dialog.getWindow().getAttributes());
            }
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView versionNumber = dialog.findViewById(R.id.version_number);
            TextView versionCode = dialog.findViewById(R.id.version_code);

            versionNumber.setText("Apps Version Code 38");

            versionCode.setText("Apps Version Name3.8.0");

            // The action button goes to ActionClickListener, and the close button dismisses this
            // dialog.
            dialog.findViewById(R.id.btn).setOnClickListener(new ActionClickListener(5, this));

            ImageButton closeButton = dialog.findViewById(R.id.pupclose);

            closeButton.setOnClickListener(new DialogDismissListener(dialog, 4));
            dialog.show();

            if (dialog.getWindow() != null) {
                dialog.getWindow().setAttributes(windowParams);
            }
        } else if (id == R.id.about) {
            startActivity(new Intent(this, ContactUsActivity.class));

        } else if (id == R.id.share) {
            // Sends a plain-text subject and a message that contains this app's package id to
            // whichever app the user picks.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = "Win Big with the best football tips app on playstore . Download here https://play.google.com/store/apps/details?id=" + getPackageName();
            String shareSubject = "Sure Bets App App on Play Store";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(shareIntent);

        }
        // The result of super is always returned, including after one of the branches above has
        // handled the item.
        return super.onOptionsItemSelected(item);
    }


}
