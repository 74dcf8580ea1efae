package org.calmemex.aws.s3;

/**
 * Where a JscAwsS3 dataset lives: its bucket, its prefix in the bucket and its local directory.
 */
public class JscAwsS3Parms {
	public String awsBucket;
	public String awsPrefix;
	public String localPath;

	public JscAwsS3Parms() {
		awsBucket = "example-bucket";
		awsPrefix = "";
		localPath = System.getProperty("user.home");
	}
}
