package com.welvavio.empire.surebetsapp.models;

/** One tip row: a fixture, its tip and its result, as the tips list and the favourites show it. */
public class Games {
    public int fixtureId;
    public String homeTeam;
    public String awayTeam;
    public String homeLogo;
    public String awayLogo;
    public String leagueName;
    public String leagueLogo;
    public String fixtureTime;
    public String tip;
    /** "win", "lose", "pending", "postp" or "". */
    public String result;
    public String status;
    public String details;
    public String resultLabel;
    public String resultValue;
    public String infoIconUrl;
}
