/*
 * No-argument callback that DataAdapter calls after a download tap.
 */
package com.misaza.hindisongsdownloader.adapters;

public interface OnItemClickListener {
    void onItemClick();
}
