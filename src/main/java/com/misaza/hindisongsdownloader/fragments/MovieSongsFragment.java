/*
 * Shows the songs of one movie. onCreateView reads a saved movie name from shared preferences and
 * keeps each entry of Utils.listillayarajaSongs whose text contains that name. It shows the result
 * in a fast-scroll RecyclerView through a DataAdapter in mode 1 with no click action. It also
 * creates a Facebook interstitial ad whose listener only logs events and starts loading it. The
 * filtered list lives in a static field shared by all instances.
 */
package com.misaza.hindisongsdownloader.fragments;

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
import com.misaza.hindisongsdownloader.utils.Utils;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MovieSongsFragment extends Fragment {
    private int position;
    private static final String ARG_POSITION = "position";

    public static MovieSongsFragment newInstance(int position) {
        // Empties the static list before the new instance exists; onCreateView later replaces the
        // reference with a new list anyway.
        listSelectedMovieSongs.clear();
        MovieSongsFragment f = new MovieSongsFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);

        return f;
    }

    /**
     * Static, so every instance sees the list built by the most recent onCreateView.
     */
    private static List<String> listSelectedMovieSongs = new ArrayList<>();
    private AlphabetIndexFastScrollRecyclerView mRecyclerView;
    public DataAdapter endlessBabyNamesAdapter;
    private SharedPreferences sharedpreferences;

    private static String origin = "";

    private static final String TAG = "MovieSongsFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View page = inflater.inflate(R.layout.page, container, false);

        sharedpreferences = getActivity().getSharedPreferences(Utils.sharedPrefName, Context.MODE_PRIVATE);
        // The "movie_name" preference is read each time the view is created, so the name saved
        // before the fragment is shown decides which songs appear.
        origin = sharedpreferences.getString("movie_name", "");

        interstitialAd = new InterstitialAd(getContext(), getContext().getResources().getString(R.string.fb_intrestial_placementid));

        mRecyclerView = page.findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A new list is made rather than clearing the old one, so an adapter from an earlier view
        // keeps the list it was given.
        listSelectedMovieSongs = new ArrayList<>();
        mRecyclerView.setIndexTextSize(0);
        mRecyclerView.setIndexbarWidth(0);
        mRecyclerView.setIndexBarTextColor(getResources().getString(R.color.white));
        mRecyclerView.setIndexBarColor(getResources().getString(R.color.index_background));
        mRecyclerView.setIndexbarHighLateTextColor(getResources().getString(R.color.index_background));
        mRecyclerView.setIndexBarHighLateTextVisibility(true);
        mRecyclerView.setIndexBarTransparentValue(1);

        // The match uses String.contains, so it is case-sensitive and can hit anywhere in the
        // entry. For example, with a saved name "Abc", the entry "Abc - Title" is kept and "abc -
        // Title" is not. Kept entries stay in the order of Utils.listillayarajaSongs.
        for (int i = 0; i < Utils.listillayarajaSongs.size(); i++) {
            if (Utils.listillayarajaSongs.get(i).contains(origin)) {
                listSelectedMovieSongs.add(Utils.listillayarajaSongs.get(i));
            }
        }

        // The filtered list is complete before the adapter receives it, so the rows appear in
        // source order.
        endlessBabyNamesAdapter = new DataAdapter(listSelectedMovieSongs, 1, new OnItemClickListener() {
            @Override
            public void onItemClick() {

            }
        });

        mRecyclerView.setAdapter(endlessBabyNamesAdapter);
        endlessBabyNamesAdapter.notifyDataSetChanged();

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

        // Each onCreateView inflates a new RecyclerView, so only one decoration is added per view.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0));

        return page;
    }

    /**
     * Per-instance ad, created in onCreateView before its listener is attached and loading starts.
     */
    private InterstitialAd interstitialAd;

}
