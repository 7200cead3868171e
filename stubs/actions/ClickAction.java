// Stand-in for the click callback ActionClickListener kind 9 (a dead merged branch) runs; which
// library's, its use does not show.
package actions;

public interface ClickAction {
    void perform();
}
