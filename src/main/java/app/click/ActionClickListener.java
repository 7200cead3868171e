/*
 * Routes a view click to one of several behaviours chosen by the integer type fixed at
 * construction, casting the untyped target to the class that branch expects. Types 0 and 2 through
 * 6 all open this app's store listing from different activities. Type 1 builds a feedback email, 7
 * flips a calendar selector, 8 forwards dialog button clicks as Messages, 9 runs a ClickAction and
 * 10 collapses a toolbar action view. Any other value clicks a Preference. Callers must pair each
 * type with a matching target, because a mismatch only surfaces as a ClassCastException when the
 * view is clicked.
 */
package app.click;

import actions.ClickAction;
import appcompatdialog.AlertDialogController;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.welvavio.empire.surebetsapp.activities.FavoritesActivity;
import com.welvavio.empire.surebetsapp.activities.FeedbackActivity;
import com.welvavio.empire.surebetsapp.activities.Home;
import com.welvavio.empire.surebetsapp.activities.News_Detailed;
import com.welvavio.empire.surebetsapp.activities.News_Detailed_Alt;
import com.welvavio.empire.surebetsapp.activities.PostDetails;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values outside 0 to 10 fall through to the Preference
     * branch.
     */
    public final int type;
    /**
     * Cast anew in every branch, so its runtime class must match what the branch for type expects.
     */
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                FavoritesActivity activity = (FavoritesActivity) target;
                Uri webpage = Uri.parse("market://details?id=" + activity.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW,
                        webpage);
                // market: links resolve only when a store app is installed; without one,
                // startActivity throws ActivityNotFoundException, which is caught here so a toast
                // replaces the crash.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "Unable to find play store", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                FeedbackActivity activity = (FeedbackActivity) target;
                // Only a null email blocks sending and shows the prompt; any non-null value,
                // including an empty one, goes ahead.
                if (activity.email != null) {
                    // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "contact@feedback.example", null));
                    // The recipient extra carries activity.email as given, and the body is read
                    // from messageInput at click time, so edits made up to the click are included.
                    intent.putExtra(Intent.EXTRA_EMAIL, activity.email);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Sure Betting Predictions");
                    intent.putExtra(Intent.EXTRA_TEXT, activity.messageInput.getText());
                    // The chooser asks for an app on every send, rather than reusing a remembered
                    // default.
                    activity.startActivity(Intent.createChooser(intent, "Send using"));
                } else {
                    Toast.makeText(activity, "please provide your email address", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same store-listing flow as type 0, started from Home.
            case 2: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Home activity = (Home) target;
                Uri webpage = Uri.parse("market://details?id=" + activity.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW,
                        webpage);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "Unable to find play store", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same store-listing flow as type 0, started from News_Detailed.
            case 3: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                News_Detailed activity = (News_Detailed) target;
                Uri webpage = Uri.parse("market://details?id=" + activity.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW,
                        webpage);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "Unable to find play store", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same store-listing flow as type 0, started from News_Detailed_Alt.
            case 4: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                News_Detailed_Alt activity = (News_Detailed_Alt) target;
                Uri webpage = Uri.parse("market://details?id=" + activity.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW,
                        webpage);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "Unable to find play store", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same store-listing flow as type 0, started from PostDetails.
            case 5: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                PostDetails activity = (PostDetails) target;
                Uri webpage = Uri.parse("market://details?id=" + activity.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW,
                        webpage);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "Unable to find play store", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same store-listing flow as type 0, started from Tips_Details.
            case 6: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Tips_Details activity = (Tips_Details) target;
                Uri webpage = Uri.parse("market://details?id=" + activity.getPackageName());
                intent = new Intent(Intent.ACTION_VIEW,
                        webpage);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "Unable to find play store", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 7: {
                datepicker.CalendarFragment picker = (datepicker.CalendarFragment) target;
                // Swaps selector state 2 for 1 and 1 for 2; any other value leaves the picker
                // unchanged.
                if (picker.calendarSelector == 2) {
                    picker.setSelector(1);
                } else if (picker.calendarSelector == 1) {
                    picker.setSelector(2);
                }
                break;
            }
            case 8: {
                AlertDialogController alert = (AlertDialogController) target;
                Message message = null;
                // Reference comparison with v decides which of the three buttons was pressed; a
                // pressed button with no message configured sends nothing of its own.
                if (v == alert.buttonPositive && alert.buttonPositiveMessage != null) {
                    // Message.obtain copies the stored message, so the original survives being
                    // sent and can be sent again on a later click.
                    message = Message.obtain(alert.buttonPositiveMessage);
                } else if (v == alert.buttonNegative && alert.buttonNegativeMessage != null) {
                    message = Message.obtain(alert.buttonNegativeMessage);
                } else if (v == alert.buttonNeutral && alert.buttonNeutralMessage != null) {
                    message = Message.obtain(alert.buttonNeutralMessage);
                }
                // message stays null when v matches no button or the matched button has no
                // message; the handler notification below still runs in those cases.
                if (message != null) {
                    message.sendToTarget();
                }

                // Notify the handler that a button was clicked
                alert.handler.obtainMessage(1, alert.dialog).sendToTarget();
                break;
            }
            case 9: {
                ClickAction action = (ClickAction) target;
                // All behaviour for type 9 lives in the ClickAction itself.
                action.perform();
                break;
            }
            case 10: {
                Toolbar toolbar = (Toolbar) target;
                // Collapses whichever action view the toolbar currently has expanded.
                toolbar.collapseActionView();
                break;
            }
            // Every type other than 0 through 10 treats target as a Preference and triggers its
            // click handling.
            default:
                ((Preference) target).performClick();
        }
    }
}
