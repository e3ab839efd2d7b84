package models;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

/**
 * Makes the fetcher that opens a local Uri (UriLoader.LocalUriFetcherFactory).
 */
public interface UriFetcherFactory extends UriLoader.LocalUriFetcherFactory {
    DataFetcher createUriFetcher(Uri uri);

    @Override
    default DataFetcher build(Uri uri) {
        return createUriFetcher(uri);
    }
}
