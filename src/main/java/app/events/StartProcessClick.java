/*
 * With a network available, queues a request to ServerConfig.endpoint through the RequestManager
 * singleton, with MultiTypeHandler code 4 for the response and ErrorListener code 4 for errors. It
 * then clears the activity's currentBitmap and leaves only the bottom bar showing. Without a
 * network it only shows a no-internet toast.
 */
package app.events;

import android.view.View;
import android.widget.Toast;

import ads.loader.AdManager;
import config.ServerConfig;
import network.RequestManager;
import app.errors.ErrorListener;
import app.galdatia.util.MultiTypeHandler;
import belnonor.galdatia.R;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;

public final class StartProcessClick implements View.OnClickListener {
    public final FreePhotoActivity activity;
    public StartProcessClick(FreePhotoActivity freePhotoActivity) {
        activity=freePhotoActivity;
    }

    @Override
    public void onClick(View view) {

        FreePhotoActivity freePhotoActivity4 = activity;
        if (AdManager.isNetworkAvailable(freePhotoActivity4)) {
            RequestManager.getInstance(freePhotoActivity4).addRequest(new ApiParamsRequest(1, ServerConfig.endpoint, new MultiTypeHandler(freePhotoActivity4, 4), new ErrorListener(4), 1));
            // These view changes run as soon as addRequest returns.
            freePhotoActivity4.currentBitmap = null;
            freePhotoActivity4.bottomBar.setVisibility(View.VISIBLE);
            freePhotoActivity4.bottomLayout.setVisibility(View.GONE);
            freePhotoActivity4.headerLayout.setVisibility(View.GONE);
        } else {
            // The toast uses the activity's activity field as its context.
            Toast.makeText(freePhotoActivity4.activity, freePhotoActivity4.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
