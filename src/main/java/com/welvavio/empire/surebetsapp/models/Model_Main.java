/*
 * Holds one home-grid category: its title, its subtitle and an image resource id, all set once by
 * the constructor.
 */
package com.welvavio.empire.surebetsapp.models;

/** One category of the home grid. */
public class Model_Main {
    public String title;
    public String subtitle;
    public int imageRes;

    public Model_Main(String title, String subtitle, int imageRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageRes = imageRes;
    }
}
