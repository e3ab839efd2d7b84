/*
 * Produces a cut-out of the user's photo as an AsyncTask, posting a progress runnable before and
 * after the work and handing cropBitmap to the callback at the end. In the background it first
 * reuses cached crop and mask images. Only when both are missing does it load the cached original,
 * build an InferenceWrapper on the app's assets and run a TensorFlow session. It then turns the
 * per-pixel labels into an alpha mask, scales that mask back to the photo's size and keeps only
 * the photo pixels it covers. The resulting crop and mask are written through BitmapHelper, whose
 * static fields also carry the mask offsets between tasks.
 */
package app.effects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.SegmentCallback;
import app.tensorflow.inference.InferenceWrapper;
import app.tensorflow.inference.OutputSpec;
import app.tensorflow.wrap.DataType;
import app.tensorflow.wrap.OperationOutput;
import app.tensorflow.wrap.SessionHolder;
import app.tensorflow.wrap.SessionRunScope;
import org.tensorflow.Graph;
import org.tensorflow.Operation;
import org.tensorflow.Session;
import org.tensorflow.Tensor;
import org.tensorflow.contrib.android.RunStats;

public final class SegmentTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    public final ProgressBar progressBar;
    /**
     * segmentImage sets this to the mask at each stage, ending at the photo's size; doInBackground
     * sets it to the cached mask.
     */
    public Bitmap maskBitmap;

    /**
     * Half the width difference between the final mask and the photo; doInBackground also reads it
     * from BitmapHelper.lastWidth.
     */
    public int offsetX;
    public final SegmentCallback callback;
    /**
     * The result handed to the callback: the cached crop or the newly segmented image, or null
     * when neither exists.
     */
    public Bitmap cropBitmap;

    public SegmentTask(final SegmentCallback callback, final Activity activity, final ProgressBar progressBar) {
        this.callback = callback;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * Returns the photo with everything outside the segmented region made transparent. It returns
     * null when the photo is null, the holder has no wrapper or no mask is produced. It resizes
     * the photo, runs one inference, maps labels to alpha, resizes the mask back and composites.
     * Session failures propagate as exceptions, and the wrapper's feed and fetch lists are changed
     * along the way.
     */
    public final Bitmap segmentImage(Bitmap original, InferenceHolder interfaceHolder) {
        if (original == null) {
            return null;
        }
        int originalW = original.getWidth();
        int originalH = original.getHeight();
        int maxSize = 513;

        // Scale the image so that its longer side matches the model input size
        float scale = ((float) maxSize) / Math.max(original.getWidth(), original.getHeight());
        // Example: a 1026×769 photo gives scale 0.5, so newW is 513 and newH is Math.round(384.5)
        // = 385. A photo smaller than 513 on its longer side is scaled up.
        int newW = Math.round(original.getWidth() * scale);
        int newH = Math.round(original.getHeight() * scale);
        Bitmap newBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
        // Drawing from the full source rect into the new rect performs the resize.
        new Canvas(newBitmap).drawBitmap(original, new Rect(0, 0, original.getWidth(), original.getHeight()), new Rect(0, 0, newW, newH), null);

        Bitmap resultBitmap = null;

        if (interfaceHolder.inferenceInterface != null && newBitmap != null) {
            int width = newBitmap.getWidth();
            int height = newBitmap.getHeight();
            Bitmap bitmap = newBitmap;
            // The resize keeps the longer side at 513 or below, so this guard passes after it.
            if (width <= maxSize && height <= maxSize) {
                int[] intValues = new int[(width * height)];
                byte[] byteValues = new byte[(intValues.length * 3)];
                int[] intOutput = new int[(width * height)];
                // Each ARGB pixel becomes three bytes R, G, B with alpha dropped; 0xFF102030 gives
                // 0x10, 0x20, 0x30. byteValues is therefore three times the pixel count.
                bitmap.getPixels(intValues, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                int i = 0;
                while (i < intValues.length) {
                    int val = intValues[i];
                    byteValues[i * 3] = (byte) (val >> 16);
                    byteValues[(i * 3) + 1] = (byte) (val >> 8);
                    byteValues[(i * 3) + 2] = (byte) val;
                    i++;
                }
                System.currentTimeMillis();
                InferenceWrapper inferenceInterface = interfaceHolder.inferenceInterface;
                // The shape is batch 1, rows, columns and 3 channels, matching the row-major order
                // of byteValues.
                long[] shape = new long[]{1, (long) height, (long) width, 3};

                // Feed the RGB bytes as "ImageTensor"
                Tensor feed = Tensor.c(shape, ByteBuffer.wrap(byteValues));
                OutputSpec inputSpec = OutputSpec.parse("ImageTensor");
                SessionHolder sessionHolder = (SessionHolder) inferenceInterface.runner;
                String inputName = inputSpec.name;
                int inputIndex = inputSpec.outputIndex;
                // The operation and its tensor are appended to the runner's inputs and
                // inputTensors together. The run below pairs them by position, so the two lists
                // must keep the same length and order.
                Operation inputOperation = sessionHolder.findOperation(inputName);
                ((ArrayList) sessionHolder.inputs).add(new OperationOutput(inputOperation, inputIndex));
                ((ArrayList) sessionHolder.inputTensors).add(feed);

                ((ArrayList) inferenceInterface.feedNames).add("ImageTensor");
                ((ArrayList) inferenceInterface.feedTensors).add(feed);

                // SemanticPredictions is registered as a fetch name in the wrapper and as an
                // output on the runner, and the read-back below finds it by that name.
                String[] outputNames = new String[]{"SemanticPredictions"};
                InferenceWrapper inferenceInterface2 = interfaceHolder.inferenceInterface;
                inferenceInterface2.closeFetches();
                for (String outputName : outputNames) {
                    ((ArrayList) inferenceInterface2.fetchNames).add(outputName);
                    OutputSpec outputSpec = OutputSpec.parse(outputName);
                    SessionHolder sessionHolder2 = (SessionHolder) inferenceInterface2.runner;
                    String outputNodeName = outputSpec.name;
                    int outputIndex = outputSpec.outputIndex;
                    Operation outputOperation = sessionHolder2.findOperation(outputNodeName);
                    ((ArrayList) sessionHolder2.outputs).add(new OperationOutput(outputOperation, outputIndex));
                }
                Session session = (Session) inferenceInterface2.session;
                try {
                    SessionHolder sessionHolderRun = (SessionHolder) inferenceInterface2.runner;
                    sessionHolderRun.runOptions = RunStats.k;
                    int inputTensorIndex = 0;
                    // The native run takes parallel arrays of handles built here in list order.
                    // Tensor i feeds output inputOpIndices[i] of operation inputOpHandles[i], and
                    // outputs and targets follow the same pattern.
                    long[] inputTensorHandles = new long[((ArrayList) sessionHolderRun.inputTensors).size()];
                    Iterator inputTensorIterator = ((ArrayList) sessionHolderRun.inputTensors).iterator();
                    while (inputTensorIterator.hasNext()) {
                        inputTensorHandles[inputTensorIndex] = ((Tensor) inputTensorIterator.next()).h;
                        inputTensorIndex++;
                    }
                    long[] inputOpHandles = new long[((ArrayList) sessionHolderRun.inputs).size()];
                    int[] inputOpIndices = new int[((ArrayList) sessionHolderRun.inputs).size()];
                    int inputOpIndex = 0;
                    Iterator inputIterator = ((ArrayList) sessionHolderRun.inputs).iterator();
                    while (inputIterator.hasNext()) {
                        OperationOutput operationOutput = (OperationOutput) inputIterator.next();
                        inputOpHandles[inputOpIndex] = operationOutput.operation.a;
                        inputOpIndices[inputOpIndex] = operationOutput.index;
                        inputOpIndex++;
                    }
                    long[] outputOpHandles = new long[((ArrayList) sessionHolderRun.outputs).size()];
                    int[] outputOpIndices = new int[((ArrayList) sessionHolderRun.outputs).size()];
                    int outputOpIndex = 0;
                    Iterator outputIterator = ((ArrayList) sessionHolderRun.outputs).iterator();
                    while (outputIterator.hasNext()) {
                        OperationOutput operationOutput2 = (OperationOutput) outputIterator.next();
                        outputOpHandles[outputOpIndex] = operationOutput2.operation.a;
                        outputOpIndices[outputOpIndex] = operationOutput2.index;
                        outputOpIndex++;
                    }
                    long[] targetOpHandles = new long[((ArrayList) sessionHolderRun.targets).size()];
                    int targetIndex = 0;
                    Iterator targetIterator = ((ArrayList) sessionHolderRun.targets).iterator();
                    while (targetIterator.hasNext()) {
                        targetOpHandles[targetIndex] = ((Operation) targetIterator.next()).a;
                        targetIndex++;
                    }
                    // Filled by the native run with one handle per registered output, in the order
                    // of outputOpHandles.
                    long[] outputTensorHandles = new long[((ArrayList) sessionHolderRun.outputs).size()];

                    SessionRunScope sessionRunScope = new SessionRunScope(sessionHolderRun);
                    byte[] metadata;
                    try {
                        Session session2 = (Session) sessionHolderRun.session;
                        // The returned bytes go to runStats below; the scope is closed in finally
                        // even when this call throws.
                        metadata = Session.a(session2.m, (byte[]) sessionHolderRun.runOptions, inputTensorHandles, inputOpHandles, inputOpIndices, outputOpHandles, outputOpIndices, targetOpHandles, true, outputTensorHandles);
                    } finally {
                        sessionRunScope.close();
                    }
                    ArrayList fetchedTensors = new ArrayList();
                    int fetchIndex = 0;
                    // Each output handle is wrapped as a Tensor. If wrapping throws, the tensors
                    // wrapped so far are closed before the exception is rethrown.
                    while (fetchIndex < outputTensorHandles.length) {
                        try {
                            fetchedTensors.add(Tensor.d(outputTensorHandles[fetchIndex]));
                            fetchIndex++;
                        } catch (Exception e) {
                            Iterator tensorIterator = fetchedTensors.iterator();
                            while (tensorIterator.hasNext()) {
                                ((Tensor) tensorIterator.next()).close();
                            }
                            fetchedTensors.clear();
                            throw e;
                        }
                    }
                    // RunStats is created on first use and then given this run's metadata.
                    inferenceInterface2.fetchTensors = fetchedTensors;
                    if (inferenceInterface2.runStats == null) {
                        inferenceInterface2.runStats = new RunStats();
                    }
                    inferenceInterface2.runStats.a(metadata);
                } catch (RuntimeException e) {
                    TextUtils.join(", ", (ArrayList) inferenceInterface2.feedNames);
                    TextUtils.join(", ", (ArrayList) inferenceInterface2.fetchNames);
                    throw e;
                } finally {
                    inferenceInterface2.closeFeeds();
                    // This runs whether the session call succeeded or threw: closeFeeds is called,
                    // and the runner filled above is replaced by a new SessionHolder on the same
                    // session.
                    inferenceInterface2.runner = new SessionHolder(session);
                }
                InferenceWrapper inferenceInterface3 = interfaceHolder.inferenceInterface;
                IntBuffer outputBuffer = IntBuffer.wrap(intOutput);
                int index = 0;
                boolean found = false;
                // index tracks the position in fetchNames, so the tensor at the same position in
                // fetchTensors is read. If no name matches, the exception after the loop is
                // thrown.
                for (String fetchName : (ArrayList<String>) inferenceInterface3.fetchNames) {
                    if (fetchName.equals("SemanticPredictions")) {
                        Tensor tensor = (Tensor) ((ArrayList) inferenceInterface3.fetchTensors).get(index);
                        // Only INT32 label tensors are accepted; any other type throws
                        // IllegalArgumentException.
                        if (tensor.k != DataType.INT32) {
                            throw new IllegalArgumentException("cannot use " + outputBuffer.getClass().getName() + " with Tensor of type " + tensor.k);
                        }
                        // The labels are copied into intOutput through the buffer that wraps it;
                        // IntBuffer.put throws BufferOverflowException if the tensor holds more
                        // than width·height values.
                        outputBuffer.put(tensor.a().asIntBuffer());
                        System.currentTimeMillis();
                        resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        for (int y = 0; y < height; y++) {
                            for (int x = 0; x < width; x++) {
                                int pixel = intOutput[y * width + x];

                                // Label 0 becomes fully transparent 0x00000000 and any other label
                                // becomes opaque black, so the mask's alpha marks the segmented
                                // area for the DST_IN step.
                                if (pixel == 0) {
                                    pixel = 0;
                                } else {
                                    pixel = Color.BLACK;
                                }

                                resultBitmap.setPixel(x, y, pixel);
                            }
                        }
                        found = true;
                        break;
                    }
                    index++;
                }
                if (!found) {
                    throw new RuntimeException("Node 'SemanticPredictions' was not provided to run(), so it cannot be read");
                }
            }
        }
        this.maskBitmap = resultBitmap;
        // A null mask here means no inference ran.
        if (resultBitmap == null) {
            return null;
        }
        this.maskBitmap = Bitmap.createBitmap(this.maskBitmap, (this.maskBitmap.getWidth() - newW) / 2, (this.maskBitmap.getHeight() - newH) / 2, newW, newH);
        Bitmap result = null;
        Bitmap croppedMask = this.maskBitmap;
        if (croppedMask != null) {
            int finalW = originalW;
            int finalH = originalH;
            if (finalW > 0 && finalH > 0) {
                int w = croppedMask.getWidth();
                int h = croppedMask.getHeight();

                // True only when the mask is larger than the photo in both directions, which
                // happens when the photo was scaled up to reach 513. The mask is then shrunk by
                // the larger ratio and the overhanging side is cropped about the centre.
                if (!(w <= finalW || h <= finalH)) {
                    float scaleX = ((float) finalW) / ((float) w);
                    float scaleY = ((float) finalH) / ((float) h);

                    if (scaleX > scaleY) {
                        Matrix matrix = new Matrix();
                        matrix.postScale(scaleX, scaleX);
                        Bitmap scaledBitmap = Bitmap.createBitmap(croppedMask, 0, 0, w, h, matrix, true);
                        if (scaledBitmap != null) {
                            int sh = scaledBitmap.getHeight();
                            croppedMask = Bitmap.createBitmap(scaledBitmap, 0, (sh - finalH) / 2, finalW, finalH);
                        }
                    } else {
                        Matrix matrix2 = new Matrix();
                        matrix2.postScale(scaleY, scaleY);
                        Bitmap scaledBitmap2 = Bitmap.createBitmap(croppedMask, 0, 0, w, h, matrix2, true);
                        if (scaledBitmap2 != null) {
                            int sw = scaledBitmap2.getWidth();
                            croppedMask = Bitmap.createBitmap(scaledBitmap2, (sw - finalW) / 2, 0, finalW, finalH);
                        }
                    }
                } else if (w > finalW) {
                    // Wider only: the centre finalW columns are kept and the height is left as is.
                    croppedMask = Bitmap.createBitmap(croppedMask, (croppedMask.getWidth() - finalW) / 2, 0, finalW, h);
                } else if (h > finalH) {
                    croppedMask = Bitmap.createBitmap(croppedMask, 0, (croppedMask.getHeight() - finalH) / 2, w, finalH);
                } else {
                    // Here the mask is not larger in either direction, as for large photos that
                    // were scaled down, so it is stretched to the photo's size with anti-aliasing.
                    // Example: a 513×385 mask for a 1026×769 photo is drawn into 1026×769.
                    Bitmap final1 = Bitmap.createBitmap(finalW, finalH, croppedMask.getConfig());
                    new Canvas(final1).drawBitmap(croppedMask, new Rect(0, 0, croppedMask.getWidth(), croppedMask.getHeight()), new Rect(0, 0, finalW, finalH), new Paint(Paint.ANTI_ALIAS_FLAG));
                    croppedMask = final1;
                }
            }

            this.maskBitmap = croppedMask;
            // Half the size difference between the final mask and the photo, stored in
            // BitmapHelper with the mask for later tasks to read back.
            this.offsetX = (this.maskBitmap.getWidth() - finalW) / 2;
            int offsetY = (this.maskBitmap.getHeight() - finalH) / 2;

            BitmapHelper.lastWidth = this.offsetX;
            BitmapHelper.lastHeight = offsetY;
            BitmapHelper.saveCropMaskResult(this.activity, this.maskBitmap);

            // Keep only the pixels of the original image that are covered by the mask
            Bitmap mask = this.maskBitmap;
            if (mask != null) {
                int wOrig = original.getWidth();
                int hOrig = original.getHeight();
                if (wOrig > 0 && hOrig > 0) {
                    result = Bitmap.createBitmap(wOrig, hOrig, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(result);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // DST_IN keeps the photo drawn first only where the mask drawn second is
                    // opaque, scaling the photo's alpha by the mask's, so label 0 areas end up
                    // transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(original, 0, 0, null);
                    canvas.drawBitmap(mask, 0, 0, paint);
                    paint.setXfermode(null);
                }
            }
        }
        return result;
    }

    @Override
    public final Void doInBackground(final Void... nothing) {
        Bitmap maskBitmap;

        Activity activity2 = this.activity;
        // When BitmapHelper.cropCleared is set, the cached crop and mask are ignored, which forces
        // a new segmentation.
        this.cropBitmap = BitmapHelper.cropCleared ? null : BitmapHelper.loadCachedBitmap(activity2, "temp_croped_bitmap.png");
        this.offsetX = BitmapHelper.lastWidth;
        Activity activity3 = this.activity;
        if (BitmapHelper.cropCleared) {
            maskBitmap = null;
        } else {
            maskBitmap = BitmapHelper.loadCachedBitmap(activity3, "temp_croped_mask_bitmap.png");
        }
        this.maskBitmap = maskBitmap;
        // Segmentation runs only when neither the crop nor the mask came from the cache. If one of
        // them exists, cropBitmap is passed on as it is, possibly null.
        if (this.cropBitmap == null && this.maskBitmap == null) {
            InferenceHolder InferenceHolder = new InferenceHolder();
            InferenceHolder.inferenceInterface = null;
            Context applicationContext = this.activity.getApplicationContext();
            File file = new File("file:///android_asset/auto.pb");

            InferenceHolder.inferenceInterface = new InferenceWrapper(applicationContext.getAssets());

            Bitmap segmentedBitmap = null;
            try {
                // Any failure, errors included, is printed and leaves segmentedBitmap null, so the
                // callback receives null.
                segmentedBitmap = segmentImage(BitmapHelper.loadCachedBitmap(this.activity, "temp_original_bitmap.png"), InferenceHolder);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                // Fetches, session and graph are closed after every attempt, so each task builds
                // and disposes of its own wrapper.
                InferenceHolder.inferenceInterface.closeFetches();
                ((Session) InferenceHolder.inferenceInterface.session).close();
                ((Graph) InferenceHolder.inferenceInterface.graph).close();
            }
            this.cropBitmap = segmentedBitmap;
            try {
                // Saving is attempted even when segmentedBitmap is null; failures are printed and
                // leave cropBitmap unchanged.
                BitmapHelper.saveCropResult(this.activity, segmentedBitmap);
            } catch (Throwable throwable2) {
                throwable2.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(final Void nothing) {
        // onPostExecute already runs on the UI thread, so runOnUiThread runs the false
        // ProgressRunnable at once, the counterpart of the true one posted in onPreExecute.
        if (this.activity != null) {
            this.activity.runOnUiThread(new ProgressRunnable(this, false, 0));
        }
        final Bitmap bitmap = this.cropBitmap;
        // The callback gets null when segmentation failed, or when it was skipped and no cached
        // crop existed.
        this.callback.onSegmentComplete(bitmap);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (this.activity != null) {
            this.activity.runOnUiThread(new ProgressRunnable(this, true, 0));
        }
    }
}
