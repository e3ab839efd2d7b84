/*
 * Routes callbacks from menus, downloads, ads, gestures, window insets and Play services tasks to
 * a single target object, whose expected type differs per callback. Each method casts target to
 * the type it needs, and some also switch on kind, so a wrapper may only be handed to callbacks
 * that match what it was built around; a mismatch throws ClassCastException. The specialised
 * constructors create their own target: shared preferences for kind 11, a thread pool for 22, a
 * HandlerExecutor for 9 and a one-count latch for 23. Further shared state lives in static fields
 * such as ServerConfig.stickerPaths and AdManager's ad unit ids.
 */
package app.keyframes;

import app.adapter.LanguageAdapter;
import app.ads.AdHolder;
import app.animation.keyframe.KeyframeAnimation;
import app.animation.keyframe.PositionKeyframeAnimation;
import app.animation.keyframe.VectorIcon;
import app.animation.value.Keyframe;
import app.collage.editor.DecorateTouchUpListener;
import app.collage.editor.RotationGestureDetector;
import app.collage.editor.RotationListener;
import app.collage.editor.TextOverlayView;
import app.collage.view.CollageEditorHolder;
import app.collage.view.GalleryActionHandler;
import app.color.ColorChangedListener;
import app.compat.ColorResolver;
import app.config.ServerConfig;
import app.events.DispatchTask;
import app.executor.HandlerExecutor;
import app.graphics.PaintHelper;
import app.holder.ViewHolderRef;
import app.icons2.Icon;
import app.network.Request;
import app.notification.OverflowPresenter;
import app.notification.PhotoEditorHolder;
import app.popup.MenuBuilder;
import app.popup.MenuPresenter;
import app.popup.MenuPresenterCallback;
import app.popup.NestedMenu;
import app.response.Response;
import app.sticker.adapter.PatternDownloadListener;
import app.sticker.adapter.StickerAdapter2;
import app.tasks.UiThreadRunnable;
import app.threads.WorkerThreadFactory;
import app.touch.OnTouchListener;
import app.view.MenuHost;
import app.view.WindowInsetsWrapper;
import wiring.ControllerHolder;

import ads.interstitial.InterstitialAdLoader;
import ads.loader.AdCompletionListener;
import ads.loader.AdManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ToolbarMenuProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import belnonor.galdatia.Ads.application.MyApplication;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.Collage.Activity.Activity_GalleryPhoto;
import belnonor.galdatia.Collage.Activity.Activity_StickerStore;
import belnonor.galdatia.Collage.ModelClass.Model_BaseData;
import belnonor.galdatia.Collage.ModelClass.Model_Sticker;

public class CallbackWrapper extends ControllerHolder implements KeyframeSource,
		MenuPresenterCallback, PhotoEditorHolder, MenuPresenter,
		MenuHost, OnCompleteListener, DecorateTouchUpListener,
		ColorChangedListener, AdCompletionListener,
		OnTouchListener, RotationListener, OnSuccessListener,
		OnFailureListener, OnCanceledListener {
    // target is ControllerHolder's, so holders of a ControllerHolder reach the same object.
	public final int kind;

	private void resetState(int state) {
	}

	/**
	 * Target must be an OverflowPresenter. A nested menu first closes the root of its parent
	 * chain, then the close is passed on to the presenter's callback when one is set.
	 */
	@Override
	public void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
		if(menu instanceof NestedMenu) {
			((NestedMenu) menu).parentMenu.getRootMenu().close(false);
		}

		MenuPresenterCallback callback = ((OverflowPresenter)this.target).callback;
		if(callback != null) {
			callback.onMenuClosed(menu, allMenusAreClosing);
		}
	}

	/**
	 * Kind 17 targets the sticker store and every other kind a StickerAdapter2; both clear their
	 * downloading flag and remove files the failed download left on disk.
	 */
	@Override
	public void onDownloadFailed() {
		switch(this.kind) {
			case 17: {
				Activity_StickerStore activity = (Activity_StickerStore) this.target;
				activity.downloading = false;
				if (activity.tempDir.exists()) {
					activity.tempDir.delete();
				}
				if (activity.extractDir.exists()) {
					activity.extractDir.delete();
				}
				break;
			}
			default: {
				// For an adapter the whole folder at targetPath is removed with deleteTree, and
				// the selected row is then redrawn to show the hidden progress bar.
				StickerAdapter2 s = (StickerAdapter2) this.target;

				s.currentHolder.progressBar.setVisibility(View.GONE);

				s.downloading = false;
				File file = new File(s.targetPath);
				if (file.exists()) {
					// The folder may still hold the partial download.
					PatternDownloadListener.deleteTree(file);
				}

				s.refreshItem(s.selectedIndex);
			}
		}
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		return false;
	}

	/**
	 * The store screen ignores progress; an adapter target pushes percent into its current
	 * holder's bar and redraws the selected row.
	 */
	@Override
	public void onProgressChanged(int percent) {
		switch(this.kind) {
			case 17: {

				return;
			}
			default: {
				StickerAdapter2 s = (StickerAdapter2) this.target;

				s.currentHolder.progressBar.setCurrentProgress(percent);

				s.refreshItem(s.selectedIndex);
			}
		}
	}

	/**
	 * Icon.outlineColor is static, so the new color is shared by everything that reads that field;
	 * invalidating the editor preview makes it redraw at once, and a null preview is skipped.
	 */
	@Override
	public void onColorChanged(int color) {
		boolean active = Activity_CollageEdit.isActive;
		Integer.toHexString(color);
		Icon.outlineColor = color;
		View view = ((CollageEditorHolder) this.target).editor.previewView;

		if (view != null) {
			view.invalidate();
		}
	}

	/**
	 * Target is a ViewHolderRef whose owner is the collage edit screen; a null save matrix leaves
	 * the model's matrix as it was.
	 */
	@Override
	public void onDecorateViewTouchUp(Model_BaseData model) {
		Matrix matrix = ((Activity_CollageEdit)((ViewHolderRef) this.target).owner).getSaveMatrix();
		if(matrix == null) {
		} else {
			model.setImageSaveMatrix(matrix);
		}
	}

	/**
	 * The presenter's own root menu returns false and is not recorded; for a nested menu its item
	 * id is stored as openSubMenuId before the presenter's callback decides the result, which is
	 * false when no callback is set.
	 */
	@Override
	public boolean onSubMenuOpened(MenuBuilder menu) {
		OverflowPresenter presenter = (OverflowPresenter) this.target;
		if(menu == presenter.menu) {
			return false;
		}

		presenter.openSubMenuId = ((NestedMenu) menu).item.itemId;
		MenuPresenterCallback callback = presenter.callback;
		if(callback != null) {
			return callback.onSubMenuOpened(menu);
		}

		return false;
	}

	/**
	 * Only the left, top and right insets are copied to the ad holder before applyInsets lays it
	 * out; the bottom is not read, and the same insets object is returned.
	 */
	@Override
	public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
		int insetLeft = insets.getInsetLeft();
		AdHolder holder = (AdHolder)this.target;
		holder.insetLeft = insetLeft;
		holder.insetTop = insets.getInsetTop();
		holder.insetRight = insets.getInsetRight();

		holder.applyInsets();
		return insets;
	}

	@Override
	public void onMenuChanged(MenuBuilder menu) {
		Toolbar toolbar = (Toolbar) this.target;
		// Providers are not notified while the overflow menu is showing. The toolbar keeps its
		// presenter private, so it is asked itself, and its providers come from ToolbarMenuProviders.
		if(!toolbar.isOverflowMenuShowing()) {
			for (ToolbarMenuProviders provider : ToolbarMenuProviders.of(toolbar)) {
				provider.a.s(menu);
			}
		}
	}

	/**
	 * The download listener and the ad listener both end in onComplete. A gallery target is an ad
	 * step (onComplete2); the sticker store and sticker adapters are downloads (onReady).
	 */
	@Override
	public void onComplete() {
		// The choice is made by target type rather than kind, so any GalleryActionHandler target
		// goes to onComplete2 whatever kind it was built with.
		if(this.target instanceof GalleryActionHandler) {
			onComplete2();
		} else {
			onReady();
		}
	}

	@Override
	public void onIndexChanged(int index) {
	}

	@Override
	public void onRotate(RotationGestureDetector detector) {
		float rotation = detector.rotationDelta;
		TextOverlayView view = (TextOverlayView) this.target;
		Matrix canvasMatrix = view.layerState.canvasMatrix;
		float[] values = view.matrixValues;
		canvasMatrix.getValues(values);
		// The matrix angle is atan2(values[1], values[0]) converted to degrees by 180/π and
		// rounded to a whole number, so the comparisons with 0, ±90 and 180 are exact.
		float angle = Math.round(Math.atan2(values[1], values[0]) * 57.29577951308232);
		// near a right angle the rotation snaps; already on one, small changes are held back
		if(angle != 0f && angle != 90f && angle != 180f && angle != -180f && angle != -90f || !(Math.abs(view.currentRotation - rotation) < 4f)) {
			// The branches test 0, then 90, 180, -180 and -90, taking the first within 4 degrees;
			// the snapped rotation makes the turn applied below equal angle minus that right
			// angle. Example: angle 2, currentRotation 10, rotation 9 gives |2 - 10 + 9| = 1, so
			// rotation becomes 8 and the matrix turns by 10 - 8 = 2 degrees.
			if(Math.abs(angle - view.currentRotation + rotation) < 4f) {
				rotation = view.currentRotation - angle;
				view.rotationSnapped = true;
			} else if(PaintHelper.angleDifference(angle, view.currentRotation, rotation, 90f) < 4f) {
				rotation = view.currentRotation + 90f - angle;
				view.rotationSnapped = true;
			} else if(PaintHelper.angleDifference(angle, view.currentRotation, rotation, 180f) < 4f) {
				rotation = view.currentRotation + 180f - angle;
				view.rotationSnapped = true;
			} else if(PaintHelper.angleDifference(angle, view.currentRotation, rotation, -180f) < 4f) {
				rotation = view.currentRotation - 180f - angle;
				view.rotationSnapped = true;
			} else if(PaintHelper.angleDifference(angle, view.currentRotation, rotation, -90f) < 4f) {
				rotation = view.currentRotation - 90f - angle;
				view.rotationSnapped = true;
			} else {
				view.rotationSnapped = false;
			}
			// The pivot is the bounds centre mapped through the canvas matrix, so the turn happens
			// about the content's current on-screen centre; storing currentRotation afterwards
			// makes the next event apply only its own change.
			view.pivotPoint[0] = view.bounds.centerX();
			view.pivotPoint[1] = view.bounds.centerY();
			view.layerState.canvasMatrix.mapPoints(view.pivotPoint, view.pivotPoint);
			view.layerState.canvasMatrix.postRotate(view.currentRotation - rotation, view.pivotPoint[0], view.pivotPoint[1]);
			view.currentRotation = rotation;
			view.invalidate();
			return;
		}
		view.rotationSnapped = true;
	}

	/**
	 * Kind 17 unpacks a downloaded sticker pack into the store's list; other kinds finish an
	 * overlay download in a StickerAdapter2.
	 */
	@Override
	public void onReady() {
		switch(this.kind) {
			case 17: {
				Activity_StickerStore store = (Activity_StickerStore) this.target;
				try {
					// An unzip failure is only printed; the progress bar is still hidden and the
					// directory is still listed.
					store.unzip(new File(store.zipPath1), store.tempDir);
				} catch(Exception e) {
					e.printStackTrace();
				}

				store.progressBar.setVisibility(View.GONE);
				StringBuilder pathBuilder = new StringBuilder();
				pathBuilder.append(store.getFilesDir().getAbsolutePath());
				pathBuilder.append("/temp/");
				// tempDir is replaced by a path built from filesDir, "/temp/" and packName through
				// StringAppender.j, and the files are listed from there.
				store.tempDir = new File(androidx.fragment.app.StringAppender.j(pathBuilder, store.packName, "/"));
				store.cachedFiles = store.tempDir.listFiles();
				// listFiles returns null when the path is not a readable directory, and then no
				// adapter is bound; with a listing, stickers are shown four per row and any
				// failure while binding is swallowed.
				if(store.cachedFiles != null) {
					try {
						int i = 0;
						while(i < store.cachedFiles.length) {
							// stickerPaths is static. The store screen emptied it when it opened,
							// so it holds this pack's stickers alone.
							ServerConfig.stickerPaths.add(store.cachedFiles[i].getAbsolutePath());
							++i;
						}

						store.stickerAdapter = new LanguageAdapter(store.activity, ServerConfig.stickerPaths);
						GridLayoutManager manager = new GridLayoutManager(store, 4);
						store.stickerRecyclerView.setLayoutManager(manager);
						store.stickerRecyclerView.setAdapter(store.stickerAdapter);
						return;
					}
					catch(Exception e) {
						e.getMessage();
					}
				}

				return;
			}
			default:
			{
				StickerAdapter2 s = (StickerAdapter2) this.target;

				s.currentHolder.progressBar.setVisibility(View.GONE);

				s.downloading = false;

				Context appContext = StickerAdapter2.appContext;
				StringBuilder overlayPath = new StringBuilder();
				overlayPath.append(appContext.getFilesDir().toString());
				overlayPath.append("/Overlay/");

				File overlayDir = new File(overlayPath.toString());
				// Selection and saved settings change only when the Overlay folder exists; the
				// selected row is refreshed in every case.
				if (overlayDir.exists()) {
					overlayDir.getAbsolutePath();
					String Model_Overlay_Id = ((Model_Sticker) s.stickers.get(s.selectedIndex)).id;
					String Overlay_Id = ((Model_Sticker) s.stickers.get(s.selectedIndex)).id;
					// The overlay just downloaded becomes the selected one and the effect renders
					// again with it.
					s.listener.setSelectedIndex(s.selectedIndex);
					s.downloader.fragment.saveSettings();
				}
				s.refreshItem(s.selectedIndex);
			}
		}
	}

	/**
	 * Target is a List of Keyframe and only its first entry is checked; an empty list makes get(0)
	 * throw IndexOutOfBoundsException. A static first value yields VectorIcon(1, ...), otherwise a
	 * PositionKeyframeAnimation.
	 */
	@Override
	public KeyframeAnimation createAnimation() {
		List keyframes = (List)this.target;
		if(((Keyframe) keyframes.get(0)).hasStaticValue()) {
			return new VectorIcon(1, keyframes);
		}

		return new PositionKeyframeAnimation(keyframes);
	}

	@Override
	public void onScroll(int position, float positionOffset) {
	}

	@Override
	public List getKeyframes() {
		return (List) this.target;
	}

	/**
	 * onCanceled, onFailure and onSuccess all count the latch down, so with the one-count latch
	 * from kind 23 whichever task outcome arrives first releases any thread waiting on it.
	 */
	@Override
	public void onCanceled() {
		((CountDownLatch)this.target).countDown();
	}

	/**
	 * Only a successful task changes anything; a failed one leaves every AdManager field as it
	 * was. If b() returns true the ad settings come from c(...) strings, otherwise all nine ad
	 * unit ids are emptied and isLoadingAd is cleared.
	 */
	@Override
	public void onComplete(Task task) {
		if(task.isSuccessful()) {
			MyApplication app = (MyApplication)this.target;
			if(app.remoteConfig.b()) {
				AdManager.adUnitId = app.remoteConfig.c("Ads_Redirect");
				// A non-empty "Ads_Redirect" value empties all nine ad unit ids, clears
				// isLoadingAd and returns before any ad setup.
				if(!AdManager.adUnitId.isEmpty()) {
					AdManager.adUnitIdSeptenary = "";
					AdManager.adUnitIdBackup = "";
					AdManager.adUnitIdExtra = "";
					AdManager.adUnitIdSecondary = "";
					AdManager.adUnitIdQuinary = "";
					AdManager.adUnitIdTertiary = "";
					AdManager.adUnitIdQuaternary = "";
					AdManager.adUnitIdFallback = "";
					AdManager.adUnitIdSenary = "";
					AdManager.isLoadingAd = false;
					return;
				}

				AdManager.adUnitIdSeptenary = app.remoteConfig.c("Appopen_Splash");
				AdManager.adUnitIdBackup = app.remoteConfig.c("Appopen_Resume");
				AdManager.adUnitIdExtra = app.remoteConfig.c("Interstitial_All");
				AdManager.adUnitIdSecondary = app.remoteConfig.c("Interstitial_Language");
				AdManager.adUnitIdFallback = app.remoteConfig.c("Banner_All");
				AdManager.adUnitIdSenary = app.remoteConfig.c("Native_Language");
				AdManager.adUnitIdQuinary = app.remoteConfig.c("Native_All");
				AdManager.adUnitIdQuaternary = app.remoteConfig.c("Native_Banner_All");
				AdManager.adUnitIdTertiary = app.remoteConfig.c("Native_Exit");
				// Integer.parseInt throws NumberFormatException for a non-numeric value, which
				// leaves this method before isLoadingAd is set.
				AdManager.retryCount = Integer.parseInt(app.remoteConfig.c("Ads_first_click_inter"));
				String clickCount = String.valueOf(Integer.parseInt(app.remoteConfig.c("Ads_click")));
				AdManager.failThreshold = Integer.parseInt(clickCount);
				// failCount is the Ads_click value minus Ads_first_click_inter: values 5 and 2
				// give failThreshold 5, retryCount 2 and failCount 3.
				AdManager.failCount = Integer.parseInt(clickCount) - AdManager.retryCount;
				AdManager.isLoadingAd = true;
				app.initAds();
				// hasPendingLoad is set before the load, so a repeat call skips loading while it
				// stays true; an empty interstitial id or an already loaded cache also skips it.
				if(!AdManager.adUnitIdExtra.isEmpty() && !AdManager.adCache.isLoaded() && !AdManager.hasPendingLoad) {
					AdManager.hasPendingLoad = true;
					InterstitialAdLoader.getInstance();
					String interstitialId = AdManager.adUnitIdExtra;
					AdManager.adCache = InterstitialAdLoader.load(app, interstitialId);
				}
			}
			else {
				AdManager.adUnitIdSeptenary = "";
				AdManager.adUnitIdBackup = "";
				AdManager.adUnitIdExtra = "";
				AdManager.adUnitIdSecondary = "";
				AdManager.adUnitIdQuinary = "";
				AdManager.adUnitIdTertiary = "";
				AdManager.adUnitIdQuaternary = "";
				AdManager.adUnitIdFallback = "";
				AdManager.adUnitIdSenary = "";
				AdManager.isLoadingAd = false;
				return;
			}
		}
	}

	@Override
	public void onFailure(Exception e) {
		((CountDownLatch)this.target).countDown();
	}

	@Override
	public void onSuccess(Object result) {
		((CountDownLatch)this.target).countDown();
	}

	/**
	 * An empty list gives false without calling get(0), and a list of more than one keyframe is
	 * never static.
	 */
	@Override
	public boolean isStatic() {
		return ((List) this.target).size() == 1 && ((Keyframe)((List) this.target).get(0)).hasStaticValue();
	}

	/**
	 * Target is a GalleryActionHandler whose activity holds the picked images. Two or more open
	 * the collage editor, exactly one shows a toast, none does nothing, and any exception is
	 * swallowed.
	 */
	@Override
	public void onComplete2() {
		GalleryActionHandler handler = (GalleryActionHandler) this.target;
        Activity_GalleryPhoto gallery;
        try {
            gallery = handler.activity;
        }
        catch(Exception e) {
            return;
        }

        gallery = handler.activity;
        try {
            if(gallery.pendingImages.isEmpty()) {
            } else if(gallery.pendingImages.size() >= 2) {
                ArrayList photoIds = new ArrayList();
                int i = 0;
                while(i < gallery.pendingImages.size()) {
                    photoIds.add(gallery.pendingImages.get(i));
                    ++i;
                }

                // One orientation per photo, all 0, so the two extras line up index by index.
                int[] orientations = new int[gallery.pendingImages.size()];
                int j;
                for(j = 0; j < gallery.pendingImages.size(); ++j) {
                    orientations[j] = 0;
                }

                Intent intent = new Intent(((Context)gallery), Activity_CollageEdit.class);
                intent.putExtra("photo_id_list", photoIds);
                intent.putExtra("photo_orientation_list", orientations);
                intent.putExtra("is_scrap_book", false);
                intent.putExtra("is_shape", false);
                gallery.startActivity(intent);
            } else {
                Toast.makeText(gallery.activity, "Please Select 2 or More Images", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e) {
        }
	}

	/**
	 * Setting responseDelivered under request.lock keeps it consistent with other code locking the
	 * same object; the dispatch then runs on the target, which must be a HandlerExecutor as the
	 * Handler constructor makes.
	 */
	public void enqueueRequest(Request request, Response response, UiThreadRunnable runnable) {
		synchronized(request.lock) {
			request.responseDelivered = true;
		}

		request.addMarker("post-response");
		((HandlerExecutor)this.target).execute(new DispatchTask(request, response, runnable, 12, false));
	}

	/**
	 * The caller supplies both the target and the kind that later switches read, for example 17
	 * for a sticker store.
	 */
	public CallbackWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

    public CallbackWrapper(Context context) {
		this.kind = 11;
        // Target becomes these preferences, opened with mode 0 (private). Android backup skips the
        // no-backup directory, so when the marker is missing and can be created, any preferences
        // already present are cleared once; later instances find the marker and leave them alone.
        // An IOException leaves the preferences untouched.
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = preferences;
        File noBackupDir = ColorResolver.getNoBackupFilesDir(context);
        File markerFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if(!markerFile.exists()) {
            try {
                if(markerFile.createNewFile()) {
                    boolean empty;
                    synchronized(this) {
                        empty = preferences.getAll().isEmpty();
                    }
                    if(!empty) {
                        synchronized(this) {
                            preferences.edit().clear().commit();
                        }
                    }
                }
            }
            catch(IOException e) {
                if(Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    e.getMessage();
                }
            }
        }
    }

	/**
	 * With no core threads, an unbounded maximum and a SynchronousQueue, each task is handed
	 * straight to an idle thread or a new one, and idle threads end after 60 seconds.
	 */
	public CallbackWrapper(WorkerThreadFactory threadFactory) {
		this.kind = 22;
		this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
				 new SynchronousQueue(), threadFactory);
	}

    public CallbackWrapper(Handler handler) {
		this.kind = 9;
        this.target = new HandlerExecutor(handler, 2);
    }

	/**
	 * Only 23 creates a target, a latch with count 1 for the task listeners; other values set kind
	 * alone.
	 */
	public CallbackWrapper(int index) {
		super();
		this.kind = index;
		switch(index) {
			case 23: {
				this.target = new CountDownLatch(1);
			}
		}
	}

}
