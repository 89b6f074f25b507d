/*
 * Tests two public calls outside the activity: DataAdapter.setRingTone for each of the four sound
 * kinds, and the generated ViewNamesBinding. After each ringtone call the test waits for that
 * call's toast. It then checks the newest content-resolver insert for its kind flag and file path,
 * and checks the default URI RingtoneManager now reports for the kind. The binding test inflates
 * the real layout, then binds a layout that has only addFav and expects a NullPointerException.
 */
package com.misaza.hindisongsdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.misaza.hindisongsdownloader.adapters.DataAdapter;
import com.misaza.hindisongsdownloader.databinding.ViewNamesBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setRingToneInsertsTheFileAndSetsEachDefaultSound() throws Exception {
        String url = "http://www.songs-host.example/hindisongs/Dil%20Ki%20Baat_movie_name_Pyaar%20Ka%20Safar.mp3";
        // Each row gives the kind argument, the MediaStore column it must set, the RingtoneManager
        // type to read back, and the toast expected.
        Object[][] types = {
                {"ringtone", MediaStore.Audio.Media.IS_RINGTONE, RingtoneManager.TYPE_RINGTONE, "Phone Ringtone music set successfully ! "},
                {"notification", MediaStore.Audio.Media.IS_NOTIFICATION, RingtoneManager.TYPE_NOTIFICATION, "Phone Notification music set successfully ! "},
                {"alarm", MediaStore.Audio.Media.IS_ALARM, RingtoneManager.TYPE_ALARM, "Phone Alaram music set successfully ! "},
                {"all", MediaStore.Audio.Media.IS_MUSIC, RingtoneManager.TYPE_ALL, "All type of ringtone set successfully ! "}};
        // The adapter gets an empty list; only setRingTone is called on it.
        DataAdapter adapter = new DataAdapter(new ArrayList<String>(), 1, null);
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());

        for (int i = 0; i < types.length; i++) {
            adapter.setRingTone(context, url, (String) types[i][0]);
            // The i-th call adds the (i+1)-th toast, so the loop waits until the count exceeds i,
            // or for about 5 seconds.
            for (int wait = 0; wait < 500 && ShadowToast.shownToastCount() <= i; wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(types[i][3], ShadowToast.getTextOfLatestToast());
            List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
            ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
            // Each kind sets its own flag column to true in the inserted values.
            assertTrue(values.getAsBoolean((String) types[i][1]));
            // The file path uses the movie part of the URL, so every kind points at the same file
            // in Download.
            assertTrue(values.getAsString(MediaStore.MediaColumns.DATA).endsWith("Download/Pyaar Ka Safar.mp3"));
            // Insert ids rise by one per insert from 1, so the i-th call's row id is i + 1, and
            // the default URI is the insert URI with that id appended.
            assertEquals(inserts.get(inserts.size() - 1).getUri() + "/" + (i + 1),
                    String.valueOf(RingtoneManager.getActualDefaultRingtoneUri(context, (Integer) types[i][2])));
        }
    }

    @Test
    public void viewNamesBindingBindsTheLayoutAndNamesTheFirstMissingView() {
        // Inflating the real layout binds every view, including addFav inside the root.
        ViewNamesBinding binding = ViewNamesBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.txtName, binding.txtName.getId());
        assertEquals(R.id.textViewOptions, binding.textViewOptions.getId());
        assertTrue(binding.getRoot().indexOfChild(binding.addFav) >= 0);

        LinearLayout partial = new LinearLayout(context);
        TextView addFav = new TextView(context);
        addFav.setId(R.id.addFav);
        partial.addView(addFav);
        try {
            // txtName is missing too, but the exception names textViewOptions, so the generated
            // bind checks that id first.
            ViewNamesBinding.bind(partial);
            fail("bound a layout without textViewOptions");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.misaza.hindisongsdownloader:id/textViewOptions", e.getMessage());
        }
    }
}
