// Stand-in for the AWS S3 transfer observer: once the transfer has ended and a listener is set,
// the outcome is posted to the main thread, so no event can precede setTransferListener.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class TransferObserver {
    private final int id;
    private final File file;
    private TransferListener listener;
    private TransferState state = TransferState.IN_PROGRESS;
    private Exception error;
    private boolean reported;

    TransferObserver(int id, File file) {
        this.id = id;
        this.file = file;
    }

    public synchronized void setTransferListener(TransferListener listener) {
        this.listener = listener;
        report();
    }

    synchronized void finish(Exception error) {
        this.state = error == null ? TransferState.COMPLETED : TransferState.FAILED;
        this.error = error;
        report();
    }

    private void report() {
        if (listener == null || state == TransferState.IN_PROGRESS || reported) {
            return;
        }
        reported = true;
        final TransferListener l = listener;
        final TransferState s = state;
        final Exception e = error;
        final long bytes = file.length();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e != null) {
                l.onError(id, e);
            } else {
                l.onProgressChanged(id, bytes, bytes);
            }
            l.onStateChanged(id, s);
        });
    }
}
