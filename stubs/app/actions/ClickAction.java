// Stand-in for the click callback ActionClickListener kind 9 (a dead merged branch) runs.
package app.actions;

public interface ClickAction {
    void perform();
}
