/*
 * Command-line entry point that picks an app by its first argument and calls that app's main with
 * the remaining arguments; the usage text lists the same four app names that the switch handles.
 */
package org.calmemex.apps;

import org.calmemex.hdf.HDF5Inventory;
import org.calmemex.hdf.HDF5ToJavaSeis;

public class AppRunner {
    static String usage=
            "CalmeMex Apps Runnable Jar File\n" +
            "To run a CalmeMex App, use the command:\n" +
            "java -jar /usr/local/lib/CalmeMexApps.jar AppName arg1 arg2 ... \n" +
            "  where '/user/local/lib/CalmeMexApps.jar' is the location of the jar file,\n" +
            "'AppName' is the name of the app to run, and 'arg1, arg2 ...' are the app arguments\n" +
            "The following apps are available:\n" +
            "  jscreate: Create a JavaSeis dataset using a 'json' file with creation parameters\n"+
            "  jsview: View an existing JavaSeis dataset\n" +
            "  hdfinventory: Create an inventory of HDF5 files in a directory\n" +
            "  hdf2js: copy a directory containing HDF5 files to a JavaSeis dataset\n";
            
    public static void main(String[] args) throws Exception {
        // At least one app argument is needed besides the name, so a bare name such as 'jsview' on
        // its own prints the usage and exits with status -1.
        if ((args.length > 1)) {
            String[] appArgs = new String[args.length-1];
            // appArgs is args shifted down by one, so 'hdf2js a b' passes {a, b} to the app.
            System.arraycopy(args, 1, appArgs, 0, args.length-1);
            switch(args[0]) {
            case "jscreate":
                JsCreate.main(appArgs);
                break;
            case "jsview":
                ViewJavaSeis.main(appArgs);
                break;
            case "hdfinventory":
                HDF5Inventory.main(appArgs);
                break;
            case "hdf2js":
                HDF5ToJavaSeis.main(appArgs);
                break;
            default:
                // An unknown name only prints a message; main then returns normally instead of
                // exiting with an error status.
                System.out.println("Application " + args[0] + " is not available");
            }
        } else {
            System.out.println(usage);
            System.exit(-1);
        }

    }

}
