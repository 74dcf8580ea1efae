package org.calmemex.apps;

public class JsAwsS3FromFileProperties {
    public static void main(String [] args) {
        throw new Error("Unresolved compilation problem: \n\tThe method createFromExisting(String, String, String, boolean) is undefined for the type JscAwsS3\n");
    }
}
