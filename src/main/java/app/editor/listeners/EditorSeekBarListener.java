/*
 * Routes seek bar events to one of several editor screens: mode, fixed at construction, decides
 * how the untyped target is cast and what a moved thumb changes. Modes 0, 3, 4 and 5 and the
 * collage default apply the value live on each progress change. Mode 2 rebuilds a colour-matrix
 * filter on the preview image, and mode 1 only acts on release, blurring the image with
 * RenderScript. The collage default also commits its two stroke bars on release, and a target of
 * the wrong type for the mode fails with a ClassCastException.
 */
package app.editor.listeners;

import app.effects.BitmapHelper;
import app.effects.DownloadManagerHolder;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import java.util.ArrayList;

import app.collage.view.CollageView;
import app.editor.panels.LayerItem;
import app.editor.panels.RatioAdapter;
import app.icons2.Icon;
import belnonor.galdatia.Collage.Activity.Activity_CollageEdit;
import belnonor.galdatia.Collage.ModelClass.Model_Parameter;
import belnonor.galdatia.FreeStyle.Activity.FreePhotoActivity;
import belnonor.galdatia.PhotoEditor.Activity.Activity_BackgroundChanger;
import belnonor.galdatia.PhotoEditor.Activity.Activity_NeonPhotoEditor;
import belnonor.galdatia.PhotoEditor.Activity.Activity_PhotoEditor;

/**
 * Seek bar listener shared by several screens; {@code mode} selects which screen's
 * behaviour applies to {@code target}.
 */
public final class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Selects the branch in all three callbacks; values outside 0 to 5 reach the collage branches.
     */
    public final int mode;

    /**
     * Cast once per call to the fragment or activity that the current mode expects; every field
     * read afterwards is state held on that object.
     */
    public final Object target;

    public EditorSeekBarListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Object target = this.target;
        switch (mode) {
            case 0: {
                TextEditorFragment textEditorFragment = (TextEditorFragment)target;
                // Two bars share mode 0 and are told apart by id. Values outside 0..255 are
                // ignored because both are used as alpha values.
                if (seekBar.getId() == 2131297202) {
                    if (progress >= 0 && progress <= 255) {
                        // Alpha is written into the text paint first, then the paint's whole
                        // colour is read back, so the preview gets colour and alpha together.
                        textEditorFragment.textData.textClassPaint.setAlpha(progress);
                        textEditorFragment.previewTextView.setTextColor(textEditorFragment.textData.textClassPaint.getColor());
                    }
                } else if (seekBar.getId() == 2131297201 && progress >= 0 && progress <= 255) {
                    textEditorFragment.textData.setBackgroundAlpha(progress);
                    textEditorFragment.previewTextView.setBackgroundColor(textEditorFragment.textData.getBackgroundColorFinal());
                }
                return;
            }
            case 1:
                break;
            case 2: {
                // Only the first visible button, checked in this order, decides the adjustment,
                // and its branch breaks after setting the filter. If none of the five buttons is
                // visible, nothing changes.
                Activity_BackgroundChanger activity_BackgroundChanger = (Activity_BackgroundChanger)target;
                // brightness: add a constant offset to each colour channel
                if (activity_BackgroundChanger.solidColorButton.getVisibility() == View.VISIBLE) {
                    int blur = progress;
                    ColorMatrix cm2 = new ColorMatrix();
                    // Progress 100 is the neutral middle and maps to 0. Progress 130 gives +30
                    // added to R, G and B, and progress 0 gives -100.
                    blur = blur != 100 ? blur - 100 : 0;
                    float b2 = Math.min(100.0f, Math.max(-100.0f, blur));
                    if (b2 != 0.0f) {
                        cm2.postConcat(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, b2, 0.0f, 1.0f, 0.0f, 0.0f, b2, 0.0f, 0.0f, 1.0f, 0.0f, b2, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    // The filter is set even when the matrix is still the identity, so moving back
                    // to 100 clears an earlier adjustment; every branch below does the same.
                    activity_BackgroundChanger.previewImage.setColorFilter(new ColorMatrixColorFilter(cm2));
                    break;
                }
                // contrast: scale around mid-grey, using the lookup table for positive values
                if (activity_BackgroundChanger.gradientButton.getVisibility() == View.VISIBLE) {
                    ColorMatrix cm5 = new ColorMatrix();
                    // The offset is clamped to -90..90 before it is used as an index into
                    // BitmapHelper.zoomLevels.
                    int bI = (int)Math.min(90.0f, Math.max(-90.0f, progress != 100 ? progress - 100 : 0));
                    if (bI != 0) {
                        float f2;
                        if (bI < 0) {
                            // Negative offsets scale linearly: progress 50 gives bI -50 and f2
                            // -0.5.
                            f2 = bI / 100.0f;
                        } else {
                            float rem = bI % 1.0f;
                            if (rem == 0.0f) {
                                f2 = (float)BitmapHelper.zoomLevels[bI];
                            } else {
                                float f3 = (1.0f - rem) * (float)BitmapHelper.zoomLevels[bI];
                                float f4 = (float)BitmapHelper.zoomLevels[bI + 1] * rem;
                                f2 = f3 + f4;
                            }
                        }
                        // With f2 -0.5, f5 is 127.5, so each channel is multiplied by 0.5 and
                        // shifted by 63.75, which keeps the value 127.5 unchanged.
                        float f5 = f2 * 255.0f + 255.0f;
                        cm5.postConcat(new ColorMatrix(new float[]{f5 / 255.0f, 0.0f, 0.0f, 0.0f, (255.0f - f5) * 0.5f, 0.0f, f5 / 255.0f, 0.0f, 0.0f, (255.0f - f5) * 0.5f, 0.0f, 0.0f, f5 / 255.0f, 0.0f, (255.0f - f5) * 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    activity_BackgroundChanger.previewImage.setColorFilter(new ColorMatrixColorFilter(cm5));
                    break;
                }
                // saturation: blend with luminance weights
                if (activity_BackgroundChanger.imageButton.getVisibility() == View.VISIBLE) {
                    int b5 = progress != 100 ? progress - 100 : 0;
                    ColorMatrix cm4 = new ColorMatrix();
                    float b6 = Math.min(100.0f, Math.max(-100.0f, b5));
                    int tempDelta = Float.compare(b6, 0.0f);
                    if (tempDelta != 0) {
                        // Positive offsets count three times as strongly: progress 150 gives b6 50
                        // and offset 2.5, while progress 50 gives offset 0.5.
                        float warmthFactor = tempDelta > 0 ? b6 * 3.0f : b6;
                        float offset = 1.0f + warmthFactor / 100.0f;
                        float invOffset = 1.0f - offset;
                        float redGain = 0.3086f * invOffset;
                        float greenGain = 0.6094f * invOffset;
                        float blueGain = 0.082f * invOffset;
                        // The three weights sum to 1, so every row sums to 1 and grey pixels keep
                        // their value. Offset 0, reached at progress 0, makes every row the plain
                        // weights and turns the image grey.
                        cm4.postConcat(new ColorMatrix(new float[]{redGain + offset, greenGain, blueGain, 0.0f, 0.0f, redGain, greenGain + offset, blueGain, 0.0f, 0.0f, redGain, greenGain, blueGain + offset, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    activity_BackgroundChanger.previewImage.setColorFilter(new ColorMatrixColorFilter(cm4));
                    break;
                }
                // exposure: multiply each colour channel
                if (activity_BackgroundChanger.patternButton.getVisibility() == View.VISIBLE) {
                    float b4 = progress != 100 ? progress - 100 : 0;
                    ColorMatrix cm3 = new ColorMatrix();
                    // Progress 100 is neutral and leaves the identity. Otherwise channels are
                    // multiplied by progress / 100, so progress 150 gives 1.5.
                    if (b4 != 0.0f) {
                        b4 = (b4 + 100.0f) / 100.0f;
                        cm3.postConcat(new ColorMatrix(new float[]{b4, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, b4, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, b4, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
                    }
                    activity_BackgroundChanger.previewImage.setColorFilter(new ColorMatrixColorFilter(cm3));
                    break;
                }
                // hue: rotate colours by an angle of up to +/- pi
                if (activity_BackgroundChanger.textureButton.getVisibility() == View.VISIBLE) {
                    int b3 = progress != 100 ? progress - 100 : 0;
                    ColorMatrix cm6 = new ColorMatrix();
                    // The offset is clamped to ±120 and scaled to ±pi: progress 160 gives
                    // 60/120·pi, which is pi/2.
                    float angle = Math.min(120.0f, Math.max(-120.0f, b3)) / 120.0f * 3.1415927f;
                    if (angle != 0.0f) {
                        double angleRad = angle;
                        float cos = (float)Math.cos(angleRad);
                        float sin = (float)Math.sin(angleRad);
                        float greenBase = cos * -0.715f + 0.715f;
                        float blueBase = -0.072f * cos + 0.072f;
                        float redBase = cos * -0.213f + 0.213f;
                        // Every row of this matrix sums to 1 for any angle, so grey pixels keep
                        // their value while colours turn.
                        cm6.postConcat(new ColorMatrix(new float[]{-0.213f * sin + (0.787f * cos + 0.213f),
                                -0.715f * sin + greenBase, sin * 0.928f + blueBase, 0.0f, 0.0f, 0.143f * sin + redBase,
                                0.14f * sin + (0.28500003f * cos + 0.715f), -0.283f * sin + blueBase, 0.0f, 0.0f,
                                -0.787f * sin + redBase, 0.715f * sin + greenBase, sin * 0.072f + (cos * 0.928f + 0.072f), 0.0f,
                                0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
                    }
                    activity_BackgroundChanger.previewImage.setColorFilter(new ColorMatrixColorFilter(cm6));
                }
                break;
            }
            case 3: {
                Activity_NeonPhotoEditor activity_NeonPhotoEditor = (Activity_NeonPhotoEditor)target;
                // Progress is read as a percentage, so 40 gives alpha 0.4. The same alpha goes to
                // both views so that they fade together.
                float alpha = (float)progress * 0.01f;
                View overlay = activity_NeonPhotoEditor.sideImageView;
                // Both the instance view and the static editorImageView must be set; otherwise nothing
                // changes.
                if (overlay == null || Activity_NeonPhotoEditor.editorImageView == null) return;
                overlay.setAlpha(alpha);
                Activity_NeonPhotoEditor.editorImageView.setAlpha(alpha);
                return;
            }
            case 4: {
                RatioAdapter ratioAdapter = ((Activity_PhotoEditor)target).ratioAdapter;
                // Only the layer at the adapter's appliedIndex is changed. The value is normalised
                // by the bar's max, so 30 of 100 gives 0.3.
                LayerItem layerItem = (LayerItem)((ArrayList)ratioAdapter.items).get(ratioAdapter.appliedIndex);
                float value = (float)progress / seekBar.getMax();
                DownloadManagerHolder dm = Activity_PhotoEditor.downloadHolder;
                // The level is stored, and shown on the canvas, only while the static downloadHolder is set.
                if (dm != null) {
                    layerItem.level = value;
                    // previewAdjustments receives the whole item list after the level is written,
                    // so it sees the new value.
                    dm.previewAdjustments(ratioAdapter.items);
                    return;
                }
                return;
            }
            case 5: {
                EffectFragment effectFragment = (EffectFragment)target;
                // M is looked up lazily from the fragment's view. The touch start and stop
                // callbacks do the same lookup, so whichever runs first fills it.
                if (effectFragment.M == null) {
                    effectFragment.M = (TextView)effectFragment.getView().findViewById(2131297195);
                }
                effectFragment.M.setText(String.valueOf(progress));
                // The label's text bounds are measured into F after the new text is set, so F
                // matches what is shown.
                effectFragment.M.getPaint().getTextBounds(effectFragment.M.getText().toString(), 0, effectFragment.M.getText().length(), effectFragment.F);
                Model_Parameter model_Parameter = effectFragment.C;
                // seekBarMode picks the single parameter that gets the value: 0 brightness, 1
                // contrast, 2 temperature, 3 saturation, 4 tint, 5 sharpen, 6 blur, 7 highlight, 8
                // shadow. Any other value changes nothing, though the label still updates.
                int t = model_Parameter.seekBarMode;
                if (t != 0) {
                    if (t != 1) {
                        if (t != 2) {
                            if (t != 3) {
                                if (t != 4) {
                                    if (t != 5) {
                                        if (t != 6) {
                                            if (t != 7) {
                                                if (t == 8) {
                                                    model_Parameter.setShadow(progress);
                                                }
                                            } else {
                                                model_Parameter.setHighlight(progress);
                                            }
                                        } else {
                                            model_Parameter.setBlur(progress);
                                        }
                                    } else {
                                        model_Parameter.setSharpen(progress);
                                    }
                                } else {
                                    model_Parameter.setTint(progress);
                                }
                            } else {
                                model_Parameter.setSaturation(progress);
                            }
                        } else {
                            model_Parameter.setTemperature(progress);
                        }
                    } else {
                        model_Parameter.setContrast(progress);
                    }
                } else {
                    model_Parameter.setBrightness(progress);
                }
                return;
            }
            default: {
                // Collage bars are told apart by id, and each live change is skipped while
                // collageView is null.
                int id = seekBar.getId();
                Activity_CollageEdit activity_CollageEdit = (Activity_CollageEdit)target;
                if (id == 2131297198) {
                    CollageView collageView = activity_CollageEdit.collageView;
                    if (collageView == null) break;
                    collageView.setCornerRadius(progress);
                } else if (id == 2131297197) {
                    CollageView collageView = activity_CollageEdit.collageView;
                    if (collageView == null) break;
                    // Live drags pass false; onStopTrackingTouch makes the same kind of call with
                    // true on release.
                    collageView.setSpacing(progress, collageView.layoutIndex, false);
                    break;
                } else if (id == 2131297199) {
                    CollageView collageView = activity_CollageEdit.collageView;
                    if (collageView == null) break;
                    collageView.applyZoom(collageView.layoutIndex, collageView.zoomMatrix, progress, false);
                } else {
                    // This bar does nothing while dragging; it is handled only in
                    // onStopTrackingTouch.
                    if (id == 2131297190) return;
                    if (id == 2131297189) {
                        CollageView collageView = activity_CollageEdit.collageView;
                        if (collageView == null) break;
                        // frameCount is one more than progress, so progress 0 gives 1.
                        collageView.frameCount = progress + 1;
                        collageView.invalidate();
                    } else if (id == 2131297192) {
                        // An unset or non-positive scale is replaced by 1, and the replacement is
                        // kept on the activity for later moves.
                        if (activity_CollageEdit.outlineScale <= 0.0f) {
                            activity_CollageEdit.outlineScale = 1.0f;
                        }
                        // outlineWidth is a static on Icon, so the width is shared by all icons.
                        // With scale 1, progress 1 gives 0 and progress 11 gives 4.0.
                        Icon.outlineWidth = (float)(progress - 1) * activity_CollageEdit.outlineScale * 0.4f;
                        View collageView = activity_CollageEdit.collageView;
                        if (collageView == null) return;
                        collageView.invalidate();
                    }
                }
                return;
            }
        }
        return;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 5: {
                EffectFragment effectFragment = (EffectFragment)target;
                TextView textView = effectFragment.M;
                if (textView == null) {
                    effectFragment.M = (TextView)effectFragment.getView().findViewById(2131297195);
                }
                // Shows the value label when a drag begins, after filling M if it is still null.
                effectFragment.M.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            default: {
                int id = seekBar.getId();
                // Only the two stroke bars act on release. The stroke is a quarter of the
                // progress, clamped to 0..25, so 60 gives 15 and 200 gives 25.
                if (id != 2131297190 && id != 2131297191) return;
                int actual = seekBar.getProgress();
                float calcStroke = (float)actual / 4.0f;
                if (calcStroke > 25.0f) {
                    calcStroke = 25.0f;
                }
                if (calcStroke < 0.0f) {
                    calcStroke = 0.0f;
                }
                boolean isOuter = id == 2131297191;
                Activity_CollageEdit activity_CollageEdit = (Activity_CollageEdit)target;
                if (isOuter) {
                    ProgressBar progressBar2 = activity_CollageEdit.outerProgressBar;
                    if (progressBar2 != null) {
                        // The outer progress bar mirrors the seek bar's final value.
                        progressBar2.setProgress(actual);
                    }
                } else {
                    ProgressBar progressBar3 = activity_CollageEdit.innerProgressBar;
                    if (progressBar3 != null) {
                        // The inner value is copied into the progress bar and then read back into
                        // the seek bar, so the seek bar ends on the value the progress bar holds
                        // after its own range clamping.
                        progressBar3.setProgress(activity_CollageEdit.innerSeekBar.getProgress());
                        activity_CollageEdit.innerSeekBar.setProgress(activity_CollageEdit.innerProgressBar.getProgress());
                    }
                }
                CollageView collageView = activity_CollageEdit.collageView;
                if (collageView == null) return;
                // The outer bar commits through applyZoom and the inner one through setSpacing,
                // both with true and with the stroke truncated to int.
                if (isOuter) collageView.applyZoom(collageView.layoutIndex, collageView.zoomMatrix, (int) calcStroke, true); else collageView.setSpacing((int) calcStroke, collageView.layoutIndex, true);
                return;
            }
            case 5: {
                EffectFragment effectFragment = (EffectFragment)target;
                TextView textView = effectFragment.M;
                if (textView == null) {
                    effectFragment.M = (TextView)effectFragment.getView().findViewById(2131297195);
                }
                // j runs on release, and the case then falls through to the return shared with
                // modes 2, 3 and 4.
                effectFragment.j();
            }
            case 2:
            case 3:
            case 4:
                return;
            case 1: {
                FreePhotoActivity freePhotoActivity = (FreePhotoActivity)target;
                // Snapshots what undoButton currently shows, keeps the snapshot as currentBitmap,
                // and replaces the view's image with a blurred copy.
                freePhotoActivity.undoButton.buildDrawingCache();
                freePhotoActivity.currentBitmap = freePhotoActivity.undoButton.getDrawingCache();
                float radius = freePhotoActivity.opacitySeekBar.getProgress();
                ImageView imageView = freePhotoActivity.undoButton;
                Bitmap src = freePhotoActivity.currentBitmap;
                // ScriptIntrinsicBlur only accepts radii above 0 and up to 25, so progress 0
                // becomes 0.1 and anything above 25 becomes 25.
                if (radius <= 0.0f) {
                    radius = 0.1f;
                } else if (radius > 25.0f) {
                    radius = 25.0f;
                }
                Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                // A RenderScript context is created for each release and destroyed once the result
                // has been copied into output.
                RenderScript renderScript = RenderScript.create(freePhotoActivity);
                Allocation allocation = Allocation.createFromBitmap(renderScript, src);
                Allocation allocationOut = Allocation.createFromBitmap(renderScript, output);
                // U8_4 matches the four bytes per pixel of the ARGB_8888 input and output bitmaps.
                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                blur.setInput(allocation);
                blur.setRadius(radius);
                blur.forEach(allocationOut);
                allocationOut.copyTo(output);
                renderScript.destroy();
                imageView.setImageBitmap(output);
                return;
            }
            case 0: {
                // Mode 0 needs nothing on release because alpha is already applied while dragging.
                return;
            }
        }
    }
}
