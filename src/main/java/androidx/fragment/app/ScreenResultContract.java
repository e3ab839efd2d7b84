package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.List;

import contract.ResultContract;

/**
 * A screen's activity-result contract chosen by kind: 1 picks one image and returns its Uri (null
 * when cancelled); any other kind starts the Intent it is given and returns the ActivityResult.
 */
public final class ScreenResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;

    public ScreenResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return kind == 1 ? new ResultContract(1).createIntent(context, input) : (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 1) {
            List<?> uris = new ResultContract(1).parseResult(resultCode, intent);
            return uris.isEmpty() ? null : uris.get(0);
        }
        return new ActivityResult(resultCode, intent);
    }
}
