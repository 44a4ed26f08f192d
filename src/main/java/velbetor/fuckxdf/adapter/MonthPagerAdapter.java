/*
 * Pages through months as fragments. Position 80 stands for the month that was current at
 * construction, and the 100 positions cover 80 months before it and 19 after. Live fragments are
 * tracked by position so that setCurrentPage can deactivate the page being left and activate the
 * new one. Position 80 is also activated once, on its first creation, before any page change is
 * reported.
 */
package velbetor.fuckxdf.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.Calendar;

import velbetor.fuckxdf.YearMonth;
import velbetor.fuckxdf.month.MonthPagerFragment;

/*
    月历页适配器
 */
public class MonthPagerAdapter extends FragmentStatePagerAdapter {

    public static final int INITIAL_POSITION = 80;

    /**
     * Filled in getItem and emptied in destroyItem, so a lookup for a position whose fragment is
     * not alive returns null.
     */
    private SparseArray<MonthPagerFragment> fragments = new SparseArray<>();

    private int baseYear;
    private int baseMonth;

    /**
     * Starts at 0 until setCurrentPage is first called.
     */
    private int currentPage;
    private boolean initialized;

    public MonthPagerAdapter(FragmentManager fm) {
        super(fm);
        Calendar calendar = Calendar.getInstance();
        baseYear = calendar.get(Calendar.YEAR);
        baseMonth = calendar.get(Calendar.MONTH);
    }

    @Override
    public Fragment getItem(int position) {
        YearMonth yearMonth = monthAt(position);
        MonthPagerFragment fragment = MonthPagerFragment.newInstance(yearMonth.year, yearMonth.month);
        fragments.put(position, fragment);
        // 判断fragment是否已经初始化过，若没有，则激活当前fragment
        if (position == INITIAL_POSITION && !initialized) {
            initialized = true;
            // 激活fragment
            fragment.onActivated();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    @Override
    public int getCount() {
        return 100;
    }

    public YearMonth monthAt(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(baseYear, baseMonth, 1);
        // Calendar.add carries across years: with a March base, position 70 adds -10 months and
        // gives May of the previous year.
        calendar.add(Calendar.MONTH, position - INITIAL_POSITION);
        return new YearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    public MonthPagerFragment currentFragment() {
        return fragments.get(currentPage);
    }

    public void setCurrentPage(int position) {
        // The page that leaves the screen stops speaking for the activity.
        MonthPagerFragment previous = currentFragment();
        if (previous != null) {
            previous.onDeactivated();
        }
        this.currentPage = position;
        MonthPagerFragment fragment = currentFragment();
        if (fragment != null){
            fragment.onActivated();
        }
    }
}
