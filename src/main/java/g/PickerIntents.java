package g;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import f.PickMediaRequest;

/**
 * The intent the photo-picker contracts start: the system photo picker from API 33, the document
 * picker before it. The request's media type gives the MIME type (images when it names none).
 */
public final class PickerIntents {
    public static Intent create(Object input, int maxItems) {
        Object type = input instanceof PickMediaRequest ? ((PickMediaRequest) input).a : null;
        String mime = (type instanceof ImagesOnly ? (ImagesOnly) type : ImagesOnly.a).mimeType();
        Intent intent;
        if (Build.VERSION.SDK_INT >= 33) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES).setType(mime);
            if (maxItems > 1) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems);
            }
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType(mime).addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxItems > 1);
        }
        return intent;
    }
}
