/*
 * Opens the Tips_Details screen for one match when its row is clicked. It copies the fixture id,
 * team names and logos, league name and logo, and fixture time from the Games object into intent
 * extras. The owner adapter supplies the context that builds and starts the intent.
 */
package app.match.adapters;

import app.click.TipsAdapter;

import android.content.Intent;
import android.view.View;

import com.welvavio.empire.surebetsapp.activities.Tips_Details;
import com.welvavio.empire.surebetsapp.models.Games;

public final class DetailsClickListener implements View.OnClickListener {
    public final Games match;
    public final TipsAdapter owner;

    public DetailsClickListener(TipsAdapter owner, Games match) {
        this.owner = owner;
        this.match = match;
    }

    @Override
    public void onClick(View v) {
        // Fields are read at click time, so changes made to the match object after construction
        // show up in the extras.
        Intent intent = new Intent(owner.context, Tips_Details.class);
        intent.putExtra("id", match.fixtureId);
        intent.putExtra("homeLogo", match.homeLogo);
        intent.putExtra("awayLogo", match.awayLogo);
        intent.putExtra("homeName", match.homeTeam);
        intent.putExtra("awayName", match.awayTeam);
        intent.putExtra("matchTime", match.fixtureTime);
        intent.putExtra("leagueLogo", match.leagueLogo);
        intent.putExtra("leagueName", match.leagueName);
        owner.context.startActivity(intent);
    }
}
