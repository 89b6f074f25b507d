/*
 * Drives MainActivity end to end under Robolectric. Each test starts with a new DatabaseHelper
 * singleton and then checks one area: the tabs, song rows and ad row, searching, playback through
 * MusicService, downloads, favourites, or BoyViewFragment. Helpers find a fragment's list, scroll
 * a row into place, and idle the paused main looper so posted work runs. waitForToasts polls
 * because downloads and ringtone work finish on other threads before their toast appears.
 */
package com.misaza.hindisongsdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.misaza.hindisongsdownloader.fragments.AllSongsFragment;
import com.misaza.hindisongsdownloader.fragments.BoyViewFragment;
import com.misaza.hindisongsdownloader.fragments.FavoritesFragment;
import com.misaza.hindisongsdownloader.fragments.MovieSongsFragment;
import com.misaza.hindisongsdownloader.utils.DatabaseHelper;
import com.misaza.hindisongsdownloader.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    /**
     * Must equal MusicService.SONGS_HOST so the media info registered below matches the player's
     * data source.
     */
    private static final String HOST = "http://www.songs-host.example/hindisongs/";

    private MainActivity activity;

    @Before
    public void launch() {
        // Clearing both static fields makes getInstance open a fresh database for this test's
        // application, so favourites and history from an earlier test do not carry over; the song
        // catalog in Utils is not reset.
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "mInstance", null);
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "myWritableDb", null);
        // setup moves the activity through create, start and resume and makes it visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsTabsAndSongRowsWithAdRowAndWritesScreenshot() throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("All Songs", pager.getAdapter().getPageTitle(0));
        assertEquals("Movie Songs", pager.getAdapter().getPageTitle(1));
        assertEquals("Favourite Songs", pager.getAdapter().getPageTitle(2));
        // A second launch must not grow the static catalog, so its size is still 14.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(14, Utils.listillayarajaSongs.size());

        RecyclerView songs = songList(AllSongsFragment.class);
        assertEquals(14, songs.getAdapter().getItemCount());
        assertEquals("Chandni Raat", text(row(songs, 1), R.id.txtName));
        assertEquals("Pyaar Ka Safar", text(row(songs, 1), R.id.txtMeaning));
        // Position 10 holds the ad row rather than a song; its first child is the banner view.
        View adRow = row(songs, 10);
        assertEquals(R.id.fbadView, adRow.getId());
        assertTrue(((android.view.ViewGroup) adRow).getChildAt(0) instanceof AdView);

        // Scrolls back to the top so the screenshot shows the start of the list.
        row(songs, 0);
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void searchListsOnlyThatMovieAndJoinsTheSuggestions() {
        search("Monsoon Diaries");

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView songs = songList(MovieSongsFragment.class);
        // Two catalog entries belong to "Monsoon Diaries", and the rebuilt fragment lists only
        // those.
        assertEquals(2, songs.getAdapter().getItemCount());
        assertEquals("Barish Ki Boondein", text(row(songs, 0), R.id.txtName));
        assertEquals("Saawan Aaya", text(row(songs, 1), R.id.txtName));

        RecyclerView suggestions = activity.findViewById(R.id.searchSuggestions);
        // A completed search leaves the suggestion list empty.
        assertEquals(0, suggestions.getAdapter().getItemCount());
        search("Pyaar Ka Safar");
        // The second search rebuilds the fragment again, this time with the three songs of "Pyaar
        // Ka Safar".
        assertEquals(3, songList(MovieSongsFragment.class).getAdapter().getItemCount());
        EditText searchBox = activity.findViewById(R.id.searchBox);
        // History now holds both searches; "Monsoon" matches one and "a" matches both through the
        // case-sensitive contains.
        searchBox.setText("Monsoon");
        assertEquals(1, suggestions.getAdapter().getItemCount());
        searchBox.setText("a");
        assertEquals(2, suggestions.getAdapter().getItemCount());
    }

    @Test
    public void emptySearchChangesNothing() {
        // Whitespace is trimmed to an empty name, so searchMovie returns early. The pager stays on
        // page 0 and neither the preference nor the history is written.
        search("   ");

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(activity.getSharedPreferences(Utils.sharedPrefName, Context.MODE_PRIVATE).contains("movie_name"));
        assertTrue(DatabaseHelper.getInstance(activity).getHistorySearch().isEmpty());
    }

    @Test
    public void tappingSongsStartsMusicServiceThatStreamsTheLatest() {
        String first = Utils.listillayarajaSongs.get(0);
        String second = Utils.listillayarajaSongs.get(3);
        // Gives each streamed URL a 60000 ms duration and no preparation delay, so the shadow
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HOST + first), new MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HOST + second), new MediaInfo(60000, 0));
        RecyclerView songs = songList(AllSongsFragment.class);
        // Tapping either the name or the meaning text of a row starts playback.
        row(songs, 0).findViewById(R.id.txtName).performClick();
        row(songs, 3).findViewById(R.id.txtMeaning).performClick();

        ShadowApplication app = shadowOf(activity.getApplication());
        Intent firstStart = app.getNextStartedService();
        Intent secondStart = app.getNextStartedService();
        assertEquals(first, firstStart.getStringExtra("music_url"));
        assertEquals(second, secondStart.getStringExtra("music_url"));
        // Besides the two starts, a stop of MusicService is also recorded.
        assertEquals(MusicService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        // The shared position holds the adapter position of the last tapped row, 3.
        assertEquals(3, Utils.currentPlayPosition);
        assertEquals("MusicService started", ShadowToast.getTextOfLatestToast());

        // Robolectric only records startService calls, so the service is built and run directly
        // with the recorded intent.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, firstStart).create().startCommand(0, 1);
        // Idling delivers the prepare completion, so onPrepared starts the player.
        idle();
        MediaPlayer firstPlayer = ReflectionHelpers.getField(service.get(), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(firstPlayer).getState());
        assertEquals(DataSource.toDataSource(HOST + first), shadowOf(firstPlayer).getDataSource());
        assertTrue(shadowOf(service.get()).getLastForegroundNotification() != null);

        // Sending the second intent to the same instance releases the first player before the new
        // one starts.
        service.withIntent(secondStart).startCommand(0, 2);
        idle();
        MediaPlayer secondPlayer = ReflectionHelpers.getField(service.get(), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(firstPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(secondPlayer).getState());
        assertEquals(DataSource.toDataSource(HOST + second), shadowOf(secondPlayer).getDataSource());
        // Destroying the service releases the remaining player, which the next line checks through
        // its END state.
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(secondPlayer).getState());
    }

    @Test
    public void downloadEnqueuesMissingFilesAndShowsInterstitial() throws Exception {
        RecyclerView songs = songList(AllSongsFragment.class);
        // The options view on a row starts a download of that song.
        row(songs, 0).findViewById(R.id.textViewOptions).performClick();
        waitForToasts(1);

        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(HOST + Utils.listillayarajaSongs.get(0), shadowOf(request).getUri().toString());
        // The download is named after the movie part of the entry, not the song part.
        assertEquals("Pyaar Ka Safar.mp3", shadowOf(request).getDestination().getLastPathSegment());
        assertEquals("File dowloaded successfully ! ", ShadowToast.getTextOfLatestToast());
        // The interstitial is detected only through its log line under the AllSongsFragment tag.
        assertTrue(interstitialShown("AllSongsFragment"));

        // Creating this file in the public Downloads folder makes row 3's movie count as already
        // downloaded. The request count therefore stays at 1, while the same toast still appears.
        File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Monsoon Diaries.mp3");
        downloaded.getParentFile().mkdirs();
        downloaded.createNewFile();
        row(songs, 3).findViewById(R.id.textViewOptions).performClick();
        waitForToasts(2);
        assertEquals(1, downloads.getRequestCount());
        assertEquals("File dowloaded successfully ! ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesAreStoredOnceAndListedNewestFirst() {
        RecyclerView songs = songList(AllSongsFragment.class);
        // Row 2 is tapped twice but is stored once, so the favourites list holds two songs.
        row(songs, 0).findViewById(R.id.addFav).performClick();
        row(songs, 2).findViewById(R.id.addFav).performClick();
        row(songs, 2).findViewById(R.id.addFav).performClick();
        assertEquals("Added Favorites List", ShadowToast.getTextOfLatestToast());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Idling lets the favourites page build its list after the tab switch.
        idle();
        RecyclerView favourites = songList(FavoritesFragment.class);
        assertEquals(2, favourites.getAdapter().getItemCount());
        // Newest first: row 2's song comes before row 0's.
        assertEquals("Yaadon Mein", text(row(favourites, 0), R.id.txtName));
        assertEquals("Dil Ki Baat", text(row(favourites, 1), R.id.txtName));
    }

    @Test
    public void boyViewFragmentListsCatalogWithoutInterstitial() throws Exception {
        // The pager does not host this fragment, so it is added over the activity's content view.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BoyViewFragment.newInstance(0)).commitNow();
        RecyclerView songs = songList(BoyViewFragment.class);
        assertEquals(14, songs.getAdapter().getItemCount());
        assertEquals("Dil Ki Baat", text(row(songs, 0), R.id.txtName));

        row(songs, 0).findViewById(R.id.textViewOptions).performClick();
        waitForToasts(1);
        assertEquals("File dowloaded successfully ! ", ShadowToast.getTextOfLatestToast());
        // No interstitial log appears for this fragment's download, at least under the
        // AllSongsFragment tag.
        assertFalse(interstitialShown("AllSongsFragment"));
    }

    private void search(String movieName) {
        EditText searchBox = activity.findViewById(R.id.searchBox);
        searchBox.setText(movieName);
        // Calling onEditorAction on the box sends the search action to its listener, as the
        // keyboard would.
        searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private RecyclerView songList(Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                // Each page's root view is assumed to be its RecyclerView; any other root would
                // fail the cast.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    private View row(RecyclerView list, int position) {
        // A holder exists only for rows that have been laid out, so the scroll and idle must come
        // first, or the lookup returns null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean interstitialShown(String tag) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals("Interstitial ad displayed.")) {
                return true;
            }
        }
        return false;
    }

    private static void waitForToasts(int count) throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, which is about 5 seconds. It then returns without
        // failing and leaves the following assertion to report a missing toast.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static void idle() {
        // Runs every task due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
