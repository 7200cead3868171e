// Stand-in for the date picker's calendar fragment (Material's MaterialCalendar, whose calendar
// selector and setSelector are not public) that ActionClickListener kind 7 (a dead merged branch)
// toggles: the visible selector (1 = days, 2 = years) and its setter. Nothing in the app creates one.
package datepicker;

public class CalendarFragment {
    public int calendarSelector;

    public void setSelector(int selector) {
        this.calendarSelector = selector;
    }
}
