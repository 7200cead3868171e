/*
 * Turns the -Dstart text into an explicit Intent for a class under the activities package, with
 * key=value extras, and builds that activity through Robolectric. It then works through the -Dtap
 * list one entry at a time, each tap acting on whatever activity is current. When a tap starts
 * another activity of the app, that activity is built and replaces the current one, so later taps,
 * the printed texts and the screenshot all come from it. Every step is followed by
 * TestHost.settle, so background work has finished before the screen is read.
 */
package com.welvavio.empire.surebetsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): the host's part of starting the app. It starts the local server, points the app at it,
 * lets Robolectric create SureBetsApp and the launcher Home (or the activity named by -Dstart, with its extras) as
 * Android would, lets the main looper and the network settle, optionally taps views in turn (-Dtap=id names or texts, comma-separated), then prints
 * the texts on the screen and writes a screenshot (-Dshot, default target/screenshot.png). Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestHost.start();
        // The split happens only at whitespace that comes before a word followed by "=", so values
        // may contain spaces: "Tips_Details id=1001 name=Big Match" gives "Tips_Details",
        // "id=1001" and "name=Big Match".
        String[] words = System.getProperty("start", "Home").trim().split("\\s+(?=\\w+=)");
        // The first word is split once more on whitespace; any text left after the class name in
        // that word is treated as one more extra.
        String[] first = words[0].split("\\s+", 2);
        Intent intent = new Intent();
        intent.setClassName("com.welvavio.empire.surebetsapp", "com.welvavio.empire.surebetsapp.activities." + first[0]);
        List<String> extras = new ArrayList<>();
        if (first.length > 1) extras.add(first[1]);
        for (int i = 1; i < words.length; i++) extras.add(words[i]);
        for (String extra : extras) {
            String[] pair = extra.split("=", 2);
            // A whole-number value becomes an int extra and anything else a String: "id=1001" puts
            // the int 1001, while "id=abc" puts the text "abc".
            if (pair[1].matches("-?\\d+")) intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            else intent.putExtra(pair[0], pair[1]);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, as a launch on a
        // device would.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestHost.settle();
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) continue;
            // getIdentifier returns 0 when no id resource has that name, so the entry is then
            // looked up by its exact visible text.
            int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
            View view = id != 0 ? activity.findViewById(id) : findText(activity.getWindow().getDecorView(), tap);
            // Climbs to the nearest ancestor that reacts to clicks. It stops just below an
            // AdapterView so that a list row is tapped as an item rather than through its own
            // views.
            while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View
                    && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                // List rows are tapped through performItemClick with the row's position and
                // adapter id, which is what reaches the list's OnItemClickListener.
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
            TestHost.settle();
            Intent next = null;
            // Drains every intent the tap queued. Intents with no component (implicit ones, such
            // as share or store links) are only printed, and the last explicit one becomes the
            // next screen.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (started.getComponent() == null) System.out.println("started: " + started);
                else next = started;
            }
            if (next != null) {
                activity = Robolectric.buildActivity(type(next), next).setup().get();
                TestHost.settle();
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(root);
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // createBitmap rejects a zero width or height, so a root that was never laid out still
        // gets a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String shot = System.getProperty("shot", "target/screenshot.png");
        try (OutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> type(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }


    private static View findText(View view, String text) {
        // Depth-first search in layout order that returns the first TextView whose whole text
        // equals the argument.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
