/*
 * Checks that S3Uploader.uploadFile, given a file that does not exist and a retry count of 1, ends
 * by passing null to its callback. The reference starts as a sentinel so that "not called yet" can
 * be told apart from "called with null".
 */
package com.selrelor.zigma.utils;

import static com.selrelor.zigma.Dart.await;
import static org.junit.Assert.assertNull;

import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.aws.AwsTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class S3UploaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Each test first signs into the in-process S3 under its own temporary folder, and only
        // then creates the client manager.
        AwsTestSupport.signIn(tmp.newFolder("s3"));
        AwsClientManager.getInstance();
    }

    @Test
    public void missingFileEndsWithNoUrlOnceRetriesAreSpent() throws Exception {
        AtomicReference<String> url = new AtomicReference<>("none yet");
        S3Uploader.uploadFile(new File(tmp.getRoot(), "absent.txt"), "k", "maps-bucket", 1, url::set);
        await(() -> !"none yet".equals(url.get()));
        assertNull(url.get());
    }
}
