/*
 * Binds the sections of a match detail screen into a RecyclerView. Each adapter instance serves
 * one section, fixed by its mode value. All four RecyclerView callbacks switch on mode:
 * getItemCount sizes the list, getItemViewType picks a row kind where a section has more than one,
 * onCreateViewHolder inflates and wires the matching holder, and onBindViewHolder casts the list
 * element to that section's model and fills the holder's views. The items list holds a different
 * model type per mode, so mode, list contents and holder classes must agree or the casts fail.
 * Team logos are loaded with Glide, and colours are read through the activity's resources.
 */
package app.match.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.material.card.MaterialCardView;
import com.welvavio.empire.surebetsapp.models.AwayForm;
import com.welvavio.empire.surebetsapp.models.CombinedLineup;
import com.welvavio.empire.surebetsapp.models.Events;
import com.welvavio.empire.surebetsapp.models.HeadtoHead;
import com.welvavio.empire.surebetsapp.models.HomeForm;
import com.welvavio.empire.surebetsapp.models.Player;
import com.welvavio.empire.surebetsapp.models.Tables;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import com.welvavio.empire.surebetsapp.R;

/**
 * One adapter class covers every section; which layouts, holders and model casts are used is
 * decided only by mode, never by the element's runtime type.
 */
public final class MatchDetailAdapter extends RecyclerView.Adapter {
    // 0 away form, 1 lineups, 2 events, 3 head to head, 4 home form, anything else the league table
    public final int mode;
    /**
     * Used as the Context for colour lookups, Glide loads and, in mode 1, layout inflation. It
     * must be set before rows are created or bound in those modes.
     */
    public FragmentActivity activity;
    /**
     * Raw list whose element type depends on mode: AwayForm, CombinedLineup, Events, HeadtoHead,
     * HomeForm or Tables. getItemCount reads it directly, so it must be assigned before the
     * adapter is attached.
     */
    public ArrayList items;

    /**
     * Leaves activity and items null, so the caller has to assign both public fields before the
     * RecyclerView asks for a count or a row.
     */
    public MatchDetailAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * The five listed modes each give one row per element. Any other mode reports one more row
     * than items holds; for example, 20 standings give 21 rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            default:
                // the league table has an extra header row
                return items.size() + 1;
        }
    }

    /**
     * Returns the key that onCreateViewHolder receives as viewType, so the two methods must map
     * the same numbers to the same holder classes.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                // Lineup rows carry their own kind: 0 for a title, 2 for the formation and coach
                // row, and any other value for a pair of players.
                return ((CombinedLineup) items.get(position)).viewType;
            case 2: {
                Events event = (Events) items.get(position);
                // The team ids are ints, so this is a value comparison. An event whose team
                // matches the stored home team id is type 0 (home layout); every other event is
                // type 1 (away layout).
                return event.teamId == event.homeTeamId ? 0 : 1;
            }
            case 5:
                // Position 0 is the table header (type 1), and every later position is a standings
                // row (type 0).
                return position == 0 ? 1 : 0;
            default:
                // Modes 0, 3 and 4 have a single row kind, and the base adapter reports 0 for
                // them.
                return super.getItemViewType(position);
        }
    }

    /**
     * Runs the same mode switch as onCreateViewHolder. Each case returns as soon as its row is
     * filled, and each casts the holder to the class that case of onCreateViewHolder built.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // One caching policy shared by every Glide load below; AUTOMATIC lets Glide choose what to
        // keep on disk based on where the image comes from.
        final DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        switch (this.mode) {
            case 0: {
                final AwayForm awayForm = (AwayForm) this.items.get(position);
                final Context context = this.activity;
                // The form letter picks the card colour. A switch on a String throws
                // NullPointerException when the value is null.
                switch (awayForm.result) {
                    case "D": {
                        // Score text is home goals, a spaced dash, then away goals; for example, 2
                        // and 1 give "2 - 1".
                        final String score = awayForm.homeScore + " - " + awayForm.awayScore;
                        final ImageCardViewHolder imageCardViewHolder = (ImageCardViewHolder) viewHolder;
                        imageCardViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.form_draw));
                        imageCardViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white_text));
                        imageCardViewHolder.titleView.setText(score);
                        break;
                    }
                    case "L": {
                        final String score = awayForm.homeScore + " - " + awayForm.awayScore;
                        final ImageCardViewHolder imageCardViewHolder = (ImageCardViewHolder) viewHolder;
                        imageCardViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.form_lose));
                        imageCardViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white_text));
                        imageCardViewHolder.titleView.setText(score);
                        break;
                    }
                    case "W": {
                        final String score = awayForm.homeScore + " - " + awayForm.awayScore;
                        final ImageCardViewHolder imageCardViewHolder = (ImageCardViewHolder) viewHolder;
                        imageCardViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.form_win));
                        imageCardViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white_text));
                        imageCardViewHolder.titleView.setText(score);
                        break;
                    }
                    // Any other result leaves the card's colour and score text untouched. The
                    // logos below are loaded whatever the result.
                    default:
                        break;
                }
                // Both logos are requested on every bind, so a reused holder gets the new match's
                // images rather than the previous one's.
                final RequestBuilder<Drawable> homeRequest = Glide.with(context).load(awayForm.homeLogo).diskCacheStrategy(diskCacheStrategy);
                final ImageCardViewHolder imageCardViewHolder = (ImageCardViewHolder) viewHolder;
                homeRequest.into(imageCardViewHolder.homeLogoView);
                Glide.with(context).load(awayForm.awayLogo).diskCacheStrategy(diskCacheStrategy).into(imageCardViewHolder.awayLogoView);
                return;
            }
            case 1: {
                final CombinedLineup lineup = (CombinedLineup) this.items.get(position);
                // The holder's own view type is read here. It was fixed when onCreateViewHolder
                // built it from the lineup's viewType, so the casts below match the inflated
                // layout.
                final int itemType = viewHolder.getItemViewType();
                if (itemType == 0) {
                    final TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                    titleViewHolder.titleView.setText(lineup.title);
                } else if (itemType == 2) {
                    final ScoreViewHolder scoreViewHolder = (ScoreViewHolder) viewHolder;
                    scoreViewHolder.homeFormationView.setText(lineup.homeFormation);
                    scoreViewHolder.homeCoachView.setText(lineup.homeCoach);
                    scoreViewHolder.awayFormationView.setText(lineup.awayFormation);
                    scoreViewHolder.awayCoachView.setText(lineup.awayCoach);
                } else {
                    final FourTextViewHolder fourTextViewHolder = (FourTextViewHolder) viewHolder;
                    final Player homePlayer = lineup.homePlayer;
                    // A missing player blanks both of that side's cells. These holders can be
                    // reused, so without the blanking a shorter lineup would show names left by an
                    // earlier row.
                    if (homePlayer != null) {
                        fourTextViewHolder.firstText.setText(homePlayer.name);
                        // The shirt number is converted with String.valueOf because setText with
                        // an int would be read as a resource id.
                        fourTextViewHolder.secondText.setText(String.valueOf(lineup.homePlayer.number));
                    } else {
                        fourTextViewHolder.firstText.setText("");
                        fourTextViewHolder.secondText.setText("");
                    }
                    final Player awayPlayer = lineup.awayPlayer;
                    if (awayPlayer != null) {
                        fourTextViewHolder.thirdText.setText(awayPlayer.name);
                        fourTextViewHolder.fourthText.setText(String.valueOf(awayPlayer.number));
                    } else {
                        fourTextViewHolder.thirdText.setText("");
                        fourTextViewHolder.fourthText.setText("");
                    }
                }
                return;
            }
            case 2: {
                // Recomputed from the event rather than read from the holder. It comes from the
                // same teamId test, so it agrees with the layout that was inflated.
                final int itemType = this.getItemViewType(position);
                final Events event = (Events) this.items.get(position);
                final Context context = this.activity;
                // Type 1 is an away-side event bound into TextImageViewHolder; type 0, in the else
                // branch, is a home-side event bound into MatchInfoViewHolder. The two branches
                // apply the same rules to differently named views.
                if (itemType != 0) {
                    if (itemType == 1) {
                        final TextImageViewHolder textImageViewHolder = (TextImageViewHolder) viewHolder;
                        // Only the event types Var, Card, Goal and subst are drawn. Any other type
                        // leaves the inflated layout as it is.
                        switch (event.type) {
                            case "Var":
                                textImageViewHolder.iconView.setImageResource(R.drawable.var_icon);
                                textImageViewHolder.middleText.setText(event.player);
                                // Minute text gets a trailing apostrophe; for example, 45 becomes
                                // "45'".
                                textImageViewHolder.leftText.setText(event.minute + "'");
                                textImageViewHolder.rightText.setText(event.detail);
                                textImageViewHolder.middleText.setTextColor(context.getResources().getColor(R.color.card_text));
                                // Player name is drawn at 18 and the detail at 16 for Var, Card
                                // and Goal rows; substitutions use 14 for both lines.
                                textImageViewHolder.middleText.setTextSize(18.0f);
                                textImageViewHolder.rightText.setTextColor(Color.parseColor("#5A5A63"));
                                textImageViewHolder.rightText.setTextSize(16.0f);
                                break;
                            case "Card":
                                textImageViewHolder.middleText.setText(event.player);
                                textImageViewHolder.leftText.setText(event.minute + "'");
                                textImageViewHolder.middleText.setTextColor(context.getResources().getColor(R.color.card_text));
                                textImageViewHolder.middleText.setTextSize(18.0f);
                                // The comments field is compared with the literal text "null", and
                                // a match hides the detail line entirely rather than showing that
                                // word.
                                if (event.comments.equals("null")) {
                                    textImageViewHolder.rightText.setVisibility(View.GONE);
                                } else {
                                    textImageViewHolder.rightText.setText(event.comments);
                                    textImageViewHolder.rightText.setTextColor(Color.parseColor("#5A5A63"));
                                    textImageViewHolder.rightText.setTextSize(16.0f);
                                }
                                // Only the three listed card details set an icon. Any other detail
                                // leaves the icon from the layout.
                                switch (event.detail) {
                                    case "Red Card":
                                        textImageViewHolder.iconView.setImageResource(R.drawable.ic_red_card);
                                        break;
                                    case "Second Yellow Card":
                                        textImageViewHolder.iconView.setImageResource(R.drawable.ic_second_yellow);
                                        break;
                                    case "Yellow Card":
                                        textImageViewHolder.iconView.setImageResource(R.drawable.ic_yellow_card);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case "Goal":
                                textImageViewHolder.middleText.setText(event.player);
                                textImageViewHolder.leftText.setText(event.minute + "'");
                                textImageViewHolder.middleText.setTextColor(context.getResources().getColor(R.color.card_text));
                                textImageViewHolder.middleText.setTextSize(18.0f);
                                // For goals the assist field is tested against the literal text
                                // "null"; otherwise the assist is shown with an "Assist: " prefix.
                                if (event.assist.equals("null")) {
                                    textImageViewHolder.rightText.setVisibility(View.GONE);
                                } else {
                                    textImageViewHolder.rightText.setText("Assist: " + event.assist);
                                    textImageViewHolder.rightText.setTextColor(Color.parseColor("#5A5A63"));
                                    textImageViewHolder.rightText.setTextSize(16.0f);
                                }
                                // The goal detail picks one of four icons; unlisted details keep
                                // the layout's icon.
                                switch (event.detail) {
                                    case "Missed Penalty":
                                        textImageViewHolder.iconView.setImageResource(R.drawable.ic_missed_penalty);
                                        break;
                                    case "Penalty":
                                        textImageViewHolder.iconView.setImageResource(R.drawable.ic_penalty);
                                        break;
                                    case "Normal Goal":
                                        textImageViewHolder.iconView.setImageResource(R.drawable.ic_goal);
                                        break;
                                    case "Own Goal":
                                        textImageViewHolder.iconView.setImageResource(R.drawable.ic_own_goal);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case "subst":
                                // For substitutions the assist field is shown as the player coming
                                // on and the player field as the one going off, coloured with the
                                // win and lose form colours.
                                textImageViewHolder.middleText.setText("IN : " + event.assist);
                                textImageViewHolder.leftText.setText(event.minute + "'");
                                textImageViewHolder.rightText.setText("OUT : " + event.player);
                                textImageViewHolder.iconView.setImageResource(R.drawable.ic_substitution);
                                textImageViewHolder.middleText.setTextColor(context.getResources().getColor(R.color.form_win));
                                textImageViewHolder.rightText.setTextColor(context.getResources().getColor(R.color.form_lose));
                                textImageViewHolder.middleText.setTextSize(14.0f);
                                textImageViewHolder.rightText.setTextSize(14.0f);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // Home-side events fill the holder built from the home event layout, where
                    // minute, icon, player and detail have their own view ids.
                    final MatchInfoViewHolder matchInfoViewHolder = (MatchInfoViewHolder) viewHolder;
                    switch (event.type) {
                        case "Var":
                            matchInfoViewHolder.iconView.setImageResource(R.drawable.var_icon);
                            matchInfoViewHolder.playerText.setText(event.player);
                            matchInfoViewHolder.minuteText.setText(event.minute + "'");
                            matchInfoViewHolder.detailText.setText(event.detail);
                            matchInfoViewHolder.playerText.setTextColor(context.getResources().getColor(R.color.card_text));
                            matchInfoViewHolder.playerText.setTextSize(18.0f);
                            matchInfoViewHolder.detailText.setTextColor(Color.parseColor("#5A5A63"));
                            matchInfoViewHolder.detailText.setTextSize(16.0f);
                            break;
                        case "Card":
                            matchInfoViewHolder.playerText.setText(event.player);
                            matchInfoViewHolder.minuteText.setText(event.minute + "'");
                            // The comments are written first and then either hidden by the "null"
                            // test below or written again with the grey colour and size 16.
                            matchInfoViewHolder.detailText.setText(event.comments);
                            matchInfoViewHolder.playerText.setTextColor(context.getResources().getColor(R.color.card_text));
                            matchInfoViewHolder.playerText.setTextSize(18.0f);
                            if (event.comments.equals("null")) {
                                matchInfoViewHolder.detailText.setVisibility(View.GONE);
                            } else {
                                matchInfoViewHolder.detailText.setText(event.comments);
                                matchInfoViewHolder.detailText.setTextColor(Color.parseColor("#5A5A63"));
                                matchInfoViewHolder.detailText.setTextSize(16.0f);
                            }
                            switch (event.detail) {
                                case "Red Card":
                                    matchInfoViewHolder.iconView.setImageResource(R.drawable.ic_red_card);
                                    break;
                                case "Second Yellow Card":
                                    matchInfoViewHolder.iconView.setImageResource(R.drawable.ic_second_yellow);
                                    break;
                                case "Yellow Card":
                                    matchInfoViewHolder.iconView.setImageResource(R.drawable.ic_yellow_card);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case "Goal":
                            matchInfoViewHolder.playerText.setText(event.player);
                            matchInfoViewHolder.minuteText.setText(event.minute + "'");
                            matchInfoViewHolder.playerText.setTextColor(context.getResources().getColor(R.color.card_text));
                            matchInfoViewHolder.playerText.setTextSize(18.0f);
                            if (event.assist.equals("null")) {
                                matchInfoViewHolder.detailText.setVisibility(View.GONE);
                            } else {
                                matchInfoViewHolder.detailText.setText("Assist: " + event.assist);
                                matchInfoViewHolder.detailText.setTextColor(Color.parseColor("#5A5A63"));
                                matchInfoViewHolder.detailText.setTextSize(16.0f);
                            }
                            switch (event.detail) {
                                case "Missed Penalty":
                                    matchInfoViewHolder.iconView.setImageResource(R.drawable.ic_missed_penalty);
                                    break;
                                case "Penalty":
                                    matchInfoViewHolder.iconView.setImageResource(R.drawable.ic_penalty);
                                    break;
                                case "Normal Goal":
                                    matchInfoViewHolder.iconView.setImageResource(R.drawable.ic_goal);
                                    break;
                                case "Own Goal":
                                    matchInfoViewHolder.iconView.setImageResource(R.drawable.ic_own_goal);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case "subst":
                            matchInfoViewHolder.playerText.setText("IN : " + event.assist);
                            matchInfoViewHolder.minuteText.setText(event.minute + "'");
                            matchInfoViewHolder.detailText.setText("OUT : " + event.player);
                            matchInfoViewHolder.iconView.setImageResource(R.drawable.ic_substitution);
                            matchInfoViewHolder.playerText.setTextColor(context.getResources().getColor(R.color.form_win));
                            matchInfoViewHolder.detailText.setTextColor(context.getResources().getColor(R.color.form_lose));
                            matchInfoViewHolder.playerText.setTextSize(14.0f);
                            matchInfoViewHolder.detailText.setTextSize(14.0f);
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 3: {
                final HeadtoHead headtoHead = (HeadtoHead) this.items.get(position);
                // API timestamps are read in UTC. parse with a ParsePosition starting at 0 reads
                // only as much text as the pattern covers, so any trailing characters are ignored.
                final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                apiDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // This format has no zone set and is used only for the log line below, not for the
                // screen.
                final DateFormat logDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                final DateFormat displayDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy");
                // Displayed in the device's zone, so the shown day can differ from the UTC day;
                // for example, a 23:30 UTC kickoff appears on the next day in a zone two hours
                // ahead.
                displayDateFormat.setTimeZone(TimeZone.getDefault());
                final Date date = apiDateFormat.parse(headtoHead.date, new ParsePosition(0));
                Log.i("DATE", "" + logDateFormat.format(date));
                final String shownDate = displayDateFormat.format(date);
                Log.i("DATE1", "" + shownDate);
                final Context context = this.activity;
                // The result is read from the home side's view: "Winner" bolds the home name,
                // "Loser" bolds the away name, and "Draw" leaves both normal. Only the bolded name
                // gets the card text colour.
                switch (headtoHead.result) {
                    case "Winner": {
                        final HeadToHeadViewHolder headToHeadViewHolder = (HeadToHeadViewHolder) viewHolder;
                        // Passing null as the typeface keeps the view's current font family and
                        // only changes its style.
                        headToHeadViewHolder.homeTeamView.setTypeface(null, Typeface.BOLD);
                        headToHeadViewHolder.homeTeamView.setTextColor(context.getResources().getColor(R.color.card_text));
                        headToHeadViewHolder.awayTeamView.setTypeface(null, Typeface.NORMAL);
                        break;
                    }
                    case "Draw": {
                        final HeadToHeadViewHolder headToHeadViewHolder = (HeadToHeadViewHolder) viewHolder;
                        headToHeadViewHolder.homeTeamView.setTypeface(null, Typeface.NORMAL);
                        headToHeadViewHolder.awayTeamView.setTypeface(null, Typeface.NORMAL);
                        break;
                    }
                    case "Loser": {
                        final HeadToHeadViewHolder headToHeadViewHolder = (HeadToHeadViewHolder) viewHolder;
                        headToHeadViewHolder.homeTeamView.setTypeface(null, Typeface.NORMAL);
                        headToHeadViewHolder.awayTeamView.setTypeface(null, Typeface.BOLD);
                        headToHeadViewHolder.awayTeamView.setTextColor(context.getResources().getColor(R.color.card_text));
                        break;
                    }
                    default:
                        break;
                }
                // The same cast is repeated outside the switch, so the fields below are filled for
                // every result, including unlisted ones.
                final HeadToHeadViewHolder headToHeadViewHolder = (HeadToHeadViewHolder) viewHolder;
                headToHeadViewHolder.homeTeamView.setText(headtoHead.homeTeam);
                headToHeadViewHolder.awayTeamView.setText(headtoHead.awayTeam);
                headToHeadViewHolder.dateView.setText(shownDate);
                headToHeadViewHolder.leagueView.setText(headtoHead.league);
                // Shows goals as home then away; for example, 3 and 0 give "3 - 0".
                headToHeadViewHolder.scoreView.setText(headtoHead.homeGoals + " - " + headtoHead.awayGoals);
                // The raw status is written first, so statuses other than the three listed keep
                // their own text and the layout's visibility.
                headToHeadViewHolder.statusView.setText(headtoHead.status);
                switch (headtoHead.status) {
                    // A match finished in normal time hides the status label; extra time and
                    // penalties show AET or PEN.
                    case "FT":
                        headToHeadViewHolder.statusView.setVisibility(View.GONE);
                        break;
                    case "AET":
                        headToHeadViewHolder.statusView.setVisibility(View.VISIBLE);
                        headToHeadViewHolder.statusView.setText("AET");
                        break;
                    case "PEN":
                        headToHeadViewHolder.statusView.setVisibility(View.VISIBLE);
                        headToHeadViewHolder.statusView.setText("PEN");
                        break;
                    default:
                        break;
                }
                // Both logos are loaded after the text, with the same shared disk cache strategy.
                Glide.with(context).load(headtoHead.homeLogo).diskCacheStrategy(diskCacheStrategy).into(headToHeadViewHolder.homeLogoView);
                Glide.with(context).load(headtoHead.awayLogo).diskCacheStrategy(diskCacheStrategy).into(headToHeadViewHolder.awayLogoView);
                return;
            }
            case 4: {
                final HomeForm homeForm = (HomeForm) this.items.get(position);
                final Context context = this.activity;
                // The home form section follows the same W/D/L colour rules as the away form
                // section, bound into LogoCardViewHolder on the same team form layout.
                switch (homeForm.result) {
                    case "D": {
                        final String score = homeForm.homeScore + " - " + homeForm.awayScore;
                        final LogoCardViewHolder logoCardViewHolder = (LogoCardViewHolder) viewHolder;
                        logoCardViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.form_draw));
                        logoCardViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white_text));
                        logoCardViewHolder.titleView.setText(score);
                        break;
                    }
                    case "L": {
                        final String score = homeForm.homeScore + " - " + homeForm.awayScore;
                        final LogoCardViewHolder logoCardViewHolder = (LogoCardViewHolder) viewHolder;
                        logoCardViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.form_lose));
                        logoCardViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white_text));
                        logoCardViewHolder.titleView.setText(score);
                        break;
                    }
                    // A win uses the win form colour with white score text, like the draw and loss
                    // cases above.
                    case "W": {
                        final String score = homeForm.homeScore + " - " + homeForm.awayScore;
                        final LogoCardViewHolder logoCardViewHolder = (LogoCardViewHolder) viewHolder;
                        logoCardViewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.form_win));
                        logoCardViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white_text));
                        logoCardViewHolder.titleView.setText(score);
                        break;
                    }
                    default:
                        break;
                }
                // Logos are loaded for every result, including ones the switch above does not
                // list.
                final RequestBuilder<Drawable> homeRequest = Glide.with(context).load(homeForm.homeLogo).diskCacheStrategy(diskCacheStrategy);
                final LogoCardViewHolder logoCardViewHolder = (LogoCardViewHolder) viewHolder;
                homeRequest.into(logoCardViewHolder.homeLogoView);
                Glide.with(context).load(homeForm.awayLogo).diskCacheStrategy(diskCacheStrategy).into(logoCardViewHolder.awayLogoView);
                return;
            }
            // Used for every mode other than 0 to 4. Position 0 is the header and every other
            // position is a standings row, matching the types that getItemViewType gives for mode
            // 5.
            default: {
                final int rowType;
                if (position == 0) {
                    rowType = 1;
                } else {
                    rowType = 0;
                }
                if (rowType == 0) {
                    // row 0 is the header, so table rows are shifted by one
                    final Tables standing = (Tables) this.items.get(position - 1);
                    final TableRowViewHolder tableRowViewHolder = (TableRowViewHolder) viewHolder;
                    final int teamId = standing.teamId;
                    final int homeTeamId = standing.homeTeamId;
                    final Context context = this.activity;
                    // The row is highlighted when its team is either side of the current match.
                    // Each standing carries the match's home and away team ids for this test, and
                    // all other rows get the normal colour. The colour is set in every branch
                    // because these holders are reused.
                    if (teamId == homeTeamId) {
                        tableRowViewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.row_highlight));
                    } else if (teamId == standing.awayTeamId) {
                        tableRowViewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.row_highlight));
                    } else {
                        tableRowViewHolder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.row_normal));
                    }
                    tableRowViewHolder.positionView.setText(String.valueOf(standing.rank));
                    tableRowViewHolder.teamView.setText(standing.teamName);
                    tableRowViewHolder.playedView.setText(String.valueOf(standing.played));
                    tableRowViewHolder.wonView.setText(String.valueOf(standing.won));
                    tableRowViewHolder.drawnView.setText(String.valueOf(standing.drawn));
                    tableRowViewHolder.lostView.setText(String.valueOf(standing.lost));
                    // Goals are shown as scored then conceded with no spaces; for example, 30 and
                    // 12 give "30-12".
                    tableRowViewHolder.goalsView.setText(String.valueOf(standing.goalsFor) + "-" + String.valueOf(standing.goalsAgainst));
                    tableRowViewHolder.goalDifferenceView.setText(String.valueOf(standing.goalDifference));
                    tableRowViewHolder.pointsView.setText(String.valueOf(standing.points));
                    Glide.with(context).load(standing.logo).diskCacheStrategy(diskCacheStrategy).into(tableRowViewHolder.logoView);
                } else if (rowType == 1) {
                    final TableHeaderViewHolder tableHeaderViewHolder = (TableHeaderViewHolder) viewHolder;
                    // Header labels are written in code on each bind rather than read from the
                    // layout.
                    tableHeaderViewHolder.positionView.setText("#");
                    tableHeaderViewHolder.teamView.setText("Team");
                    tableHeaderViewHolder.playedView.setText("MP");
                    tableHeaderViewHolder.wonView.setText("W");
                    tableHeaderViewHolder.drawnView.setText("D");
                    tableHeaderViewHolder.lostView.setText("L");
                    tableHeaderViewHolder.goalsView.setText("+/-");
                    tableHeaderViewHolder.goalDifferenceView.setText("GD");
                    tableHeaderViewHolder.pointsView.setText("Pts");
                    // INVISIBLE, unlike GONE, keeps the logo's space in the header layout.
                    tableHeaderViewHolder.logoView.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Builds one holder per mode and, where needed, per view type, then looks up each child view
     * once so that binding only sets values.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (this.mode) {
            case 0: {
                // Inflating with the parent but without attaching gives the item the parent's
                // layout params; RecyclerView attaches the view itself.
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_form, parent, false);
                final ImageCardViewHolder imageCardViewHolder = new ImageCardViewHolder(itemView);
                imageCardViewHolder.homeLogoView = (ImageView) itemView.findViewById(R.id.form_home_logo);
                imageCardViewHolder.awayLogoView = (ImageView) itemView.findViewById(R.id.form_away_logo);
                imageCardViewHolder.cardView = (MaterialCardView) itemView.findViewById(R.id.form_card);
                imageCardViewHolder.titleView = (TextView) itemView.findViewById(R.id.form_score);
                return imageCardViewHolder;
            }
            case 1: {
                // Lineup rows are inflated from the activity rather than the parent's context, so
                // this mode needs activity to be set.
                final FragmentActivity context = this.activity;
                final RecyclerView.ViewHolder viewHolder;
                // These viewType values are the CombinedLineup.viewType numbers: 0 for a title, 2
                // for formations and coaches, and anything else for a player pair.
                if (viewType == 0) {
                    final View itemView = LayoutInflater.from(context).inflate(R.layout.item_lineup_title, parent, false);
                    final TitleViewHolder titleViewHolder = new TitleViewHolder(itemView);
                    viewHolder = titleViewHolder;
                    titleViewHolder.titleView = (TextView) itemView.findViewById(R.id.lineup_title);
                } else if (viewType == 2) {
                    final View itemView = LayoutInflater.from(context).inflate(R.layout.item_lineup_formation, parent, false);
                    final ScoreViewHolder scoreViewHolder = new ScoreViewHolder(itemView);
                    viewHolder = scoreViewHolder;
                    scoreViewHolder.homeFormationView = (TextView) itemView.findViewById(R.id.home_formation);
                    scoreViewHolder.homeCoachView = (TextView) itemView.findViewById(R.id.home_coach);
                    scoreViewHolder.awayFormationView = (TextView) itemView.findViewById(R.id.away_formation);
                    scoreViewHolder.awayCoachView = (TextView) itemView.findViewById(R.id.away_coach);
                } else {
                    final View itemView = LayoutInflater.from(context).inflate(R.layout.item_lineup_players, parent, false);
                    final FourTextViewHolder fourTextViewHolder = new FourTextViewHolder(itemView);
                    viewHolder = fourTextViewHolder;
                    fourTextViewHolder.firstText = (TextView) itemView.findViewById(R.id.home_player_name);
                    fourTextViewHolder.secondText = (TextView) itemView.findViewById(R.id.home_player_number);
                    fourTextViewHolder.thirdText = (TextView) itemView.findViewById(R.id.away_player_name);
                    fourTextViewHolder.fourthText = (TextView) itemView.findViewById(R.id.away_player_number);
                }
                return viewHolder;
            }
            case 2: {
                final RecyclerView.ViewHolder viewHolder;
                // Type 0 (home-side event) and type 1 (away-side event) use mirror layouts with
                // separate view ids.
                if (viewType == 0) {
                    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_home, parent, false);
                    final MatchInfoViewHolder matchInfoViewHolder = new MatchInfoViewHolder(itemView);
                    viewHolder = matchInfoViewHolder;
                    // Marked not recyclable, so each event row gets a freshly inflated view, and a
                    // detail line hidden with GONE or a colour set by one bind never carries into
                    // another event's row.
                    viewHolder.setIsRecyclable(false);
                    matchInfoViewHolder.minuteText = (TextView) itemView.findViewById(R.id.event_home_minute);
                    matchInfoViewHolder.iconView = (ImageView) itemView.findViewById(R.id.event_home_icon);
                    matchInfoViewHolder.playerText = (TextView) itemView.findViewById(R.id.event_home_player);
                    matchInfoViewHolder.detailText = (TextView) itemView.findViewById(R.id.event_home_detail);
                } else {
                    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_away, parent, false);
                    final TextImageViewHolder textImageViewHolder = new TextImageViewHolder(itemView);
                    viewHolder = textImageViewHolder;
                    viewHolder.setIsRecyclable(false);
                    textImageViewHolder.leftText = (TextView) itemView.findViewById(R.id.event_away_minute);
                    textImageViewHolder.iconView = (ImageView) itemView.findViewById(R.id.event_away_icon);
                    textImageViewHolder.middleText = (TextView) itemView.findViewById(R.id.event_away_player);
                    textImageViewHolder.rightText = (TextView) itemView.findViewById(R.id.event_away_detail);
                }
                return viewHolder;
            }
            case 3: {
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_to_head, parent, false);
                final HeadToHeadViewHolder headToHeadViewHolder = new HeadToHeadViewHolder(itemView);
                // Not recyclable, so the bold styles and colours set per result in
                // onBindViewHolder start from the layout's defaults for every match.
                headToHeadViewHolder.setIsRecyclable(false);
                headToHeadViewHolder.dateView = (TextView) itemView.findViewById(R.id.h2h_date);
                headToHeadViewHolder.leagueView = (TextView) itemView.findViewById(R.id.h2h_league);
                headToHeadViewHolder.homeTeamView = (TextView) itemView.findViewById(R.id.h2h_home);
                headToHeadViewHolder.scoreView = (TextView) itemView.findViewById(R.id.h2h_score);
                headToHeadViewHolder.statusView = (TextView) itemView.findViewById(R.id.h2h_status);
                headToHeadViewHolder.awayTeamView = (TextView) itemView.findViewById(R.id.h2h_away);
                headToHeadViewHolder.homeLogoView = (ImageView) itemView.findViewById(R.id.h2h_home_logo);
                headToHeadViewHolder.awayLogoView = (ImageView) itemView.findViewById(R.id.h2h_away_logo);
                return headToHeadViewHolder;
            }
            case 4: {
                // Uses the same team form layout and view ids as mode 0; only the holder class
                // differs.
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_form, parent, false);
                final LogoCardViewHolder logoCardViewHolder = new LogoCardViewHolder(itemView);
                logoCardViewHolder.homeLogoView = (ImageView) itemView.findViewById(R.id.form_home_logo);
                logoCardViewHolder.awayLogoView = (ImageView) itemView.findViewById(R.id.form_away_logo);
                logoCardViewHolder.cardView = (MaterialCardView) itemView.findViewById(R.id.form_card);
                logoCardViewHolder.titleView = (TextView) itemView.findViewById(R.id.form_score);
                return logoCardViewHolder;
            }
            default: {
                final RecyclerView.ViewHolder viewHolder;
                // viewType 1 is the header row at position 0, which shares its view ids with the
                // standings rows but has no row layout to highlight.
                if (viewType == 1) {
                    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_header, parent, false);
                    final TableHeaderViewHolder tableHeaderViewHolder = new TableHeaderViewHolder(itemView);
                    viewHolder = tableHeaderViewHolder;
                    tableHeaderViewHolder.positionView = (TextView) itemView.findViewById(R.id.table_position);
                    tableHeaderViewHolder.teamView = (TextView) itemView.findViewById(R.id.table_team);
                    tableHeaderViewHolder.playedView = (TextView) itemView.findViewById(R.id.table_played);
                    tableHeaderViewHolder.wonView = (TextView) itemView.findViewById(R.id.table_won);
                    tableHeaderViewHolder.drawnView = (TextView) itemView.findViewById(R.id.table_drawn);
                    tableHeaderViewHolder.lostView = (TextView) itemView.findViewById(R.id.table_lost);
                    tableHeaderViewHolder.goalsView = (TextView) itemView.findViewById(R.id.table_goals);
                    tableHeaderViewHolder.goalDifferenceView = (TextView) itemView.findViewById(R.id.table_goal_difference);
                    tableHeaderViewHolder.pointsView = (TextView) itemView.findViewById(R.id.table_points);
                    tableHeaderViewHolder.logoView = (ImageView) itemView.findViewById(R.id.table_logo);
                } else {
                    // Standings rows also keep the surrounding RelativeLayout so that
                    // onBindViewHolder can change its background for the two teams in the match.
                    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_row, parent, false);
                    final TableRowViewHolder tableRowViewHolder = new TableRowViewHolder(itemView);
                    viewHolder = tableRowViewHolder;
                    tableRowViewHolder.positionView = (TextView) itemView.findViewById(R.id.table_position);
                    tableRowViewHolder.teamView = (TextView) itemView.findViewById(R.id.table_team);
                    tableRowViewHolder.playedView = (TextView) itemView.findViewById(R.id.table_played);
                    tableRowViewHolder.wonView = (TextView) itemView.findViewById(R.id.table_won);
                    tableRowViewHolder.drawnView = (TextView) itemView.findViewById(R.id.table_drawn);
                    tableRowViewHolder.lostView = (TextView) itemView.findViewById(R.id.table_lost);
                    tableRowViewHolder.goalsView = (TextView) itemView.findViewById(R.id.table_goals);
                    tableRowViewHolder.goalDifferenceView = (TextView) itemView.findViewById(R.id.table_goal_difference);
                    tableRowViewHolder.pointsView = (TextView) itemView.findViewById(R.id.table_points);
                    tableRowViewHolder.logoView = (ImageView) itemView.findViewById(R.id.table_logo);
                    tableRowViewHolder.rowLayout = (RelativeLayout) itemView.findViewById(R.id.table_row_layout);
                }
                return viewHolder;
            }
        }
    }

    /**
     * Sets everything that binding needs in one step; items must hold the model type that mode
     * expects.
     */
    public MatchDetailAdapter(final FragmentActivity activity, final ArrayList items, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }
}
