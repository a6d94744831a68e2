package pelvevio.zpchat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of fragments. The caller may insert into the list and notify (the guide
 * tab goes in at index 1), so each fragment keeps its own item id and pages follow their fragment. The id
 * comes from the fragment's class and its ordinal among fragments of that class, so it is the same again
 * when the activity is recreated.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        Fragment fragment = fragments.get(position);
        int ordinal = 0;
        for (int i = 0; i < position; i++) {
            if (fragments.get(i).getClass() == fragment.getClass()) {
                ordinal++;
            }
        }
        return ((long) fragment.getClass().getName().hashCode() << 32) | ordinal;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }
}
