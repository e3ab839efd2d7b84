package w1;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

import app.keyframes.CallbackWrapper;
import app.network.Request;
import app.response.Response;
import holder.ResponseHolder;
import v1.ResponseListener;
import v1.SuccessListener;

/**
 * A request whose answer is text (as Volley's StringRequest): x receives it,
 * read under lock w. The queue only parses it; the body is handed to the main thread through the
 * delivery executor (CallbackWrapper kind 9, DispatchTask's delivery step).
 */
public class TextRequest extends Request {
    public final Object w = n;
    public SuccessListener x;

    public TextRequest(int method, String url, SuccessListener listener, ResponseListener errorListener) {
        super(method, url, errorListener);
        this.x = listener;
    }

    @Override
    public ResponseHolder parseNetworkResponse(ResponseHolder response) {
        String body;
        try {
            body = new String((byte[]) response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            body = new String((byte[]) response.data);
        }
        new CallbackWrapper(new Handler(Looper.getMainLooper())).enqueueRequest(this, new Response(body, null), null);
        return new ResponseHolder(body, null);
    }
}
