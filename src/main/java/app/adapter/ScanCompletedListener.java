/*
 * Scan-completion callback that ImageDownloadCallback tags with the download type that started the
 * scan.
 */
package app.adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

	/**
	 * Tag from the caller; 0 to 4 have their own case and any other value goes to default.
	 */
	public final int type;

	public ScanCompletedListener(int i) {
		this.type = i;
	}

	@Override
	public final void onScanCompleted(String str, Uri uri) {
		// No follow-up work after the scan for any type
		switch (this.type) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			case 4:
				break;
			default:
				break;
		}
	}
}
