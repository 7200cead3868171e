package com.welvavio.empire.surebetsapp.models;

/** One team's row of the league table. */
public class Tables {
    public int rank;
    public int teamId;
    public String teamName;
    public String logo;
    public int played;
    public int won;
    public int drawn;
    public int lost;
    public int goalsFor;
    public int goalsAgainst;
    public int goalDifference;
    public int points;
    /** The two teams of the match being viewed; their rows are highlighted. */
    public int homeTeamId;
    public int awayTeamId;
}
