// Stand-in for the AWS S3 transfer utility: upload/download copy the file to/from the S3
// stand-in's folder on a worker thread; the observer reports the outcome.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Transfers copy files through the AmazonS3Client methods on a shared daemon thread pool and
 * report only the end result, while the SDK utility moves data over the network with progress
 * along the way.
 */
public class TransferUtility {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "transfer-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger IDS = new AtomicInteger();

    private final AmazonS3Client s3Client;
    private final String defaultBucket;

    private TransferUtility(AmazonS3Client s3Client, String defaultBucket) {
        this.s3Client = s3Client;
        this.defaultBucket = defaultBucket;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The ACL is accepted but not kept: the stand-in's objects are all readable by file URL. */
    public TransferObserver upload(final String key, final File file, CannedAccessControlList acl) {
        return start(file, () -> {
            s3Client.putObject(defaultBucket, key, file);
            return null;
        });
    }

    public TransferObserver download(final String key, final File file) {
        return start(file, () -> {
            s3Client.getObject(defaultBucket, key, file);
            return null;
        });
    }

    private TransferObserver start(File file, final Callable<Void> transfer) {
        final TransferObserver observer = new TransferObserver(IDS.incrementAndGet(), file);
        WORKER.execute(() -> {
            Exception error = null;
            try {
                transfer.call();
            } catch (Exception e) {
                error = e;
            }
            observer.finish(error);
        });
        return observer;
    }

    public static class Builder {
        private AmazonS3Client s3Client;
        private String defaultBucket;

        /**
         * The context is ignored here; the SDK builder requires one.
         */
        public Builder context(Context context) {
            return this;
        }

        public Builder defaultBucket(String defaultBucket) {
            this.defaultBucket = defaultBucket;
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3Client, defaultBucket);
        }
    }
}
