package X1;

/**
 * How one download reports: l is set when its listener takes progress on the download thread
 * (onProgress marked with p_2).
 */
public final class o_2 {
    public boolean l;
}
