/*
 * Holds a suggestion row's text view, found once when the holder is created; bind writes the
 * model's text into it.
 */
package com.misaza.hindisongsdownloader.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misaza.hindisongsdownloader.R;

public class SearchViewHolder extends RecyclerView.ViewHolder {

    public TextView tvText;

    public SearchViewHolder(View view) {
        super(view);
        tvText = view.findViewById(R.id.txtAutoSearch);
    }

    public void bind(SearchModel model) {
        tvText.setText(model.getText());
    }
}
