/*
 * Copies the file properties of an existing local JavaSeis dataset into a new, empty dataset at
 * the given local path and AWS S3 prefix, using a JscAwsS3 client that is shut down after the
 * copy.
 */
package org.calmemex.apps;

import org.calmemex.aws.s3.JscAwsS3;
import org.javaseis.util.SeisException;

/**
 * Create a new, empty JavaSeis dataset on AWS S3 with the file properties of an existing one.
 */
public class JsAwsS3FromFileProperties {
    public static void main(String [] args) {
        if (args.length < 3) {
            System.err.println("Usage: JsAwsS3FromFileProperties existingLocalPath newLocalPath newAwsPrefix [awsProfile awsRegion]");
            System.exit(-1);
        }
        // Profile and region fall back to the string 'default' when they are not given.
        String awsProfile = args.length > 3 ? args[3] : "default";
        String awsRegion = args.length > 4 ? args[4] : "default";
        try {
            JscAwsS3 jsc = new JscAwsS3(awsProfile, awsRegion);
            jsc.createFromExisting(args[0], args[1], args[2], false);
            jsc.shutdown();
            System.out.println("Created " + args[1] + " from the file properties of " + args[0]);
        } catch (SeisException e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
