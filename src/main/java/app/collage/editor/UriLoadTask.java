/*
 * Copies an image behind a Uri to a file while a progress dialog shows. onPreExecute builds the
 * dialog with a message string kept on the resolver. doInBackground saves the first Uri through
 * saveBitmap into resultPath. onPostExecute hands that path and the Uri to the resolver, loads the
 * rotated bitmap and dismisses the dialog.
 */
package app.collage.editor;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import app.media.MediaPathResolver;

import java.io.IOException;

public final class UriLoadTask extends LegacyTask {
   public android.app.ProgressDialog progressDialog;
   public final MediaPathResolver editor;
   public Uri sourceUri;
   public String resultPath;

   public UriLoadTask(MediaPathResolver editor) {
      this.editor = editor;
   }

   @Override
   public final void onPostExecute(Object result) {
      MediaPathResolver editor = this.editor;
      // resultPath is null when no Uri came in or saveBitmap threw, yet it is still stored and
      // loading still runs.
      editor.runningCalls = this.resultPath;
      this.editor.loadRotatedBitmap(this.sourceUri);

      try {
         // The dialog is null if creating it failed, so dismissing it is wrapped in a try as well.
         this.progressDialog.dismiss();
      } catch (Exception e) {
         ;
      }

   }

   @Override
   public final void doInBackground(Object[] params) {
      Uri[] uris = (Uri[])params;
      if (uris != null) {
         try {
            // Only the first Uri is used, and an empty array is caught here, leaving sourceUri
            // null.
            this.sourceUri = uris[0];
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if (this.sourceUri != null) {
         try {
            this.resultPath = this.editor.saveBitmap(this.sourceUri);
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public final void onPreExecute() {
      MediaPathResolver editor = this.editor;
      editor.asyncCallQueue = ((Context)editor.contextProvider).getString(2131886313);

      try {
         this.progressDialog = new ProgressDialog((Context)this.editor.contextProvider);
         this.progressDialog.setMessage((String)this.editor.asyncCallQueue);
         this.progressDialog.show();
      } catch (Exception e) {
         ;
      }

   }
}
