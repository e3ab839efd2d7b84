/*
 * The add method queues each request on a thread pool, and fetch performs the HTTP exchange and
 * builds a ResponseHolder. The request's own parseNetworkResponse then turns that holder into a
 * result. Success and failure handlers are both posted to the main looper, so listeners never run
 * on the pool threads. Each call to add opens one connection, with no caching or retrying here.
 */
package requests;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.network.CacheableRequest;
import holder.ResponseHolder;
import v1.Request;

/**
 * Runs requests over HTTP on a background thread and answers on the main thread: the parsed body
 * goes to the listener of a CacheableRequest, a failure to the error listener. Method 1 is POST
 * with the request's form parameters (f()), anything else GET.
 */
public final class HttpRequestQueue {
    /**
     * At most two requests run at once; any further ones wait in the pool's unbounded queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the same request immediately, before any network work has started.
     */
    public Request add(Request request) {
        executor.execute(() -> {
            try {
                ResponseHolder parsed = request.parseNetworkResponse(fetch(request));
                mainHandler.post(() -> {
                    // Only a CacheableRequest with a non-null cacheStore receives the result, cast
                    // to String; for any other request, a successful response reaches no listener.
                    if (request instanceof CacheableRequest && ((CacheableRequest) request).cacheStore != null) {
                        ((CacheableRequest) request).cacheStore.onJsonLoaded((String) parsed.result);
                    }
                });
            } catch (Exception e) {
                // Any exception from fetch or parseNetworkResponse arrives here, including the
                // IOException thrown for a non-2xx status. A null errorListener means the failure
                // is dropped.
                mainHandler.post(() -> {
                    if (request.errorListener != null) request.errorListener.onErrorResponse(e);
                });
            }
        });
        return request;
    }

    /**
     * For example, {q=a b, n=2} gives "q=a+b&n=2", with pairs in the map's iteration order. Null
     * params give an empty body.
     */
    static byte[] formBody(Map<?, ?> params) throws IOException {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        return body.toString().getBytes("UTF-8");
    }

    static ResponseHolder fetch(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (request.method == 1) {
                // The body is encoded before the output stream is opened, so an encoding error
                // throws before anything is sent.
                byte[] body = formBody(request.f());
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // For example, a 404 status throws an IOException reading "HTTP 404 from" followed by
            // the request's URL, which add then reports through the error listener.
            if (status < 200 || status > 299) throw new IOException("HTTP " + status + " from " + request.url);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) data.write(buffer, 0, n);
            }
            ResponseHolder response = new ResponseHolder(null, null);
            response.data = data.toByteArray();
            Map<String, String> headers = new java.util.HashMap<>();
            List<Object> all = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key. That entry and any
                // empty value lists are skipped, which keeps the get(0) below from throwing.
                if (e.getKey() == null || e.getValue().isEmpty()) continue;
                // The headers map keeps only the first value for each name, while allHeaders keeps
                // every value joined by commas.
                headers.put(e.getKey(), e.getValue().get(0));
                all.add(e.getKey() + ": " + String.join(",", e.getValue()));
            }
            response.headers = headers;
            response.allHeaders = all;
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
