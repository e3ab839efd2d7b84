// Stand-in for TensorFlow's RunStats (org.tensorflow.contrib.android): counts the runs of the
// stand-in Session and adds up the run time each one reports in its metadata.
package org.tensorflow.contrib.android;

import java.nio.ByteBuffer;

public final class RunStats {
    /** Run options asking for run metadata; the stand-in reads no option from them. */
    public static final byte[] k = new byte[0];

    public int runs;
    public long totalNanos;

    /** Adds one run's metadata: 8 bytes holding its duration in nanoseconds. */
    public void a(byte[] runMetadata) {
        if (runMetadata == null) return;
        runs++;
        if (runMetadata.length >= 8) totalNanos += ByteBuffer.wrap(runMetadata).getLong();
    }
}
