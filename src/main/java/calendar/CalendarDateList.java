/*
 * A plain ArrayList of CalendarDate values that adds no behaviour of its own.
 */
package calendar;

import java.util.ArrayList;

public class CalendarDateList extends ArrayList<CalendarDate> {
}
