// Stand-in for TensorFlow's Session (org.tensorflow). No native runtime or segmentation model can
// run here, so a run answers every fetched output with a person mask computed from the fed image
// by a simple rule: pixels unlike the border colour are the person.
package org.tensorflow;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.tensorflow.wrap.DataType;

public final class Session {
    /** Class id the segmentation model gives to a person (the PASCAL VOC label). */
    static final int PERSON = 15;
    /** Summed RGB distance from the border colour above which a pixel counts as the person. */
    static final int THRESHOLD = 60;

    /** Lock guarding m and n. */
    public final Object l = new Object();
    /** Native handle; 0 once closed. */
    public long m = Graph.HANDLES.getAndIncrement();
    /** Number of runs in progress. */
    public int n;
    public final Graph graph;

    public Session(Graph graph) {
        this.graph = graph;
    }

    /** Releases the session; a later run throws. */
    public void close() {
        synchronized (l) {
            m = 0;
        }
    }

    /**
     * Runs the session: the first fed tensor must be a UINT8 image of shape [1, height, width, 3].
     * Each requested output gets an INT32 tensor [1, height, width] of class ids (PERSON or 0),
     * whose handle goes into outputTensorHandles. Returns the run metadata: 8 bytes holding the
     * run time in nanoseconds.
     */
    public static byte[] a(long handle, byte[] runOptions, long[] inputTensorHandles, long[] inputOpHandles,
                           int[] inputOpIndices, long[] outputOpHandles, int[] outputOpIndices, long[] targetOpHandles,
                           boolean wantRunMetadata, long[] outputTensorHandles) {
        long start = System.nanoTime();
        if (handle == 0) throw new IllegalStateException("Session has been closed");
        if (inputTensorHandles.length == 0) throw new IllegalArgumentException("no image was fed");
        Tensor image = Tensor.d(inputTensorHandles[0]);
        if (image.k != DataType.UINT8 || image.shape.length != 4 || image.shape[3] != 3) {
            throw new IllegalArgumentException("expected a UINT8 image of shape [1, height, width, 3]");
        }
        mark(inputOpHandles.length > 0 ? inputOpHandles[0] : 0, "Placeholder", image);
        int height = (int) image.shape[1];
        int width = (int) image.shape[2];
        ByteBuffer rgb = image.a();
        for (int i = 0; i < outputOpHandles.length; i++) {
            ByteBuffer out = ByteBuffer.allocate(width * height * 4).order(ByteOrder.nativeOrder());
            out.asIntBuffer().put(personMask(rgb, width, height));
            Tensor result = new Tensor(DataType.INT32, new long[]{1, height, width}, out);
            mark(outputOpHandles[i], "ArgMax", result);
            outputTensorHandles[i] = result.h;
        }
        return wantRunMetadata ? ByteBuffer.allocate(8).putLong(System.nanoTime() - start).array() : null;
    }

    /** Class id per pixel, row by row: PERSON where the colour differs from the border's mean. */
    static int[] personMask(ByteBuffer rgb, int width, int height) {
        long r = 0, g = 0, b = 0, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (y != 0 && y != height - 1 && x != 0 && x != width - 1) continue;
                int p = (y * width + x) * 3;
                r += rgb.get(p) & 0xff;
                g += rgb.get(p + 1) & 0xff;
                b += rgb.get(p + 2) & 0xff;
                count++;
            }
        }
        int[] mask = new int[width * height];
        if (count == 0) return mask;
        r /= count;
        g /= count;
        b /= count;
        for (int i = 0; i < mask.length; i++) {
            int p = i * 3;
            long d = Math.abs((rgb.get(p) & 0xff) - r) + Math.abs((rgb.get(p + 1) & 0xff) - g) + Math.abs((rgb.get(p + 2) & 0xff) - b);
            mask[i] = d > THRESHOLD ? PERSON : 0;
        }
        return mask;
    }

    /** Records on the operation with this handle the role and the tensor it had in the run. */
    static void mark(long opHandle, String type, Tensor tensor) {
        Operation op = Operation.ALL.get(opHandle);
        if (op != null) {
            op.type = type;
            op.shape = tensor.shape.clone();
            op.dtype = tensor.k;
        }
    }
}
