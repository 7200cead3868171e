package com.welvavio.empire.surebetsapp.models;

/**
 * One row of the lineups list. viewType picks its layout: 0 a title, 2 the formations and coaches
 * of both teams, 1 a home and an away player side by side.
 */
public class CombinedLineup {
    public int viewType;
    public String title;
    /** For the formations row: home formation, home coach, away formation, away coach. */
    public String homeFormation;
    public String homeCoach;
    public String awayFormation;
    public String awayCoach;
    /** Either may be null when one side has fewer players. */
    public Player homePlayer;
    public Player awayPlayer;

    public CombinedLineup(String homeFormation, String homeCoach, String awayFormation, String awayCoach) {
        this.viewType = 2;
        this.homeFormation = homeFormation;
        this.homeCoach = homeCoach;
        this.awayFormation = awayFormation;
        this.awayCoach = awayCoach;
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
