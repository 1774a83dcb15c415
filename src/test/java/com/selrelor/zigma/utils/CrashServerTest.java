/*
 * Runs the CrashServer service under Robolectric against the in-process S3 that AwsTestSupport
 * signs into. One test starts the service with an intent naming a local log file and an upload
 * key. It waits until the log is gone, then reads the object back through the file URI that the S3
 * client gives. The other test delivers a null intent, as a sticky restart does.
 */
package com.selrelor.zigma.utils;

import static com.selrelor.zigma.aws.AwsTestSupport.BUCKET;
import static com.selrelor.zigma.Dart.await;
import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.aws.AwsTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class CrashServerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startedWithThePathsItUploadsTheLogUnderTheKey() throws Exception {
        AwsTestSupport.signIn(tmp.newFolder("s3"));
        File log = tmp.newFile("crash.log");
        Files.write(log.toPath(), "boom".getBytes("UTF-8"));
        Context app = RuntimeEnvironment.getApplication();
        // getServiceInfo throws NameNotFoundException when the manifest does not declare
        // CrashServer, so a missing declaration fails here.
        app.getPackageManager().getServiceInfo(new ComponentName(app, CrashServer.class), 0);

        Intent intent = new Intent(app, CrashServer.class)
                .putExtra("localFilePath", log.getPath())
                .putExtra("yunFilePath", "crash/ann.log");
        Robolectric.buildService(CrashServer.class, intent).create().startCommand(0, 1);
        // The upload finishes asynchronously, so the test polls until the local log has been
        // deleted before it reads the bucket.
        await(() -> !log.exists());
        String url = AwsClientManager.getInstance().getS3Client().getResourceUrl(BUCKET, "crash/ann.log");
        // Paths.get on the URI needs a file URI, so the uploaded bytes are read straight from the
        // in-process bucket's folder.
        assertEquals("boom", new String(Files.readAllBytes(Paths.get(URI.create(url))), "UTF-8"));
    }

    @Test
    public void stickyRestartWithoutAnIntentUploadsNothing() {
        // There is no assertion: the test passes as long as onStartCommand copes with a null
        // intent without throwing.
        Robolectric.buildService(CrashServer.class).create().get().onStartCommand(null, 0, 2);
    }
}
