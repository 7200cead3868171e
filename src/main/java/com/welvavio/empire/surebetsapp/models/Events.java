package com.welvavio.empire.surebetsapp.models;

/** One match event (goal, card, substitution or VAR decision) of the events list. */
public class Events {
    /** The fixture's home team, so the list can tell home events from away ones. */
    public int homeTeamId;
    public int teamId;
    /** The elapsed minute. */
    public int minute;
    public String player;
    /** The assisting player, or for a substitution the player coming on; "null" when absent. */
    public String assist;
    /** "Goal", "Card", "subst" or "Var". */
    public String type;
    public String detail;
    /** "null" when absent. */
    public String comments;
}
