/*
 * View binding for the view_names layout. inflate turns the layout into a view tree and passes it
 * to bind, which looks up the four required TextViews by ID and wraps them, together with the root
 * LinearLayout, in a holder whose fields never change. Callers then reach the child views through
 * the public final fields and reach the row itself through getRoot.
 */
package com.misaza.hindisongsdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misaza.hindisongsdownloader.R;

public final class ViewNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFav;

  @NonNull
  public final TextView textViewOptions;

  @NonNull
  public final TextView txtMeaning;

  @NonNull
  public final TextView txtName;

  private ViewNamesBinding(@NonNull LinearLayout rootView, @NonNull TextView addFav,
      @NonNull TextView textViewOptions, @NonNull TextView txtMeaning, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.addFav = addFav;
    this.textViewOptions = textViewOptions;
    this.txtMeaning = txtMeaning;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so one code path serves both
    // cases. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNamesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id naming the first view that was not found, and the exception message names that
    // view.
    missingId: {
      id = R.id.addFav;
      TextView addFav = rootView.findViewById(id);
      if (addFav == null) {
        break missingId;
      }

      id = R.id.textViewOptions;
      TextView textViewOptions = rootView.findViewById(id);
      if (textViewOptions == null) {
        break missingId;
      }

      id = R.id.txtMeaning;
      TextView txtMeaning = rootView.findViewById(id);
      if (txtMeaning == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewNamesBinding((LinearLayout) rootView, addFav, textViewOptions, txtMeaning,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
