/*
 * Shows the shared song list Utils.listillayarajaSongs in a fast-scroll RecyclerView, with row
 * clicks that do nothing. onCreateView reads the tab position from the arguments set by
 * newInstance and copies a saved "origin" string from shared preferences into a static field. It
 * then styles the index bar and attaches a DataAdapter in mode 1.
 */
package com.misaza.hindisongsdownloader.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.misaza.hindisongsdownloader.R;
import com.misaza.hindisongsdownloader.adapters.DataAdapter;
import com.misaza.hindisongsdownloader.adapters.OnItemClickListener;
import com.misaza.hindisongsdownloader.customviews.SpacesItemDecoration;
import com.misaza.hindisongsdownloader.utils.Utils;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

public class BoyViewFragment extends Fragment {
    private int position;
    private static final String ARG_POSITION = "position";

    /**
     * Puts the position in the arguments Bundle, which survives recreation. onCreateView calls
     * getArguments without a null check, so instances must be created through this factory.
     */
    public static BoyViewFragment newInstance(int position) {
        BoyViewFragment f = new BoyViewFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);

        f.setArguments(b);

        return f;
    }

    /**
     * Replaced on every onCreateView, so they refer only to this instance's latest view.
     */
    private AlphabetIndexFastScrollRecyclerView mRecyclerView;
    public DataAdapter endlessBabyNamesAdapter;
    private SharedPreferences sharedpreferences;

    /**
     * Static, so all instances share one value, which each onCreateView overwrites with the latest
     * saved preference or the default when the key is absent.
     */
    private static String origin = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        position = getArguments().getInt(ARG_POSITION);

        View page = inflater.inflate(R.layout.page, container, false);

        sharedpreferences = getActivity().getSharedPreferences(Utils.sharedPrefName, Context.MODE_PRIVATE);
        origin = sharedpreferences.getString("origin", "");

        mRecyclerView = page.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setIndexTextSize(0);
        mRecyclerView.setIndexbarWidth(0);
        mRecyclerView.setIndexBarTextColor(getResources().getString(R.color.white));
        mRecyclerView.setIndexBarColor(getResources().getString(R.color.index_background));
        mRecyclerView.setIndexbarHighLateTextColor(getResources().getString(R.color.index_background));
        mRecyclerView.setIndexBarHighLateTextVisibility(true);
        mRecyclerView.setIndexBarTransparentValue(1);

        // Same list and mode as AllSongsFragment, but the click callback is empty, so a click
        // starts nothing beyond what the adapter itself does.
        endlessBabyNamesAdapter = new DataAdapter(Utils.listillayarajaSongs, 1, new OnItemClickListener() {
            @Override
            public void onItemClick() {

            }
        });

        mRecyclerView.setAdapter(endlessBabyNamesAdapter);
        endlessBabyNamesAdapter.notifyDataSetChanged();
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0));

        return page;
    }

}
