// Stand-in for the AWS S3 client: objects are files under a local folder (system property
// "aws.s3.dir", default "aws-s3" under java.io.tmpdir), at <bucket>/<key>; an object's URL is its
// file URL.
package com.amazonaws.services.s3;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Credentials, region and configuration are ignored; getResourceUrl gives a file: URI rather than
 * an S3 address, and copy failures surface as IOException.
 */
public class AmazonS3Client {
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider, Region region, ClientConfiguration clientConfiguration) {
    }

    public String getResourceUrl(String bucketName, String key) {
        return objectFile(bucketName, key).toURI().toString();
    }

    public void putObject(String bucketName, String key, File file) throws IOException {
        copy(file, objectFile(bucketName, key));
    }

    public void getObject(String bucketName, String key, File destinationFile) throws IOException {
        File object = objectFile(bucketName, key);
        if (!object.isFile()) {
            throw new AmazonServiceException("NoSuchKey", "The specified key does not exist.");
        }
        copy(object, destinationFile);
    }

    private static File objectFile(String bucketName, String key) {
        String root = System.getProperty("aws.s3.dir", new File(System.getProperty("java.io.tmpdir"), "aws-s3").getPath());
        return new File(new File(root, bucketName), key);
    }

    private static void copy(File from, File to) throws IOException {
        to.getAbsoluteFile().getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
