/*
 * Sets up the launcher screen: it fills the shared song catalog from a string array once, attaches
 * the three-tab pager, and lists past searches under a search box that filters them as the user
 * types. The keyboard's search action calls searchMovie. searchMovie stores the name in shared
 * preferences, records it in the search history, empties the suggestion list, rebuilds each
 * MovieSongsFragment's view so it reads the new name, and then moves the pager to page 1.
 * searchHistory is reloaded from DatabaseHelper after every saved search, so later filtering also
 * covers the new entry.
 */
package com.misaza.hindisongsdownloader;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.misaza.hindisongsdownloader.adapters.SearchAdapter;
import com.misaza.hindisongsdownloader.adapters.SearchModel;
import com.misaza.hindisongsdownloader.adapters.ViewPagerAdapter;
import com.misaza.hindisongsdownloader.fragments.MovieSongsFragment;
import com.misaza.hindisongsdownloader.utils.DatabaseHelper;
import com.misaza.hindisongsdownloader.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Launcher screen: a movie search box with its past searches above the three song tabs.
 */
public class MainActivity extends FragmentActivity {
    private ViewPager viewPager;
    private SearchAdapter searchAdapter;
    /**
     * Full history that the text watcher filters; it is replaced with a fresh query result after
     * each search.
     */
    private List<SearchModel> searchHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The catalog list is static and outlives this activity, so without the isEmpty check a
        // second launch would append the array again; the tests expect 14 entries after two
        // launches.
        if (Utils.listillayarajaSongs.isEmpty()) {
            Collections.addAll(Utils.listillayarajaSongs, getResources().getStringArray(R.array.songs));
        }

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.tab_titles)));

        searchHistory = DatabaseHelper.getInstance(this).getHistorySearch();
        searchAdapter = new SearchAdapter(this, searchHistory);
        RecyclerView suggestions = findViewById(R.id.searchSuggestions);
        suggestions.setLayoutManager(new LinearLayoutManager(this));
        suggestions.setAdapter(searchAdapter);

        EditText searchBox = findViewById(R.id.searchBox);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                List<SearchModel> matches = new ArrayList<>();
                for (SearchModel model : searchHistory) {
                    // contains is case-sensitive, and an empty box matches every entry, so
                    // clearing the text brings back the whole history. With "Monsoon Diaries" and
                    // "Pyaar Ka Safar" saved, "Monsoon" keeps one entry and "a" keeps both.
                    if (model.getText().contains(s.toString())) {
                        matches.add(model);
                    }
                }
                searchAdapter.animateTo(matches);
            }
        });
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves any other action to
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming turns whitespace-only input into an empty string, and searchMovie
                    // drops that without any side effect.
                    searchMovie(view.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void searchMovie(String movieName) {
        if (movieName.isEmpty()) {
            return;
        }
        // Catalog entries write spaces as %20, and MovieSongsFragment matches the stored name as is.
        getSharedPreferences(Utils.sharedPrefName, Context.MODE_PRIVATE).edit()
                .putString("movie_name", movieName.replace(" ", "%20")).apply();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        databaseHelper.insertSearchHistory(new SearchModel(movieName));
        // Reassigning the field makes the next filter pass include the name just saved.
        searchHistory = databaseHelper.getHistorySearch();
        searchAdapter.clearData();

        // MovieSongsFragment reads the name only in onCreateView, so its view is built again.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MovieSongsFragment) {
                // commitNow runs each transaction synchronously, so the fragment's view is
                // destroyed and rebuilt before the pager moves below.
                getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
                getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
            }
        }
        // Page 1 is the movie-songs tab, which now shows the searched movie.
        viewPager.setCurrentItem(1);
    }
}
