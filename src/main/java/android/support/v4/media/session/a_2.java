package android.support.v4.media.session;

/**
 * Static helpers under a short name.
 */
public final class a_2 {
    /** Angle in degrees of the point (x, y) seen from (centerX, centerY), in screen axes. */
    public static float q(float x, float y, float centerX, float centerY) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    /** Charset named in the Content-Type header's "charset=" parameter; HTTP's default otherwise. */
    public static String o(java.util.Map<String, String> headers) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("charset")) return pair[1];
            }
        }
        return "ISO-8859-1";
    }

    /** Milliseconds of an HTTP date (RFC 1123, GMT); 0 when it cannot be read. */
    public static long p(String date) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
