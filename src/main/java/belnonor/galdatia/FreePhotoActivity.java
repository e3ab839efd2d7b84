/*
 * Builds a free-form collage screen. Photos come from StartPage's selection at startup or from the
 * album picker, and each one gets a white border and a tilt before it is added as a sticker to a
 * StickerView inside a square area. A background comes from a strip of bundled thumbnails or from
 * SharedImageHolder's bitmap, and the blur slider re-blurs it with RenderScript when it is
 * released. Saving captures touchLayout's drawing cache to a timestamped file under external
 * storage and broadcasts a media scan. It then shows an interstitial ad and opens the share screen
 * after the ad closes or fails to load.
 */
package belnonor.galdatia;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import belnonor.galdatia.Splash.StartPage;
import belnonor.galdatia.creation.Share_activity;

import unnamed.BitmapLoader;
import unnamed.AppConfig;
import unnamed.StickerView;
import unnamed.SharedImageHolder;
import unnamed.ImageItem;

public class FreePhotoActivity extends Activity
{
	static int [] colorPalette = {Color.parseColor("#885954"), Color.parseColor("#857373"), Color.parseColor("#fdd835"), Color.parseColor("#fff9c4"), Color.parseColor("#ef6c00"), Color.parseColor("#f57c00"), Color.parseColor("#00bcd4"), Color.parseColor("#26c6da"), Color.parseColor("#4dd0e1"), Color.parseColor("#80deea"), Color.parseColor("#2e7d32"), Color.parseColor("#388e3c"), Color.parseColor("#1976d2"), Color.parseColor("#1e88e5"), Color.parseColor("#f8bbd0"), Color.parseColor("#2196f3"), Color.parseColor("#9e9e9e"), Color.parseColor("#f5f5f5"), Color.parseColor("#43a047"), Color.parseColor("#4caf50"), Color.parseColor("#0d47a1"), Color.parseColor("#1565c0"), Color.parseColor("#854254"), Color.parseColor("#222151"), Color.parseColor("#bbdefb"), Color.parseColor("#f57f17"), Color.parseColor("#fb8c00"), Color.parseColor("#ffe0b2"), Color.parseColor("#880e4f"), Color.parseColor("#ad1457"), Color.parseColor("#c2185b"), Color.parseColor("#d81b60"), Color.parseColor("#006064"), Color.parseColor("#00838f"), Color.parseColor("#0097a7"), Color.parseColor("#00acc1"), Color.parseColor("#f9a825"), Color.parseColor("#4a148c"), Color.parseColor("#FF4848"), Color.parseColor("#FF8A8A"), Color.parseColor("#b71c1c"), Color.parseColor("#c62828"), Color.parseColor("#d32f2f"), Color.parseColor("#e53935"), Color.parseColor("#f44336"), Color.parseColor("#1b5e20"), Color.parseColor("#616161"), Color.parseColor("#757575"), Color.parseColor("#fbc02d"), Color.parseColor("#253526"), Color.parseColor("#525369"), Color.parseColor("#894512"), Color.parseColor("#6a1b9a"), Color.parseColor("#7b1fa2"), Color.parseColor("#ce93d8"), Color.parseColor("#e1bee7"), Color.parseColor("#3e2723"), Color.parseColor("#4e342e"), Color.parseColor("#5d4037"), Color.parseColor("#6d4c41"), Color.parseColor("#bcaaa4"), Color.parseColor("#d7ccc8"), Color.parseColor("#212121"), Color.parseColor("#424242"), Color.parseColor("#e65100"), Color.parseColor("#b2ebf2") };
	/**
	 * Set to 1 whenever a background is applied or the blur panel is opened with a background
	 * present.
	 */
	int backgroundSet = 0;
	/**
	 * Most recently decoded background. The thumbnail loop in onCreate leaves it holding the last
	 * dark thumbnail, so the null checks in Setbg2 and BlurPanelToggle only trigger when that loop
	 * did not run.
	 */
	private Bitmap backgroundBitmap;
	int blurRadius = 1;
	ImageView backgroundImage;
	RelativeLayout mainImageLayout;
	/**
	 * Both targets are set to 1000 in onCreate and passed to BitmapLoader.loadScaled for every
	 * added photo.
	 */
	int targetHeight;
	int targetWidth;
	StickerView stickerView;
	LinearLayout galleryButton;
	RelativeLayout photoBorderLayout;
	LinearLayout photoContainer;
	Context context;
	/**
	 * Set to 2 when the gallery picker is opened and reset to 0 after each photo is added.
	 */
	int pickerMode = 0;
	private InterstitialAd interstitialAd;
	private LinearLayout saveButton;
	private LinearLayout background2Button;
	private HorizontalScrollView bg2Scroll;
	private LinearLayout freeFrameLayout;
	Drawable stickerDrawable;
	int spareCounter = 0;
	int spareIndex = 0;
	/**
	 * Sent to the album picker as its "limit" extra.
	 */
	boolean limitSelection = true;
	StringBuffer selectedPaths;
	ArrayList<ImageItem> selectedImages;
	boolean firstImage;
	SeekBar blurSeekBar;
	LinearLayout saveButtonLayout;
	LinearLayout backButtonLayout;
	TextView backgroundLabel;
	TextView navigationLabel;
	LinearLayout backgroundButtonLayout;
	RelativeLayout scrollContainer;
	LinearLayout touchLayout;
	LinearLayout backgroundScroll;
	LinearLayout backgroundScroll2;
	private LinearLayout backButton;

	private LinearLayout.LayoutParams thumbLayoutParams;
	Bitmap originalBitmap;
	/**
	 * Blurred copy of the current background, made at whatever blurDegree held when that
	 * background was chosen. BlurPanelToggle hands it to the slider when alternateBitmap is null.
	 */
	Bitmap blurredOriginal;
	Bitmap blurredBackground;
	ImageView thumbView;
	RelativeLayout fullLayout;
	RelativeLayout stickerPanel;
	/**
	 * Counts photos and stickers added and drops by one on each confirmed delete. The double-tap
	 * dialog appears only while it is non-zero.
	 */
	int imageCount = 0;
	LinearLayout backgroundScrollLayout;
	ImageView blurBackImage;
	LinearLayout blurButtonLayout;
	float spareAlpha = 0.0F;
	float spareOffset = 0.0F;
	float spareScale = 0.0F;
	/**
	 * Input for the slider blur: BlurPanelToggle sets it and BackgroundPanelToggle clears it, so
	 * the slider has effect only after the blur panel was opened.
	 */
	Bitmap blurSource;
	Bitmap alternateBitmap;
	int opacity = 255;
	ImageView backImage;
	HorizontalScrollView stickerScroll;
	private LinearLayout itemsLayout;
	int defaultSpacing = 10;
	String appVersion = "1.14";
	int spareLevel = 0;
	private ProgressDialog progressDialog;
	int backgroundColor = Color.BLACK;
	// image resources
	int[] darkBackgroundIdsList = {
			R.drawable.d_back1, R.drawable.d_back2, R.drawable.d_back3,
			R.drawable.d_back4, R.drawable.d_back5, R.drawable.d_back6,
			R.drawable.d_back7, R.drawable.d_back8, R.drawable.d_back9,
			R.drawable.d_back10, R.drawable.d_back11, R.drawable.d_back12,
			R.drawable.d_back13, R.drawable.d_back14, R.drawable.d_back15
	};
	/**
	 * Paired by position with darkBackgroundIdsList: thumbnails are drawn from the dark list, but
	 * a click decodes this list at the same index, so both arrays must keep the same length and
	 * order.
	 */
	int[] backgroundIdsList = {
			R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
			R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
			R.drawable.bg7, R.drawable.bg8, R.drawable.bg9,
			R.drawable.bg10, R.drawable.bg11, R.drawable.bg12,
			R.drawable.bg13, R.drawable.bg14, R.drawable.bg15
	};
	int[] stickerIds;
	/**
	 * Latest slider progress, used as the blur radius; blurBitmap clamps it into the range 0.1 to
	 * 25.
	 */
	int blurDegree = 0;
	SharedPreferences prefs;

	// sticker press
	View.OnClickListener onStickerSelected = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The clicked view's tag holds its index into stickerIds.
			stickerView.addStickerFromResource(FreePhotoActivity.this,
					stickerIds[(Integer) v.getTag()]);
			imageCount++;
			Toast.makeText(FreePhotoActivity.this,
					"Double Tap To Delete", Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Handles clicks on the thumbnails built in onCreate, whose tags are their loop indexes.
	 */
	View.OnClickListener onBackgroundThumbSelected = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int idx = (Integer) v.getTag();
			// Acts only while the FULL_IMAGE preference is 2, which is also the default when the
			// key is absent, matching the check that builds the thumbnails.
			if(prefs.getInt("FULL_IMAGE",2)==2) {
				backgroundSet = 1;
                backgroundBitmap = BitmapFactory
                        .decodeResource(getResources(), backgroundIdsList[idx]);
                // Uses the current blurDegree; at 0 the clamp in blurBitmap makes this a 0.1
                // radius blur.
                blurredOriginal = blurBitmap(backgroundBitmap,
                        blurDegree);
                // Shows a centred square crop. A 1200x800 landscape image gives x = 600 - 400 =
                // 200 and an 800x800 crop; an 800x1200 portrait image gives y = 200 instead.
                if (backgroundBitmap.getWidth() >= backgroundBitmap
                        .getHeight()) {
                    backgroundImage.setImageBitmap(Bitmap.createBitmap(
                            backgroundBitmap, backgroundBitmap
                                    .getWidth()
                                    / 2
                                    - backgroundBitmap
                                    .getHeight()
                                    / 2, 0, backgroundBitmap
                                    .getHeight(), backgroundBitmap
                                    .getHeight()));
                } else {
                    backgroundImage.setImageBitmap(Bitmap.createBitmap(
                            backgroundBitmap, 0, backgroundBitmap
                                    .getHeight()
                                    / 2
                                    - backgroundBitmap
                                    .getWidth()
                                    / 2, backgroundBitmap
                                    .getWidth(), backgroundBitmap
                                    .getWidth()));
                }
            }
		}
	};
	// blur render
	private Bitmap blurBitmap(Bitmap source, float level) {

		// ScriptIntrinsicBlur accepts radii above 0 up to 25, so slider progress 0 becomes 0.1 and
		// anything above 25, such as 40, becomes 25.
		if (level <= 0)
			level = 0.1F;
		else if (level > 25)
			level = 25;

		// The output has the source's size in ARGB_8888, matching the U8_4 element the intrinsic
		// is created with.
		Bitmap outBitmap = Bitmap.createBitmap(source.getWidth(),
				source.getHeight(), Bitmap.Config.ARGB_8888);
		// A fresh RenderScript context is created for each blur and destroyed once the result has
		// been copied out.
		RenderScript rs = RenderScript.create(this);
		Allocation tmpIn = Allocation.createFromBitmap(rs, source);
		Allocation tmpOut = Allocation.createFromBitmap(rs, outBitmap);
		ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs,
				Element.U8_4(rs));
		theIntrinsic.setInput(tmpIn);
		// Must be between 0 and 25
		theIntrinsic.setRadius(level);
		theIntrinsic.forEach(tmpOut);
		// The blur runs into the output allocation and is copied back into outBitmap, which is the
		// only bitmap returned.
		tmpOut.copyTo(outBitmap);
		rs.destroy();
		return outBitmap;
	}

	/**
	 * Chooses a frame drawable for freeFrameLayout from the clicked view's id; without a
	 * background bitmap it only shows a toast. Ids imgbg9 and imgbg10 map to the same drawables as
	 * imgbg7 and imgbg8.
	 */
	public void Setbg2(View v) {
		if (backgroundBitmap == null) {
			Toast.makeText(context, "First Select Background",
					Toast.LENGTH_SHORT).show();
		} else {
			switch (v.getId()) {

				case R.id.imgbg1:
					freeFrameLayout.setBackgroundResource(R.drawable.bf11);
					break;
				case R.id.imgbg2:
					freeFrameLayout.setBackgroundResource(R.drawable.bf12);
					break;
				case R.id.imgbg3:
					freeFrameLayout.setBackgroundResource(R.drawable.bf13);
					break;
				case R.id.imgbg4:
					freeFrameLayout.setBackgroundResource(R.drawable.bf14);
					break;
				case R.id.imgbg5:
					freeFrameLayout.setBackgroundResource(R.drawable.bf15);
					break;
				case R.id.imgbg6:
					freeFrameLayout.setBackgroundResource(R.drawable.bf16);
					break;
				case R.id.imgbg7:
					freeFrameLayout.setBackgroundResource(R.drawable.bf17);
					break;
				case R.id.imgbg8:
					freeFrameLayout.setBackgroundResource(R.drawable.bf18);
					break;
				case R.id.imgbg9:
					freeFrameLayout.setBackgroundResource(R.drawable.bf17);
					break;
				case R.id.imgbg10:
					freeFrameLayout.setBackgroundResource(R.drawable.bf18);
					break;



			}

		}
	}

	public void openAlbumPicker() {
		Intent intent = new Intent(this, AlbumSelectActivity.class);
		intent.putExtra("limit", limitSelection);
		// Request code 2000 is the one onActivityResult checks for.
		startActivityForResult(intent, 2000);
	}

	public void loadBannerAd(final Context activity, final RelativeLayout layout) {
		// The banner is only created and added to the layout when AppConfig reports a connection;
		// otherwise the container stays empty.
		boolean connected = AppConfig.isConnected(activity);
		if (connected == true) {
			final AdView adView = new AdView(activity);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(AppConfig.bannerAdUnitId);
			layout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}

	/**
	 * Adds one photo as a sticker; an unreadable image shows the broken-file message and adds
	 * nothing.
	 */
	void addPhotoFromUri(Uri imageUri, boolean isFirstPhoto) {
		Bitmap loadedBitmap = BitmapLoader.loadScaled(imageUri.toString(),
				targetHeight, targetWidth, true);
		if (loadedBitmap == null) {
			Toast.makeText(this, getResources().getString(R.string.file_broken), Toast.LENGTH_SHORT).show();
			return;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The canvas is 20 px larger in each dimension. The default fill-style paint covers it
		// white, and drawing the photo at offset 10 leaves a 10 px border, e.g. 800x600 becomes
		// 820x620.
		Bitmap borderedBitmap = Bitmap.createBitmap(
				loadedBitmap.getWidth() + 20, loadedBitmap.getHeight() + 20,
				loadedBitmap.getConfig());
		Canvas canvas = new Canvas(borderedBitmap);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(20);
		canvas.drawRect(0, 0, borderedBitmap.getWidth(),
				borderedBitmap.getHeight(), paint);
		canvas.drawBitmap(loadedBitmap, 10, 10, new Paint(
				Paint.FILTER_BITMAP_FLAG));
		Matrix rotationMatrix = new Matrix();
		// 350 degrees is a 10 degree tilt; createBitmap with a matrix enlarges the bounds to hold
		// the rotated rectangle, and filtering smooths the edges.
		rotationMatrix.postRotate(350);
		Bitmap rotatedBitmap = Bitmap.createBitmap(borderedBitmap, 0,
				0, borderedBitmap.getWidth(), borderedBitmap.getHeight(),
				rotationMatrix, true);
		stickerDrawable = new BitmapDrawable(getResources(),
				rotatedBitmap);
		stickerView.addSticker(this, stickerDrawable);
		pickerMode = 0;
		// Keeps the count used by the double-tap dialog in step with the stickers added.
		imageCount = imageCount + 1;
		if (isFirstPhoto) {
			Toast.makeText(this, "Double Tap To Delete", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Shows a non-cancelable progress dialog while a new interstitial loads. The dialog is
	 * dismissed when the ad loads or fails, and in "save" mode the share screen opens after the ad
	 * closes or fails to load.
	 */
	public void showInterstitialAd(final String saveMode) {
		progressDialog.show();
		progressDialog.setMessage("Please Wait....");
		progressDialog.setCancelable(false);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Only a loaded ad is shown; the progress dialog is dismissed either way.
				if (interstitialAd.isLoaded()) {

					interstitialAd.show();
				}
				progressDialog.dismiss();
			}

			@Override
			public void onAdClosed() {
				if (saveMode.equals("save")) {
                    Intent shareIntent = new Intent(FreePhotoActivity.this, Share_activity.class);
					// CLEAR_TOP reuses an existing Share_activity in the back stack instead of
					// stacking another copy.
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(shareIntent);
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				progressDialog.dismiss();
				if (saveMode.equals("save")) {
                    Intent shareIntent = new Intent(FreePhotoActivity.this, Share_activity.class);
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(shareIntent);
				}
			}

			@Override
			public void onAdLeftApplication() {

			}

			@Override
			public void onAdOpened() {

			}
		});
	}

	@Override
	public void onActivityReenter(int resultCode, Intent data) {
		super.onActivityReenter(resultCode, data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result from the album picker request (code 2000) with data is handled.
		if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
			selectedImages = data.getParcelableArrayListExtra("images");
			selectedPaths = new StringBuffer();
			// The delete hint toast is shown once per batch, for its first image only.
			firstImage = true;
			for (int i = 0; i < selectedImages.size(); i++) {
				// Each path is added to selectedPaths followed by a newline, e.g. two picks give
				// "a\nb\n".
				selectedPaths.append(selectedImages.get(i).path + "\n");
				addPhotoFromUri(Uri.parse(selectedImages.get(i).path),
						firstImage);
				firstImage = false;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
		setContentView(R.layout.freephotos);
		itemsLayout = (LinearLayout) findViewById(R.id.ll_itms);
		progressDialog = new ProgressDialog(this);
		loadBannerAd(this, (RelativeLayout) findViewById(R.id.adView_container));
		// Sizes must be set before the startup loop below calls addPhotoFromUri.
		targetHeight = 1000;
		targetWidth = 1000;
		context = this;
		photoContainer = (LinearLayout) findViewById(R.id.photoView);
		photoBorderLayout = (RelativeLayout) findViewById(R.id.photoBorder);
		// The StickerView has to exist before the startup photos are added to it.
		stickerView = new StickerView(context, null, photoBorderLayout);
		photoContainer.addView(stickerView);
		backButton = (LinearLayout) findViewById(R.id.lin_back);
		freeFrameLayout = (LinearLayout)findViewById(R.id.freeframe);

		// firstImage still holds its default false here, so photos loaded at startup show no
		// delete hint.
		for (int i = 0; i < StartPage.selectedImages.size(); ++i) {
			addPhotoFromUri(Uri.parse(StartPage.selectedImages.get(i).path), firstImage);
			firstImage = false;
		}
		// Returning true consumes the touches that reach photoContainer itself.
		photoContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Toast.makeText(context,"ttttt", Toast.LENGTH_SHORT).show();
				return true;
			}
		});

		galleryButton = (LinearLayout) findViewById(R.id.lin_gallery);
		saveButtonLayout = (LinearLayout) findViewById(R.id.lin_save);
		backButtonLayout = (LinearLayout) findViewById(R.id.lin_back);
		mainImageLayout = (RelativeLayout) findViewById(R.id.relMainImage);
		blurSeekBar = (SeekBar) findViewById(R.id.seek_blur);
		fullLayout = (RelativeLayout) findViewById(R.id.layoutDibujosFull);
		backgroundImage = (ImageView) findViewById(R.id.img_background);
		backImage = (ImageView) findViewById(R.id.img_back);
		blurBackImage = (ImageView) findViewById(R.id.img_back_blur);
		backgroundButtonLayout = (LinearLayout) findViewById(R.id.lin_background);
		blurButtonLayout = (LinearLayout) findViewById(R.id.lin_back_blur);
		scrollContainer = (RelativeLayout) findViewById(R.id.lin_all_scroll);
		backgroundLabel = (TextView) findViewById(R.id.txt_background);
		navigationLabel = (TextView) findViewById(R.id.txt_navigation);
		stickerScroll = (HorizontalScrollView) findViewById(R.id.scroll_sticker);
		backgroundScroll = (LinearLayout) findViewById(R.id.scroll_background);
		backgroundScroll2 = (LinearLayout) findViewById(R.id.scroll_background2);
		backgroundScrollLayout = (LinearLayout) findViewById(R.id.lin_background_Scroll);
		touchLayout = (LinearLayout) findViewById(R.id.lin_all_touch);
		bg2Scroll = (HorizontalScrollView) findViewById(R.id.bg2);

		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		// The main image area is made a square as wide as the screen.
		mainImageLayout.getLayoutParams().width = screenWidth;
		mainImageLayout.getLayoutParams().height = screenWidth;

		background2Button = (LinearLayout) findViewById(R.id.lin_background2);
		saveButton = (LinearLayout) findViewById(R.id.lin_save);
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveImage();
			}
		});

		// Toggles the second background strip with the shared scroll container and hides the other
		// panels, so only one panel is open at a time.
		background2Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (backgroundScroll2.getVisibility() == View.GONE) {
					backgroundScroll2.setVisibility(View.VISIBLE);
					scrollContainer.setVisibility(View.VISIBLE);
				} else {
					backgroundScroll2.setVisibility(View.GONE);
					scrollContainer.setVisibility(View.GONE);
				}
				backgroundScroll.setVisibility(View.GONE);
				blurSeekBar.setVisibility(View.GONE);
			}
		});

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {

					}
				}, 3000);
				// Builds one 100x100 px thumbnail with 2 px margins for each dark background,
				// using the same centred square crop as the click handler. Each thumbnail is
				// tagged with its index for onBackgroundThumbSelected.
				if (prefs.getInt("FULL_IMAGE",2)==2) {
					for (int i = 0; i < darkBackgroundIdsList.length; i++) {
						thumbView = new ImageView(this);
						thumbView.setTag(i);
						backgroundBitmap = BitmapFactory.decodeResource(
								getResources(), darkBackgroundIdsList[i]);
						if (backgroundBitmap.getWidth() >= backgroundBitmap
								.getHeight()) {
							thumbView.setImageBitmap(Bitmap.createBitmap(backgroundBitmap, backgroundBitmap
									.getWidth()
									/ 2
									- backgroundBitmap.getHeight()
									/ 2, 0, backgroundBitmap.getHeight(),
									backgroundBitmap.getHeight()));
						} else {
							thumbView.setImageBitmap(Bitmap.createBitmap(backgroundBitmap,
									0,
									backgroundBitmap.getHeight()
											/ 2
											- backgroundBitmap.getWidth()
											/ 2, backgroundBitmap.getWidth(),
									backgroundBitmap.getWidth()));
						}

						thumbView.setOnClickListener(onBackgroundThumbSelected);
						thumbLayoutParams = new LinearLayout.LayoutParams(100, 100);
						thumbLayoutParams.setMargins(2, 2, 2, 2);
						thumbView.setLayoutParams(thumbLayoutParams);
						backgroundScrollLayout.addView(thumbView);
					}
				}
				// A bitmap handed over through SharedImageHolder becomes the background and its
				// blur base.
				if (SharedImageHolder.sharedBitmap != null) {
					if (stickerPanel != null) {
						stickerPanel.setVisibility(View.GONE);
					}
					backgroundImage.setImageBitmap(SharedImageHolder.sharedBitmap);
					backgroundSet = 1;
					originalBitmap = SharedImageHolder.sharedBitmap;
					blurredOriginal = blurBitmap(originalBitmap, blurDegree);
				}
				// Cleared after use so a later launch of this screen does not pick up the same
				// bitmap again.
				SharedImageHolder.sharedBitmap = null;
				backgroundButtonLayout
						.setOnClickListener(new BackgroundPanelToggle());
				blurButtonLayout.setOnClickListener(new BlurPanelToggle());
				blurSeekBar.setOnSeekBarChangeListener(new BlurSeekListener());
				final GestureDetector gestureDetector = new GestureDetector(new DoubleTapDeleteListener());

				// Touches on stickerView go to the gesture detector, whose result becomes this
				// listener's return value.
				stickerView.setOnTouchListener(new GestureTouchListener(gestureDetector));

				galleryButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opening the gallery also closes every panel so the picked photos are not
						// hidden behind one.
						pickerMode = 2;
						openAlbumPicker();
						backgroundScroll.setVisibility(View.GONE);
						stickerScroll.setVisibility(View.GONE);
						blurSeekBar.setVisibility(View.GONE);
						scrollContainer.setVisibility(View.GONE);
					}
				});

		// backButtonLayout and backButton both look up R.id.lin_back, so the listener set on
		// backButton below replaces this one on the same view; both only call finish.
		backButtonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Hides itemsLayout, then captures touchLayout's drawing cache into AppConfig.savedBitmap and
	 * writes it to a new timestamped file in AppConfig.folderName under external storage.
	 */
	private void saveImage() {

		try {
			itemsLayout.setVisibility(View.GONE);
			touchLayout.setDrawingCacheEnabled(true);
			AppConfig.savedBitmap = touchLayout.getDrawingCache();
			String rootPath = Environment.getExternalStorageDirectory()
					.toString();
			File imgDir = new File(rootPath + "/" + AppConfig.folderName);
			imgDir.mkdirs();
			File imageFile = new File(imgDir, AppConfig.folderName
					+ System.currentTimeMillis() + ".jpg");
			// The saved path is published through AppConfig; the Uri is replaced with a file Uri
			// once the write succeeds.
			AppConfig.savedPath = imageFile.getPath();
			AppConfig.savedUri = Uri.parse(AppConfig.savedPath);
			if (imageFile.exists()) {
				imageFile.delete();
			}
			FileOutputStream fOut = null;
			try {
				if (!imageFile.exists()) {
					imageFile.createNewFile();
				}
				fOut = new FileOutputStream(imageFile);
				// Android ignores the quality argument for PNG, which is lossless.
				AppConfig.savedBitmap.compress(Bitmap.CompressFormat.PNG, 80, fOut);
				fOut.close();
				touchLayout.setDrawingCacheEnabled(false);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Save Failed", Toast.LENGTH_SHORT).show();
				return;
			} finally {
				if (fOut != null) {
					try {
						fOut.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			AppConfig.savedUri = Uri.fromFile(new File(AppConfig.savedPath));
			intent.setData(AppConfig.savedUri);
			FreePhotoActivity.this
					.sendBroadcast(intent);
			showInterstitialAd("save");
		} catch (OutOfMemoryError err) {
			Toast.makeText(getApplicationContext(), "Out Of Memory",
					Toast.LENGTH_SHORT).show();
		}
	}





	/**
	 * Toggles the background thumbnail strip. Clearing blurSource means the slider does nothing
	 * until the blur panel is opened again.
	 */
	class BackgroundPanelToggle implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			blurSource = null;
			alternateBitmap = null;
			if (backgroundScroll.getVisibility() == View.GONE) {
				backgroundScroll.setVisibility(View.VISIBLE);
				scrollContainer.setVisibility(View.VISIBLE);
			} else {
				backgroundScroll.setVisibility(View.GONE);
				scrollContainer.setVisibility(View.GONE);
			}
			blurSeekBar.setVisibility(View.GONE);
			backgroundScroll2.setVisibility(View.GONE);
		}
	}

	class BlurPanelToggle implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (backgroundBitmap == null) {
				Toast.makeText(context, "Set Background First",
						Toast.LENGTH_SHORT).show();
			} else {
				// Prefers alternateBitmap when set; otherwise the slider works on blurredOriginal,
				// which is already blurred, so slider blur is applied on top of it.
				blurSource = alternateBitmap == null ? blurredOriginal
						: alternateBitmap;
				backgroundSet = 1;
				if (blurSeekBar.getVisibility() == View.GONE) {
					blurSeekBar.setVisibility(View.VISIBLE);
					scrollContainer.setVisibility(View.VISIBLE);
				} else {
					scrollContainer.setVisibility(View.GONE);
					blurSeekBar.setVisibility(View.GONE);
				}
				backgroundScroll.setVisibility(View.GONE);
				backgroundScroll2.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Stores slider progress on every change but runs the RenderScript blur only when the touch
	 * ends.
	 */
	class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
		// update blur strength
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
									  boolean fromUser) {
			blurDegree = progress;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		// apply blur after touch
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// blurSource is null until BlurPanelToggle has run with a background present, so a
			// release before that changes nothing.
			if (blurSource != null) {
				blurredBackground = blurBitmap(blurSource, blurDegree);
				backgroundImage.setImageBitmap(blurredBackground);
			}
		}
	}

	// double tap detection
	class GestureTouchListener implements View.OnTouchListener {
		/**
		 * Detector built in onCreate with DoubleTapDeleteListener.
		 */
		final GestureDetector gestureDetector;

		GestureTouchListener(GestureDetector gestureDetector) {
			this.gestureDetector = gestureDetector;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
	}

	/**
	 * Any double tap on stickerView opens a yes/no delete dialog while imageCount is non-zero and
	 * always reports the tap as handled.
	 */
	class DoubleTapDeleteListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent event) {
			if (imageCount != 0) {

				final Dialog dialog = new Dialog(FreePhotoActivity.this);

				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_delete);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

				// Taps outside do not close the dialog; only the yes and no buttons do.
				dialog.setCanceledOnTouchOutside(false);

				Button yes = (Button) dialog.findViewById(R.id.yes);
				Button no = (Button) dialog.findViewById(R.id.no);

				yes.setOnClickListener(new ConfirmDeleteListener(dialog));

				no.setOnClickListener(new CancelDialogListener(dialog));
				dialog.show();

			}
			return  true;
		}

		class  CancelDialogListener implements View.OnClickListener {
			final Dialog dialog;

			CancelDialogListener(Dialog dialog) {
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}

		class  ConfirmDeleteListener implements View.OnClickListener {

			final Dialog dialog;

			ConfirmDeleteListener(Dialog dialog) {
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				// Removes the last sticker whatever the tap position, then lowers imageCount so
				// the dialog stops appearing once everything added has been removed.
				stickerView.removeLastSticker();
				dialog.dismiss();
				imageCount--;
			}
		}
	}
}
