// Stand-in for an internal of a library that was merged into app.click.ClickDispatcher
// (kind 4: a text field end icon's click, package-private in Material). Only that dead kind uses
// it; nothing in the tree creates that kind.
package app.textfield;

public interface IconClickField {
    void handleIconClick();
}
