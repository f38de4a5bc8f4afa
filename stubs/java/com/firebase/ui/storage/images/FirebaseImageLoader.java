// Stand-in for FirebaseUI Storage's FirebaseImageLoader (it needs the real Firebase Storage, which
// stubs/java stands in for): Glide loads a StorageReference's file over HTTP from the storage
// bucket's address, the "firebase.storage.url" setting; without it the load fails.
package com.firebase.ui.storage.images;

import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {}
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull StorageReference reference, int width, int height, @NonNull Options options) {
        // Where FirebaseUI reads the file through the Firebase Storage SDK, this stub builds a URL
        // from a JVM system property with its trailing slashes dropped, and gives HttpUrlFetcher a
        // 2500 ms timeout.
        String bucket = System.getProperty("firebase.storage.url");
        DataFetcher<InputStream> fetcher = bucket == null
                ? new NoBucketFetcher(reference)
                : new HttpUrlFetcher(new GlideUrl(bucket.replaceAll("/+$", "") + reference.getPath()), 2500);
        return new LoadData<>(new ObjectKey(reference.getPath()), fetcher);
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        return true;
    }

    private static final class NoBucketFetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;

        NoBucketFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            callback.onLoadFailed(new FileNotFoundException("No storage bucket set for " + reference.getPath()));
        }

        @Override
        public void cleanup() {}

        @Override
        public void cancel() {}

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
