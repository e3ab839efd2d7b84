/*
 * Saves the rendered effects layout as a PNG in a Pictures subfolder named by
 * ServerConfig.fileNamePrefix, then broadcasts a media-scan request for the file and shows an
 * interstitial with a follow-up task. The bitmap and its path are also kept in static ServerConfig
 * fields. A write failure ends the method after logging, and an OutOfMemoryError thrown in the
 * body produces a short toast.
 */
package app.events;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import ads.loader.AdManager;
import app.galdatia.util.ActivityTask;
import config.ServerConfig;
import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

public final class SaveBitmapClick implements View.OnClickListener {
    public final FreePhotoActivity activity;
    public SaveBitmapClick(FreePhotoActivity freePhotoActivity) {
        activity=freePhotoActivity;

    }

    @Override
    public void onClick(View view) {
        activity.titleText.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.blink_animation));
        try {
            activity.effectsLayout.setDrawingCacheEnabled(true);
            // The drawing cache has to be enabled before getDrawingCache; the finally block below
            // turns it off again whether the PNG write succeeds or fails.
            ServerConfig.savedBitmap = activity.effectsLayout.getDrawingCache();
            File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + ServerConfig.fileNamePrefix);
            file2.mkdirs();
            File file3 = new File(file2, ServerConfig.fileNamePrefix + System.currentTimeMillis() + ".png");
            ServerConfig.savedPath = file3.getPath();
            Uri.parse(ServerConfig.savedPath);
            // An existing file with the same name is deleted and then recreated, so it is replaced
            // rather than appended to.
            if (file3.exists()) {
                file3.delete();
            }
            try {
                if (!file3.exists()) {
                    file3.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file3);
                try {
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    ServerConfig.savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } finally {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any write error the method returns here, so no toast, media-scan broadcast or
                // interstitial follows.
                return;
            } finally {
                activity.effectsLayout.setDrawingCacheEnabled(false);
            }
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.saved_in), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(ServerConfig.savedPath)));
            activity.sendBroadcast(intent);



            AdManager.showInterstitial(activity, AdManager.adUnitIdExtra, new ActivityTask(activity,file3,17, false));
        } catch (OutOfMemoryError e2) {
            Toast.makeText(activity.getApplicationContext(), "Out Of Memory", Toast.LENGTH_SHORT).show();
        }
    }
}
