/*
 * Feeds a RecyclerView with song entries and inserts a banner ad row at every tenth position after
 * the first. Each entry is a string holding a title and a second part joined by _movie_name_.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * MyHolder fills either the song views or the ad view, never both. Song rows wire three actions:
 * add the entry to favorites through DatabaseHelper, start MusicService with it, or download it
 * through setRingTone and then call the OnItemClickListener. setRingTone queues the download on a
 * background thread and reports back on the main thread.
 */
package com.misaza.hindisongsdownloader.adapters;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.arasthel.asyncjob.AsyncJob;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.misaza.hindisongsdownloader.MusicService;
import com.misaza.hindisongsdownloader.R;
import com.misaza.hindisongsdownloader.utils.DatabaseHelper;
import com.misaza.hindisongsdownloader.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.MyHolder> {

   /**
    * Raw entries in display order; getItemCount is the size of this list, so banner rows also take
    * up indices of it.
    */
   List<String> dataList;
    private final OnItemClickListener listener;
    /**
     * A new helper is built on every favorite tap, from that row's context.
     */
    DatabaseHelper mDatabaseHelper;





    public DataAdapter(List<String> dataList,int pageNumber,  OnItemClickListener listener) {
        this.dataList = dataList;
        this.pageNumber=pageNumber;
        this.listener = listener;

    }
    private int pageNumber=0;
    private ArrayList<Integer> mSectionPositions;
    /**
     * View type 0 builds a 150 px banner row and anything else builds a 320 px song row.
     */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType!=0){
            // Inflated without a parent, so the row is given explicit LayoutParams right after:
            // full display width and a fixed height.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_names, null);

            v.setLayoutParams(new LinearLayout.LayoutParams(
                    getScreenWidth(), 320));
            return new MyHolder(v,viewType);
        }else{
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.banner_ad_view, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    getScreenWidth(), 150));
            return new MyHolder(v,viewType);
        }


    }
    @Override
    public int getItemViewType(int position)
    {
        // Position 0 is always a song row, and later multiples of ten are banners. Example: 9 and
        // 15 give 1, while 10 and 20 give 0.
        if(position==0 || position%10!=0){
            return 1;
        }else {
            return 0;
        }
    }
    public static int getScreenWidth() {
        // Reads the system display metrics rather than the parent view, so a row is as wide as the
        // whole screen in pixels.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onBindViewHolder(final MyHolder myHolder, final int position) {

        // Branches on the holder's own view type, so song views are only touched on holders that
        // looked them up.
        if (myHolder.getItemViewType() != 0) {
            final String songs = dataList.get(position);
            Log.d("songlog", "" + songs);
            // Each entry must contain _movie_name_, or the array has one element and array[1]
            // throws. Example: Song%20A_movie_name_Film%20B.mp3 gives the name Song A and the
            // second line Film B; only %20 is decoded.
            String[] array = songs.split("_movie_name_");
            String name = array[0].replace("%20", " ");
            myHolder.txtName.setText(name);
            myHolder.txtMeaning.setText(array[1].replace("%20", " ").replace(".mp3", ""));

            try {
                myHolder.imgFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(myHolder.imgFav.getContext(), "Added Favorites List", Toast.LENGTH_LONG).show();
                        mDatabaseHelper = new DatabaseHelper(myHolder.imgFav.getContext());
                        // Stores the full raw entry string, not the decoded title.
                        mDatabaseHelper.insertFavorites(dataList.get(position));
                    }
                });
            } catch (Exception e) {
                notifyDataSetChanged();
                e.printStackTrace();
            }

            myHolder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // start service

                    Intent serviceIntent = new Intent(myHolder.txtName.getContext(), MusicService.class);
                    // Any running MusicService is stopped before it is started again with this
                    // entry in music_url.
                    myHolder.txtName.getContext().stopService(serviceIntent);
                    serviceIntent.putExtra("music_url", songs);
                    Log.d("songlog", songs);
                    // Records the tapped adapter position in the shared Utils field before the
                    // service starts.
                    Utils.currentPlayPosition=position;

                    // From Android 8.0 a service started this way must call startForeground soon
                    // after it starts.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        myHolder.txtName.getContext().startForegroundService(serviceIntent);
                    }else{
                        myHolder.txtName.getContext().startService(serviceIntent);
                    }

                    Toast.makeText(myHolder.imgFav.getContext(), "MusicService started", Toast.LENGTH_LONG).show();
                }
            });

            // Same playback start as a tap on the title, without the log line.
            myHolder.txtMeaning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // start service
                    Intent serviceIntent = new Intent(myHolder.txtMeaning.getContext(), MusicService.class);
                    myHolder.txtMeaning.getContext().stopService(serviceIntent);
                    serviceIntent.putExtra("music_url", songs);
                    Utils.currentPlayPosition=position;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        myHolder.txtMeaning.getContext().startForegroundService(serviceIntent);
                    }else{
                        myHolder.txtMeaning.getContext().startService(serviceIntent);
                    }
                    Toast.makeText(myHolder.imgFav.getContext(), "MusicService started", Toast.LENGTH_LONG).show();
                }
            });

            myHolder.buttonViewOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is MusicService.SONGS_HOST followed by the raw entry. setRingTone
                    // returns once the job is handed off, so the listener is called before the
                    // download runs.
                    setRingTone(myHolder.buttonViewOption.getContext(), MusicService.SONGS_HOST + songs, "download");
                    listener.onItemClick();

                    }
            });
        } else {
            // A new ad request is made every time this banner row is bound.
            myHolder.fbadView.loadAd();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView txtName,txtMeaning, txtGender, txtOrigin, imgFav,buttonViewOption;
        private AdView fbadView;
        public LinearLayout adView;
        /**
         * adType decides which group of fields is filled; the other group stays null.
         */
        public MyHolder(View itemView,int adType) {
            super(itemView);
            if(adType==0){
                // The banner is built in code from the placement id in resources and the height-50
                // banner size, then added to the fbadView container of the inflated layout.
                fbadView = new AdView(itemView.getContext(), itemView.getContext().getResources().getString(R.string.fb_banner_placementid), AdSize .BANNER_HEIGHT_50);
                adView = itemView.findViewById(R.id.fbadView);
                adView.addView(fbadView);
            }else{
                txtName = itemView.findViewById(R.id.txtName);
                txtMeaning = itemView.findViewById(R.id.txtMeaning);
                txtGender = itemView.findViewById(R.id.txtGender);
                txtOrigin = itemView.findViewById(R.id.txtOrigin);
                imgFav = itemView.findViewById(R.id.addFav);
                buttonViewOption= itemView.findViewById(R.id.textViewOptions);
            }

        }
    }


    /**
     * Downloads the file named by the part of urlName after _movie_name_ into public Downloads if
     * it is not already there. On the main thread it then acts on type: ringtone, notification,
     * alarm and all register the file in MediaStore and set it as that default sound, download
     * only shows a toast, and any other value only logs. The only call in this adapter passes
     * download.
     */
    public void setRingTone(final Context context, final String urlName, final String type) {

        // Example: a urlName ending in Song_movie_name_Film%20B.mp3 gives Film B.mp3. A urlName
        // without the separator throws here, on the calling thread.
        final String fileName=urlName.split("_movie_name_")[1].replace("%20"," ");

        AsyncJob.OnBackgroundJob myJob = new AsyncJob.OnBackgroundJob() {

            @Override
            public void doOnBackground() {



                final File mFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                // If a file with this name already exists, the download is skipped and the job
                // goes straight to the main-thread step.
                if (!mFilePath.exists()) {
                    Log.d("songlogtest", mFilePath.getAbsolutePath());

                    Uri ringtoneUri = Uri.parse(urlName);
                    DownloadManager.Request request = new DownloadManager.Request(ringtoneUri);
                    // Saved under the same name that the exists check used.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.allowScanningByMediaScanner();
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    // enqueue returns once the request is queued, so the main-thread step below
                    // runs without waiting for the file.
                    downloadManager.enqueue(request);

                }

                AsyncJob.doOnMainThread(new AsyncJob.OnMainThreadJob() {
                    @Override
                    public void doInUIThread() {
                        // The same path is built again on the main thread.
                        final File mFilePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                        Log.d("songlogtest",mFilePath.getAbsolutePath());
                        if(type.equals("ringtone")) {

                            // Each sound branch inserts a row that points at the file path with
                            // one flag set, then sets the returned content Uri as the default for
                            // that RingtoneManager type.
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, mFilePath.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

                            Uri uri = MediaStore.Audio.Media.getContentUriForPath(mFilePath.getAbsolutePath());
                            Uri newUri = context.getContentResolver().insert(uri, values);
                            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
                            Toast.makeText(context, "Phone Ringtone music set successfully ! ", Toast.LENGTH_LONG).show();

                        }else if(type.equals("notification")){

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, mFilePath.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);

                            Uri uri = MediaStore.Audio.Media.getContentUriForPath(mFilePath.getAbsolutePath());
                            Uri newUri = context.getContentResolver().insert(uri, values);
                            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, newUri);
                            Toast.makeText(context, "Phone Notification music set successfully ! ", Toast.LENGTH_LONG).show();

                        }else if(type.equals("alarm")){

                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, mFilePath.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            values.put(MediaStore.Audio.Media.IS_ALARM, true);

                            Uri uri = MediaStore.Audio.Media.getContentUriForPath(mFilePath.getAbsolutePath());
                            Uri newUri = context.getContentResolver().insert(uri, values);
                            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, newUri);
                            Toast.makeText(context, "Phone Alaram music set successfully ! ", Toast.LENGTH_LONG).show();

                        }else if(type.equals("all")){
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DATA, mFilePath.getAbsolutePath());
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                            values.put(MediaStore.Audio.Media.IS_MUSIC, true);

                            Uri uri = MediaStore.Audio.Media.getContentUriForPath(mFilePath.getAbsolutePath());
                            Uri newUri = context.getContentResolver().insert(uri, values);
                            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALL, newUri);
                            Toast.makeText(context, "All type of ringtone set successfully ! ", Toast.LENGTH_LONG).show();

                        }else if(type.equals("download")){
                            Toast.makeText(context, "File dowloaded successfully ! ", Toast.LENGTH_LONG).show();
                        }

                        Log.d("songlogtest","alarm set done");
                    }
                });
            }
        };

        // Each call runs its job on a new single-thread executor. Calling shutdown right after
        // stops it from taking new work but does not cancel the job already given to it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AsyncJob.doInBackground(myJob, executor);
        executor.shutdown();


    }




}
