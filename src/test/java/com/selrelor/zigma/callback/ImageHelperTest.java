package com.selrelor.zigma.callback;

import static com.selrelor.zigma.aws.AwsTestSupport.BUCKET;
import static com.selrelor.zigma.aws.AwsTestSupport.await;
import static org.junit.Assert.assertArrayEquals;

import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.aws.AwsTestSupport;
import com.selrelor.zigma.Dart.Reply;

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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImageHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    @Before
    public void setUp() throws Exception {
        AwsTestSupport.signIn(tmp.newFolder("s3"));
        File avatar = tmp.newFile();
        Files.write(avatar.toPath(), png);
        AwsClientManager.getInstance().getS3Client().putObject(BUCKET, "avatars/ann.png", avatar);
    }

    @Test
    public void downloadBringsTheObjectToTheLocalImageAndRepliesItsBytes() throws Exception {
        Reply reply = new Reply();
        ImageHelper.downloadImage(1, "avatars/ann.png", reply);
        await(() -> reply.count > 0);
        assertArrayEquals(png, (byte[]) reply.value);
        assertArrayEquals(png, Files.readAllBytes(Paths.get(ImageHelper.getLocalImagePath())));
    }

    @Test
    public void uploadSendsTheLocalImageBackUnderItsKeyAndRepliesItsUrl() throws Exception {
        Reply downloaded = new Reply();
        ImageHelper.downloadImage(1, "avatars/ann.png", downloaded);
        await(() -> downloaded.count > 0);
        byte[] cropped = {(byte) 0x89, 'P', 'N', 'G', 9};
        Files.write(Paths.get(ImageHelper.getLocalImagePath()), cropped);

        Reply uploaded = new Reply();
        ImageHelper.uploadImage(1, uploaded);
        await(() -> uploaded.count > 0);
        Map<?, ?> data = (Map<?, ?>) uploaded.value;
        assertArrayEquals(cropped, (byte[]) data.get("Image"));
        assertArrayEquals(cropped, Files.readAllBytes(Paths.get(URI.create((String) data.get("Image_Url")))));
    }
}
