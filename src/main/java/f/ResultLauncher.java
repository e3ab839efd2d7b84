package f;

import androidx.activity.result.ActivityResultLauncher;

/**
 * The ActivityResultLauncher the screens hold: a(input) launches the contract it
 * was registered with (base.ActivityBase.q / registerForResult make it).
 */
public class ResultLauncher implements app.results.EventBus {
    public final ActivityResultLauncher<Object> launcher;

    @SuppressWarnings("unchecked")
    public ResultLauncher(ActivityResultLauncher<?> launcher) {
        this.launcher = (ActivityResultLauncher<Object>) launcher;
    }

    public void a(Object input) {
        launcher.launch(input);
    }

    /** Launches a picker request for the event's media type. */
    @Override
    public void post(app.results.Event event) {
        PickMediaRequest request = new PickMediaRequest();
        if (event.action != null) {
            request.a = event.action.mediaType;
        }
        a(request);
    }
}
