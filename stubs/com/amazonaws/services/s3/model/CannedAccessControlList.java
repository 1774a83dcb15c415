// Stand-in for the AWS S3 canned ACLs the app sets on uploads.
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
    Private, PublicRead
}
