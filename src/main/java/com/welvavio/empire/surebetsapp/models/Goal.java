package com.welvavio.empire.surebetsapp.models;

/** One goal of a match: who scored it (grouped on teamName) and the minute it came in. */
public class Goal {
    public String teamName;
    public int elapsed;

    public Goal(String teamName, int elapsed) {
        this.teamName = teamName;
        this.elapsed = elapsed;
    }
}
