package com.welvavio.empire.surebetsapp.models;

/** One goal of a match: who scored it (grouped on scorer) and the minute it came in. */
public class Goal {
    public String scorer;
    public int elapsed;

    public Goal(String scorer, int elapsed) {
        this.scorer = scorer;
        this.elapsed = elapsed;
    }
}
