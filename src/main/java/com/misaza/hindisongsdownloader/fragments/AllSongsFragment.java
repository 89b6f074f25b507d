/*
 * Shows the full song list from Utils.listillayarajaSongs in a fast-scroll RecyclerView and shows
 * a Facebook interstitial ad whenever a row is clicked. onCreateView reads the tab position from
 * the arguments that newInstance wrote, then builds the interstitial and starts loading it. It
 * then styles the index bar and attaches a DataAdapter in mode 1, whose click callback calls show
 * on that ad. The ad listener only logs lifecycle events.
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

public class AllSongsFragment extends Fragment {
    private int position;
    private static final String ARG_POSITION = "position";
    private static final String TAG = "AllSongsFragment";

    /**
     * Stores the position in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so onCreateView can read it back. A fragment made with the plain constructor would
     * have null arguments and fail in onCreateView.
     */
    public static AllSongsFragment newInstance(int position) {
        AllSongsFragment f = new AllSongsFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);

        return f;
    }

    /**
     * Replaced on each onCreateView, so they refer to this instance's latest view and adapter.
     */
    private AlphabetIndexFastScrollRecyclerView mRecyclerView;
    public DataAdapter endlessBabyNamesAdapter;
    private SharedPreferences sharedpreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        position = getArguments().getInt(ARG_POSITION);

        View page = inflater.inflate(R.layout.page, container, false);

        sharedpreferences = getActivity().getSharedPreferences(Utils.sharedPrefName, Context.MODE_PRIVATE);

        // The placement ID comes from a string resource. A new ad object is built for each view,
        // and the click callback below uses whichever one the field holds.
        interstitialAd = new InterstitialAd(getContext(), getContext().getResources().getString(R.string.fb_intrestial_placementid));
        mRecyclerView = page.findViewById(R.id.recycler_view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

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

        mRecyclerView.setIndexTextSize(0);
        mRecyclerView.setIndexbarWidth(0);
        mRecyclerView.setIndexBarTextColor(getResources().getString(R.color.white));
        mRecyclerView.setIndexBarColor(getResources().getString(R.color.index_background));
        mRecyclerView.setIndexbarHighLateTextColor(getResources().getString(R.color.index_background));
        mRecyclerView.setIndexBarHighLateTextVisibility(true);
        mRecyclerView.setIndexBarTransparentValue(1);

        // The adapter gets the shared Utils.listillayarajaSongs list and mode 1. BoyViewFragment
        // passes the same list and mode, so the two differ only in the click behaviour defined
        // here.
        endlessBabyNamesAdapter = new DataAdapter(Utils.listillayarajaSongs, 1, new OnItemClickListener() {
            @Override
            public void onItemClick() {
                // The field is read when the row is clicked, not when the listener is built, so a
                // click always goes to the ad created by the most recent onCreateView.
                if (interstitialAd != null) {
                    interstitialAd.show();
                }
            }
        });

        mRecyclerView.setAdapter(endlessBabyNamesAdapter);
        endlessBabyNamesAdapter.notifyDataSetChanged();
        // Each onCreateView inflates a new RecyclerView, so exactly one decoration is added per
        // view instead of stacking up.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0));

        return page;
    }

    /**
     * Declared after its first use, which Java allows for fields. It holds this instance's
     * interstitial and is non-null once onCreateView has run.
     */
    private InterstitialAd interstitialAd;

}
