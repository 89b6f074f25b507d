package com.misaza.hindisongsdownloader.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the song pages: the preferences file name, the song catalog and the adapter
 * position of the song last started.
 */
public class Utils {
    public static final String sharedPrefName = "hindi_songs_prefs";

    public static List<String> listillayarajaSongs = new ArrayList<>();

    public static int currentPlayPosition = -1;
}
