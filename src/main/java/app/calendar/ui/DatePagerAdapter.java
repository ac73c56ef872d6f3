/*
 * Serves the date picker's twelve month pages to a FragmentPagerAdapter. Page i is a MonthFragment
 * with month index i, which MonthFragment loads as the month i months before today's, so page 0 is
 * the current month. The twelve fields are filled in the constructor and getItem hands them to the
 * pager. instantiateItem then replaces each field with the instance the fragment manager actually
 * attaches, so getMonthFragment always returns the last instance the pager attached.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Twelve pages, one MonthFragment each. All are created here and kept, so getMonthFragment returns
 * the same instances that are shown, restored pages included.
 */
public class DatePagerAdapter extends FragmentPagerAdapter {

    MonthFragment month0;
    MonthFragment month1;
    MonthFragment month2;
    MonthFragment month3;
    MonthFragment month4;
    MonthFragment month5;
    MonthFragment month6;
    MonthFragment month7;
    MonthFragment month8;
    MonthFragment month9;
    MonthFragment month10;
    MonthFragment month11;

    public DatePagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        month0 = new MonthFragment();
        // setMonthIndex also sets the fragment's arguments, so it has to run here, before the
        // pager adds the fragment.
        month0.setMonthIndex(0);

        month1 = new MonthFragment();
        month1.setMonthIndex(1);

        month2 = new MonthFragment();
        month2.setMonthIndex(2);

        month3 = new MonthFragment();
        month3.setMonthIndex(3);

        month4 = new MonthFragment();
        month4.setMonthIndex(4);

        month5 = new MonthFragment();
        month5.setMonthIndex(5);

        month6 = new MonthFragment();
        month6.setMonthIndex(6);

        month7 = new MonthFragment();
        month7.setMonthIndex(7);

        month8 = new MonthFragment();
        month8.setMonthIndex(8);

        month9 = new MonthFragment();
        month9.setMonthIndex(9);

        month10 = new MonthFragment();
        month10.setMonthIndex(10);

        month11 = new MonthFragment();
        month11.setMonthIndex(11);
    }

    @Override
     public int getCount() {
        // Fixed at 12, matching the twelve fields and the cases in getItem and getMonthFragment.
        return 12;
    }

    @Override
     public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment for the position
        // yet; the prebuilt instance is returned.
        switch (position) {
            case 0:
                return month0;

            case 1:
                return month1;

            case 2:
                return month2;

            case 3:
                return month3;

            case 4:
                return month4;

            case 5:
                return month5;

            case 6:
                return month6;

            case 7:
                return month7;

            case 8:
                return month8;

            case 9:
                return month9;

            case 10:
                return month10;

            case 11:
                return month11;
        }

        // Reached only for positions outside 0–11. The pager does not ask for these while getCount
        // is 12.
        return null;
    }

    /**
     * A page that the fragment manager restored takes the place of the one made here, so
     * getMonthFragment returns the page that is shown.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either a fragment the manager already holds for this position or the one
        // getItem supplies. The cast relies on every page being a MonthFragment.
        MonthFragment shown = (MonthFragment) super.instantiateItem(container, position);
        switch (position) {
            case 0: month0 = shown; break;
            case 1: month1 = shown; break;
            case 2: month2 = shown; break;
            case 3: month3 = shown; break;
            case 4: month4 = shown; break;
            case 5: month5 = shown; break;
            case 6: month6 = shown; break;
            case 7: month7 = shown; break;
            case 8: month8 = shown; break;
            case 9: month9 = shown; break;
            case 10: month10 = shown; break;
            case 11: month11 = shown; break;
        }
        return shown;
    }

    /**
     * This is the same mapping as getItem, for callers that need the MonthFragment type. Out-of-range
     * indexes return null.
     */
    public MonthFragment getMonthFragment(int index) {
        // Before a page is instantiated this returns the constructor's instance, which may not be
        // attached or have a view yet.
        switch (index) {
        case 0:
            return month0;

        case 1:
            return month1;

        case 2:
            return month2;

        case 3:
            return month3;

        case 4:
            return month4;

        case 5:
            return month5;

        case 6:
            return month6;

        case 7:
            return month7;

        case 8:
            return month8;

        case 9:
            return month9;

        case 10:
            return month10;

        case 11:
            return month11;
        }

        return null;
    }

}
