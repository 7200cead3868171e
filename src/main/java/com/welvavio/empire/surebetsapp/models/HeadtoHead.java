package com.welvavio.empire.surebetsapp.models;

/** One past meeting of the two teams, as the head-to-head list shows it. */
public class HeadtoHead {
    public String homeTeam;
    public String awayTeam;
    public String homeLogo;
    public String awayLogo;
    public int homeGoals;
    public int awayGoals;
    /** The fixture date as the API gives it, e.g. "2021-03-14T19:00:00+00:00". */
    public String date;
    public String league;
    /** The short status, e.g. "FT", "AET", "PEN". */
    public String status;
    /** Seen from the home side: "Winner", "Loser", "Draw", or the raw winner text. */
    public String result;
}
