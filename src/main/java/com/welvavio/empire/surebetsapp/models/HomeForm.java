package com.welvavio.empire.surebetsapp.models;

/** One recent fixture of the home team, for its form row. */
public class HomeForm {
    public String homeLogo;
    public String awayLogo;
    public int homeScore;
    public int awayScore;
    /** "W", "D" or "L", seen from the home team. */
    public String result;
}
