package com.welvavio.empire.surebetsapp.models;

/**
 * One row of the lineups list. viewType picks its layout: 0 a title, 2 the formations and coaches
 * of both teams, 1 a home and an away player side by side.
 */
public class CombinedLineup {
    public int viewType;
    public String title;
    /** For the formations row: home formation, home coach, away formation, away coach. */
    public String homeScore;
    public String awayScore;
    public String period;
    public String total;
    /** Either may be null when one side has fewer players. */
    public Player homePlayer;
    public Player awayPlayer;

    public CombinedLineup(String homeFormation, String homeCoach, String awayFormation, String awayCoach) {
        this.viewType = 2;
        this.homeScore = homeFormation;
        this.awayScore = homeCoach;
        this.period = awayFormation;
        this.total = awayCoach;
    }

    public CombinedLineup(String title) {
        this.viewType = 0;
        this.title = title;
    }

    public CombinedLineup(Player homePlayer, Player awayPlayer) {
        this.viewType = 1;
        this.homePlayer = homePlayer;
        this.awayPlayer = awayPlayer;
    }
}
