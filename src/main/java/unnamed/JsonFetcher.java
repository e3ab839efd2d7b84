/*
 * Opens an HttpURLConnection with 15-second connect and read timeouts. It reads the body of a 200
 * answer in 8 KB chunks and parses it as UTF-8 text into a JSONObject; fetch only calls getJson.
 * Any other status, an I/O error, or text that is not a JSON object gives null. Once the
 * connection is open, finally disconnects it on every path.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a JSON object; null when the server cannot be reached or answers anything else. */
public final class JsonFetcher {
    public JSONObject getJson(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public JSONObject fetch(String url) {
        return getJson(url);
    }
}
