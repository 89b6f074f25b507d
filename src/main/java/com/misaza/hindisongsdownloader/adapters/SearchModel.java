/*
 * Holds one search suggestion string that cannot change.
 */
package com.misaza.hindisongsdownloader.adapters;

public class SearchModel {

    private final String mText;

    public SearchModel(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

}
