package com.selrelor.zigma.utils;

import static com.selrelor.zigma.aws.AwsTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class S3UploaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AwsTestSupport.signIn(tmp.newFolder("s3"));
        AwsClientManager.getInstance();
    }

    @Test
    public void uploadStoresTheFileUnderBucketAndKeyAndGivesItsUrl() throws Exception {
        File file = tmp.newFile();
        byte[] bytes = "{\"map\":1}".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        AtomicReference<String> url = new AtomicReference<>();
        S3Uploader.uploadFile(file, "maps/7/text.txt", "maps-bucket", 2, url::set);
        await(() -> url.get() != null);
        assertEquals(AwsClientManager.getInstance().getS3Client().getResourceUrl("maps-bucket", "maps/7/text.txt"), url.get());
        assertArrayEquals(bytes, Files.readAllBytes(Paths.get(URI.create(url.get()))));
    }

    @Test
    public void missingFileEndsWithNoUrlOnceRetriesAreSpent() throws Exception {
        AtomicReference<String> url = new AtomicReference<>("none yet");
        S3Uploader.uploadFile(new File(tmp.getRoot(), "absent.txt"), "k", "maps-bucket", 1, url::set);
        await(() -> !"none yet".equals(url.get()));
        assertNull(url.get());
    }
}
