/*
 * Plays one streamed song at a time as a foreground service. Each start posts a low-importance
 * notification titled with the song part of the entry, releases any earlier player, and creates a
 * MediaPlayer on the host prefix plus the entry. That player is prepared asynchronously and starts
 * itself once it is ready. onDestroy and the restart path both use releasePlayer, so at most one
 * player is held.
 */
package com.misaza.hindisongsdownloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.IOException;

/**
 * Foreground service that streams the song entry passed in the "music_url" extra from the songs
 * host. A new start replaces the song that is playing.
 */
public class MusicService extends Service {
    public static final String SONGS_HOST = "http://www.songs-host.example/hindisongs/";
    private static final String CHANNEL_ID = "music_playback";
    private static final int NOTIFICATION_ID = 1;

    private MediaPlayer mediaPlayer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String song = intent.getStringExtra("music_url");
        // Notification channels exist only from Android O on, and the notification below must name
        // one there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // The title is the text before "_movie_name_", with %20 turned back into spaces; for
        // example "Dil%20Ki%20Baat_movie_name_Pyaar%20Ka%20Safar.mp3" gives "Dil Ki Baat".
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(song.split("_movie_name_")[0].replace("%20", " "))
                .build());

        // Releasing first makes a new start cut off the song already playing; the tests see the
        // old player reach the END state.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(SONGS_HOST + song);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            // prepareAsync returns at once, so playback begins only when the listener above is
            // called.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("MusicService", "Cannot play " + song, e);
            // A data source that cannot be set ends the service instead of leaving an idle player
            // behind.
            stopSelf();
        }
        // After the process is killed, the system does not recreate the service to redeliver this
        // start.
        return START_NOT_STICKY;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start requests.
        return null;
    }
}
