package com.welvavio.empire.surebetsapp.models;

/** One player of a lineup. */
public class Player {
    public String name;
    public int number;
}
