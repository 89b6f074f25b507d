/*
 * Shows search suggestion strings in a RecyclerView with alternating row backgrounds. It changes
 * its own copy of the list in place so that RecyclerView can animate each change. animateTo brings
 * the list to a new target in three passes, removals, additions and moves, through removeItem,
 * addItem and moveItem, each of which edits mModels and sends the matching notify call.
 */
package com.misaza.hindisongsdownloader.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.hindisongsdownloader.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    private final LayoutInflater mInflater;
    private final List<SearchModel> mModels;
    private Context mContext;

    public SearchAdapter(Context context, List<SearchModel> models) {
        mInflater = LayoutInflater.from(context);
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        mModels = new ArrayList<>(models);
        mContext=context;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_auto_search, parent, false);
        return new SearchViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        final SearchModel model = mModels.get(position);

        // Even positions get white and odd positions get home_background; the text is black either
        // way.
        if (position % 2 == 0) {
            holder.tvText.setTextColor(Color.BLACK);
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.itemView.invalidate();
        } else {
            holder.tvText.setTextColor(Color.BLACK);
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.home_background));
            holder.itemView.invalidate();
        }
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    /**
     * The order matters: after removals and additions mModels holds only target items, so the last
     * pass only reorders them. Items are matched with equals, which SearchModel does not override,
     * so the target list must reuse the same instances. Example: [A,B,C] to [C,A] removes B, adds
     * nothing, then moves A from 0 to 1.
     */
    public void animateTo(List<SearchModel> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<SearchModel> animateModels) {
        // Walks backwards so that removing index i does not shift entries still to be checked.
        for (int i = mModels.size() - 1; i >= 0; i--) {
            final SearchModel model = mModels.get(i);
            if (!animateModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<SearchModel> models) {
        for (int i = 0, count = models.size(); i < count; i++) {
            final SearchModel model = models.get(i);
            if (!mModels.contains(model)) {
                // Inserts the item at its index in the target list.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<SearchModel> animateModels) {
        for (int toPosition = animateModels.size() - 1; toPosition >= 0; toPosition--) {
            final SearchModel model = animateModels.get(toPosition);
            final int fromPosition = mModels.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public SearchModel removeItem(int position) {
        final SearchModel model = mModels.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, SearchModel model) {
        mModels.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final SearchModel model = mModels.remove(fromPosition);
        mModels.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void clearData() {
        // Removes from the front size times, then sends one range notification instead of one per
        // item; an empty list sends nothing.
        final int size = mModels.size();
        if (size > 0) {
            for (int i=0; i < size; i++) {
                mModels.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }
}
