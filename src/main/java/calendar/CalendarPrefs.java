/*
 * Caches calendar display settings from the default shared preferences in static fields, so every
 * caller sees the same values. loadPreferences, or refresh which only delegates to it, must run
 * before the getters reflect stored settings. Until then mainCalendar is null, digits are Persian
 * and the Islamic offset is zero. Each load rewrites the fields and falls back to fixed defaults
 * when the calendar names cannot be parsed.
 */
package calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import date.CalendarType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CalendarPrefs {

    private static String appLanguage = "fa";

    private static CalendarType mainCalendar;
    private static CalendarType[] otherCalendars;
    private static boolean[] weekEnds;
    private static char[] digits = Digits.PERSIAN;
    private static boolean iranTime = false;
    private static String islamicOffset = "0";

    private static final String TAG = "CalendarPrefs";

    /**
     * Strips any plus sign before parsing, so "+1" gives 1 and "-2" gives -2. A non-numeric stored
     * value throws NumberFormatException.
     */
    public static int getIslamicOffset() {
        return Integer.parseInt(islamicOffset.replace("+",""));
    }

    public static CalendarType getMainCalendar() {
        return mainCalendar;
    }

    public static void refresh(Context mContext) {
        loadPreferences(mContext);
    }

    public static boolean isIranTime() {
        return iranTime;
    }

    public static void loadPreferences(Context mContext) {
        SharedPreferences perf = PreferenceManager.getDefaultSharedPreferences(mContext);

        appLanguage = perf.getString("AppLanguage", "fa");
        if (perf.getBoolean("PersianDigits", true)) {
            digits = Digits.PERSIAN;
        } else {
            digits = Digits.LATIN;
        }

        // The "ckb" language swaps Persian digits for Arabic-Indic ones. Latin digits chosen by
        // the user stay Latin.
        if (appLanguage.equals("ckb")) {
            if (digits == Digits.PERSIAN)
                digits = Digits.ARABIC_INDIC;
        }

        boolean widget24 = perf.getBoolean("WidgetIn24", true);

        iranTime = perf.getBoolean("IranTime", false);
        boolean always = perf.getBoolean("NotifyDateLockScreen", true);
        boolean widgetClock = perf.getBoolean("WidgetClock", true);
        boolean notifyDate = perf.getBoolean("NotifyDate", true);
        boolean showZekrNotification = perf.getBoolean("NotificationAthan", false);
        String textColorKey = perf.getString("SelectedWidgetTextColor", "#ffffffff");
        islamicOffset = perf.getString("islamicOffset", "0");

        String prayTimeMethod = perf.getString("SelectedPrayTimeMethod", "Tehran");

        // One failure inside this block, such as a name that is not a CalendarType constant,
        // resets both the main and the secondary calendars to the defaults, even when the main one
        // parsed.
        try {
            mainCalendar = CalendarType.valueOf(perf.getString("mainCalendarType", "SHAMSI"));

            String secondaryStr = perf.getString("otherCalendarTypes", "GREGORIAN,ISLAMIC").trim();
            if (TextUtils.isEmpty(secondaryStr))
                otherCalendars = new CalendarType[0];
            else {
                // Entries are not trimmed one by one, so "GREGORIAN, ISLAMIC" fails on " ISLAMIC"
                // and triggers the fallback.
                String[] secs = secondaryStr.split(",");
                otherCalendars = new CalendarType[secs.length];
                for (int i = 0; i < secs.length; i++)
                    otherCalendars[i] = CalendarType.valueOf(secs[i]);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Fail on parsing calendar preference", ex);
            mainCalendar = CalendarType.SHAMSI;
            otherCalendars = new CalendarType[]{CalendarType.GREGORIAN, CalendarType.ISLAMIC};
        }

        boolean useSystemLanguageDigits = appLanguage.equals("en-US");

        boolean preferWeekYear = perf.getBoolean("showWeekOfYearNumber", false);

        // This parse sits outside the try, so a non-numeric stored value throws out of
        // loadPreferences.
        int startWeek = Integer.parseInt(perf.getString("WeekStart", "0"));


        Set<String> weekEndsDefaultValue = new HashSet<String>(Arrays.asList("6"));
        Set<String> defs = perf.getStringSet("WeekEnds", weekEndsDefaultValue);

        // A fresh array is built on each load, so days removed from the preference are cleared.
        // Each stored value must be 0 to 6 or the index throws. With the default {"6"}, only index
        // 6 is true.
        weekEnds = new boolean[7];
        for (String day : defs) {
            int d = Integer.parseInt(day);
            weekEnds[d] = true;
        }

        boolean isShowDeviceCalendarEvents = perf.getBoolean("showDeviceCalendarEvents", false);

    }
}
