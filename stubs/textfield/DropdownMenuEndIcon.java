// Stand-in for Material's DropdownMenuEndIconDelegate (package-private there), the text field's
// dropdown menu end icon, merged into app.click.ClickDispatcher (kind 4: the icon's click shows or
// hides the dropdown). Only that dead kind uses it; nothing in the tree creates that kind.
package textfield;

public interface DropdownMenuEndIcon {
    void showHideDropdown();
}
