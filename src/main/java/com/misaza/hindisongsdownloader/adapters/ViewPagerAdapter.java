/*
 * Supplies three fixed tabs to a ViewPager: all songs, movie songs and favorites. Tab titles are
 * taken by index from the array passed to the constructor.
 */
package com.misaza.hindisongsdownloader.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.misaza.hindisongsdownloader.fragments.AllSongsFragment;
import com.misaza.hindisongsdownloader.fragments.FavoritesFragment;
import com.misaza.hindisongsdownloader.fragments.MovieSongsFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    final int PAGE_COUNT = 3;

    private String[] titles;

    public ViewPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);

        // titles needs at least PAGE_COUNT entries, since getPageTitle indexes it directly.
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: // All Songs
                // Only this page is built through a factory, which receives its position.
                return AllSongsFragment.newInstance(position);
            case 1: // Movie Songs
                return new MovieSongsFragment();
            case 2: // Favourite Songs
                return new FavoritesFragment();
        }
        // This is only reached for a position outside 0 to 2, which getCount never requests.
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void reloadData() {
        // Tells the attached pager that the page set has changed.
        this.notifyDataSetChanged();
    }
}
