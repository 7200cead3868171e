package app.facts;

import B2.D_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.welvavio.empire.surebetsapp.R;

/**
 * Inflates R.xml.preferences by hand and attaches a handler to the "themePref" list.
 */
public class SettingsFragment extends t0.r_2 {
  @Override
  public final void V(String rootKey) {
    // u0 must already exist. Otherwise this throws, as below.
    if (this.u0 != null) {
      Context themedContext = Q();
      // Raised only while the XML is inflated and any pending editor is applied.
      this.u0.c = true;
      t0.v_2 themedInflater = new t0.v_2(themedContext, this.u0);
      XmlResourceParser parser = themedContext.getResources().getXml(R.xml.preferences);
      PreferenceScreen screen;
      try {
        screen = (PreferenceScreen) themedInflater.c(parser);
      } finally {
        // The parser is closed even when inflation throws.
        parser.close();
      }
      screen.x(this.u0);
      SharedPreferences.Editor editor = (SharedPreferences.Editor) this.u0.f;
      if (editor != null) {
        editor.apply();
      }
      this.u0.c = false;
      if (rootKey != null) {
        final Preference root = screen.L(rootKey);
        // A missing key returns null, which also fails instanceof and throws.
        if (!(root instanceof PreferenceScreen)) {
          throw new IllegalArgumentException(
              "Preference object with key " + rootKey + " is not a " + "PreferenceScreen");
        }
        screen = (PreferenceScreen) root;
      }
      PreferenceScreen lastScreen = (PreferenceScreen) this.u0.g;
      if (screen != lastScreen) {
        if (lastScreen != null) {
          lastScreen.B();
        }
        this.u0.g = screen;
        if (screen != null) {
          this.w0 = true;
          if (this.x0) {
            Handler handler = this.z0;
            // The check keeps repeated calls from queuing message 1 more than once.
            if (!handler.hasMessages(1)) {
              handler.obtainMessage(1).sendToTarget();
            }
          }
        }
      }

      androidx.preference.Preference themePref = null;
      if (this.u0 != null) {
        androidx.preference.PreferenceScreen currentScreen = (PreferenceScreen) this.u0.g;
        if (currentScreen != null) {
          themePref = currentScreen.L("themePref");
        }
      }
      // A null preference passes the cast. A non-list preference under this key throws
      // ClassCastException.
      androidx.preference.ListPreference listPreference = (androidx.preference.ListPreference) themePref;
      if (listPreference != null) {
        listPreference.D = new D_2(20);
      }
    } else {
      throw new RuntimeException("This should be called after super.onCreate.");
    }
  }
}
