package com.welvavio.empire.surebetsapp.models;

/** One recent fixture of the away team, for its form row. */
public class AwayForm {
    public String homeLogo;
    public String awayLogo;
    public int homeScore;
    public int awayScore;
    /** "W", "D" or "L", seen from the away team. */
    public String result;
}
