/*
 * A RecyclerView adapter that inflates, fills and wires list rows in one of two layouts, chosen
 * once by the constructor. onCreateViewHolder looks up each row's views into a holder, and
 * onBindViewHolder fills them from the item at that position. Both methods branch on the same
 * mode, so the holder created always matches the cast made at bind time. In the Games layout each
 * bind reads the favorites table to pick the heart icon. It then loads images through Glide and
 * attaches favorite and detail click listeners.
 */
package app.click;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.features.FavoritesDbHelper;
import app.match.adapters.DetailsClickListener;
import app.match.adapters.FavoriteClickListener;
import app.match.adapters.MatchDetailViewHolder;
import app.ui.PostViewHolder;

import app.handlers.ErrorHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.models.Games;
import com.welvavio.empire.surebetsapp.models.Model_Main;

import java.util.ArrayList;

/**
 * Holds two adapters in one class. Mode 0 (no-arg constructor) binds Model_Main rows and mode 1
 * binds Games rows. The no-arg constructor leaves context and items null, so both must be assigned
 * before the list is shown, or getItemCount() and onBindViewHolder() throw.
 */
public final class TipsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only by the constructors. Every switch treats any value other than 0 as the Games
     * layout.
     */
    public final int mode;
    public Context context;
    /**
     * Elements must be Model_Main in mode 0 and Games in mode 1, or the casts in onBindViewHolder
     * throw ClassCastException.
     */
    public ArrayList items;

    public TipsAdapter() {
        this.mode = 0;
    }

    public TipsAdapter(Context context, ArrayList items) {
        mode = 1;
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                PostViewHolder postViewHolder = (PostViewHolder) viewHolder;
                Model_Main model = (Model_Main) items.get(position);
                postViewHolder.title.setText(model.title);
                postViewHolder.subtitle.setText(model.subtitle);
                postViewHolder.icon.setImageResource(model.imageRes);
                // The fade-in is started on every bind, so a recycled row fades in again over 1500
                // ms each time it is scrolled back into view.
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                animation.setDuration(1500L);
                postViewHolder.itemView.startAnimation(animation);
                // Each bind gives the holder a new object, replacing the one set by an earlier
                // bind of the same recycled holder.
                postViewHolder.adapterHolder = new ErrorHandler(17, this);
                return;
            default:
                Games game = (Games) items.get(position);
                MatchDetailViewHolder matchDetailViewHolder = (MatchDetailViewHolder) viewHolder;
                // A new helper is made on every bind and is also handed to FavoriteClickListener,
                // which uses it when the heart is tapped.
                FavoritesDbHelper favoritesDbHelper = new FavoritesDbHelper(context);
                int fixtureId = game.fixtureId;
                String tip = game.tip;
                SQLiteDatabase db = favoritesDbHelper.getReadableDatabase();
                // The row counts as a favorite only when a stored row matches both the fixture id
                // and the tip. For example, if fixture 42 is stored with tip "Over 2.5", the same
                // fixture with any other tip shows the empty heart.
                Cursor cursor = db.query("favorites", null, "fixture_id=? AND tip=?", new String[]{String.valueOf(fixtureId), tip}, null, null, null);
                final boolean favorite = cursor.getCount() > 0;
                // The cursor and database are closed before the listeners are built. The click
                // listener receives the helper, not this database handle.
                cursor.close();
                db.close();
                // Held in an array so the click listener can toggle it
                final boolean[] favoriteState = {favorite};
                matchDetailViewHolder.favoriteIcon.setImageResource(favoriteState[0] ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
                matchDetailViewHolder.favoriteIcon.setOnClickListener(new FavoriteClickListener(this, favoriteState, favoritesDbHelper, game, matchDetailViewHolder));
                matchDetailViewHolder.homeNameView.setText(game.homeTeam);
                matchDetailViewHolder.awayNameView.setText(game.awayTeam);
                matchDetailViewHolder.leagueNameView.setText(game.leagueName);
                // The match time view shows the tip with a "Tip : " prefix, and the tip view shows
                // the details text.
                matchDetailViewHolder.matchTimeView.setText("Tip : " + game.tip);
                matchDetailViewHolder.tipView.setText(game.details);
                // For example, label "Score" and value "2-1" display as "Score: 2-1".
                matchDetailViewHolder.resultView.setText(game.resultLabel + ": " + game.resultValue);
                matchDetailViewHolder.statusView.setText(R.string.match_info);
                RequestBuilder request = Glide.with(context).load(game.awayLogo);
                // The away logo, league logo and info icon share this automatic disk caching and
                // are center-cropped with no animation.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(cacheStrategy)).centerCrop()).dontAnimate()).into(matchDetailViewHolder.awayLogoView);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(game.leagueLogo).diskCacheStrategy(cacheStrategy)).centerCrop()).dontAnimate()).into(matchDetailViewHolder.leagueLogoView);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(game.infoIconUrl).diskCacheStrategy(cacheStrategy)).centerCrop()).dontAnimate()).into(matchDetailViewHolder.infoIcon);
                try {
                    // A null, "pending", a single space, an empty string or any case of "postp"
                    // gives the neutral icon. Only exact "win" and "lose" pick the check or cross,
                    // so "WIN" also shows the neutral icon.
                    if (game.result != null && !game.result.equals("pending") && !game.result.equals(" ") && !game.result.equals("") && !game.result.equalsIgnoreCase("postp")) {
                        if (game.result.equals("win")) {
                            Glide.with(context).load(R.drawable.green_check).into(matchDetailViewHolder.homeLogoView);
                        } else if (game.result.equals("lose")) {
                            Glide.with(context).load(R.drawable.red_cross).into(matchDetailViewHolder.homeLogoView);
                        } else {
                            Glide.with(context).load(R.drawable.round0).into(matchDetailViewHolder.homeLogoView);
                        }
                    } else {
                        Glide.with(context).load(R.drawable.round0).into(matchDetailViewHolder.homeLogoView);
                    }
                } catch (Exception e) {
                    // A failure here is only logged, so binding goes on and the row click listener
                    // below is still set.
                    Log.e("RESULT ", e.getMessage(), e);
                }
                // Tapping the row passes this bound Games item to DetailsClickListener.
                matchDetailViewHolder.itemView.setOnClickListener(new DetailsClickListener(this, game));
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.model, parent, false);
                PostViewHolder viewHolder = new PostViewHolder(itemView);
                viewHolder.icon = itemView.findViewById(R.id.icon);
                viewHolder.subtitle = itemView.findViewById(R.id.subtitle);
                viewHolder.title = itemView.findViewById(R.id.title);
                // The holder itself handles clicks on the whole row.
                itemView.setOnClickListener(viewHolder);
                return viewHolder;
            default:
                // Passing parent with attach false lets the layout params resolve against the
                // list, while RecyclerView adds the view itself.
                MatchDetailViewHolder matchDetailViewHolder = new MatchDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tips_list_page, parent, false));
                // All child views are looked up once here, so bind only fills them. homeLogoView
                // receives the result icon, not a team logo.
                matchDetailViewHolder.homeNameView = matchDetailViewHolder.itemView.findViewById(R.id.home_name);
                matchDetailViewHolder.awayNameView = matchDetailViewHolder.itemView.findViewById(R.id.away_name);
                matchDetailViewHolder.leagueNameView = matchDetailViewHolder.itemView.findViewById(R.id.league_name);
                matchDetailViewHolder.matchTimeView = matchDetailViewHolder.itemView.findViewById(R.id.match_time);
                matchDetailViewHolder.tipView = matchDetailViewHolder.itemView.findViewById(R.id.match_tip);
                matchDetailViewHolder.homeLogoView = matchDetailViewHolder.itemView.findViewById(R.id.homeLogo);
                matchDetailViewHolder.resultView = matchDetailViewHolder.itemView.findViewById(R.id.bet_result);
                matchDetailViewHolder.statusView = matchDetailViewHolder.itemView.findViewById(R.id.match_status);
                matchDetailViewHolder.awayLogoView = matchDetailViewHolder.itemView.findViewById(R.id.awayLogo);
                matchDetailViewHolder.leagueLogoView = matchDetailViewHolder.itemView.findViewById(R.id.league_logo);
                matchDetailViewHolder.infoIcon = matchDetailViewHolder.itemView.findViewById(R.id.info_icon);
                matchDetailViewHolder.favoriteIcon = matchDetailViewHolder.itemView.findViewById(R.id.favorite_icon);
                return matchDetailViewHolder;
        }
    }
}
