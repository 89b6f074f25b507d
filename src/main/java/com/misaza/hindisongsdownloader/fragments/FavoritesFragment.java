/*
 * Lists the songs marked as favorites, read through DatabaseHelper, in a fast-scroll RecyclerView.
 * onCreateView inflates the page, finds the recycler, creates an interstitial ad whose listener
 * only logs, starts loading it and calls loadData. onResume calls loadData again, so the list is
 * rebuilt from the database each time the fragment returns to the foreground. loadData keeps the
 * list in a static field and builds a fresh DataAdapter in mode 3 on every call.
 */
package com.misaza.hindisongsdownloader.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.misaza.hindisongsdownloader.R;
import com.misaza.hindisongsdownloader.adapters.DataAdapter;
import com.misaza.hindisongsdownloader.adapters.OnItemClickListener;
import com.misaza.hindisongsdownloader.customviews.SpacesItemDecoration;
import com.misaza.hindisongsdownloader.utils.DatabaseHelper;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment {
    private int position;
    private static final String ARG_POSITION = "position";
    private static final String TAG = "FavoritesFragment";

    /**
     * Stores the position in the arguments Bundle so that it survives recreation.
     */
    public static FavoritesFragment newInstance(int position) {
        FavoritesFragment f = new FavoritesFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);

        return f;
    }

    private AlphabetIndexFastScrollRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Cached in onCreateView and reused by onResume and loadData, so both run against the activity
     * that the current view was created for.
     */
    private Activity mActivity;
    public DataAdapter endlessBabyNamesAdapter;
    private SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mActivity = getActivity();

        View page = inflater.inflate(R.layout.page, container, false);
        mRecyclerView = page.findViewById(R.id.recycler_view);
        interstitialAd = new InterstitialAd(getContext(), getContext().getResources().getString(R.string.fb_intrestial_placementid));
        // Must come after mRecyclerView is assigned, because loadData uses the recycler straight
        // away.
        loadData(mActivity);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // load the interstitial ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        return page;
    }

    private InterstitialAd interstitialAd;

    @Override
    public void onResume() {
        // On first display the list is built twice, once from onCreateView and again here, because
        // onResume follows onCreateView in the lifecycle. Later resumes pick up favorites changed
        // while the fragment was hidden.
        super.onResume();
        loadData(mActivity);
    }

    /**
     * Static, so all instances share the most recent list read. Each loadData replaces the
     * reference rather than editing the list.
     */
    private static List<String> favoritesSongs = new ArrayList<>();
    private static String origin = "";

    /**
     * Resets the layout manager and index bar styling, re-reads the favorites and swaps in a new
     * adapter. The new layout manager starts at the top, so the scroll position is lost on every
     * call.
     */
    public void loadData(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The index text size is 16 here, while the other song lists use 0.
        mRecyclerView.setIndexTextSize(16);
        mRecyclerView.setIndexbarWidth(0);
        mRecyclerView.setIndexBarTextColor(context.getResources().getString(R.color.white));
        mRecyclerView.setIndexBarColor(context.getResources().getString(R.color.index_background));
        mRecyclerView.setIndexbarHighLateTextColor(context.getResources().getString(R.color.index_background));
        mRecyclerView.setIndexBarHighLateTextVisibility(true);
        mRecyclerView.setIndexBarTransparentValue(1);
        // Reads through mActivity rather than the context argument; the two are the same object in
        // both calls shown.
        favoritesSongs = DatabaseHelper.getInstance(mActivity).getFavoritesList();
        endlessBabyNamesAdapter = new DataAdapter(favoritesSongs, 3, new OnItemClickListener() {
            @Override
            public void onItemClick() {

            }
        });
        mRecyclerView.setAdapter(endlessBabyNamesAdapter);
        endlessBabyNamesAdapter.notifyDataSetChanged();
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0));
    }

}
