package org.calmemex.hdf;

import io.jhdf.HdfFile;
import io.jhdf.api.Attribute;
import io.jhdf.api.Group;
import io.jhdf.api.Node;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * Utility class for finding an HDF5 attribute value from its key within an external HDF5 file
 * <p>
 * Searches the attributes of all nodes below the root for a match to the key.
 */
public class FindAttribute
{
    // HDF5 file for inquiry
    HdfFile hdfFile;
    // Path to the HDF file
    String hdfPath;

    /**
     * Holds the result of the current search and is shared by every search on this object, so
     * searches on one instance must not run concurrently.
     */
    Attribute attr;

    int level;

    int depth;

    /**
     * Input HDF5 file options.
     * <p>
     * FIRST returns the first matching value encountered<br>
     * LAST returns the last matching value encountered
     */
    public enum FindOption
    {
        FIRST, LAST
    };

    FindOption findOption = FindOption.FIRST;

    /**
     * Search HDF5 file for named Attribute value.
     * 
     * @param pathToFile full path to HDF5 file.
     */
    public FindAttribute(String pathToFile)
    {
        try
        {
            // If opening fails, the exception is rethrown with the file path.
            hdfFile = new HdfFile(new File(pathToFile));
            hdfPath = pathToFile;
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Unable to open HDF5 file: " + pathToFile, e);
        }
    }

    /**
     * Search HDF5 from file handle for Attribute value.
     * 
     * @param hdfFile jhdf open file handle.
     */
    public FindAttribute(HdfFile hdfFile)
    {
        // The caller keeps ownership of hdfFile; this class never closes it.
        this.hdfFile = hdfFile;
    }

    /**
     * Development and Testing main method.
     * 
     * @param args unused
     */
    public static void main(String[] args)
    {
        FindAttribute fa = new FindAttribute("/tmp/temp.h5");

        Attribute attr = fa.findAttribute("PartStartTime");
        System.out.println("Attribute: " + attr.getName() + " Value " + (String) attr.getData());
    }

    public void setFindOption(FindOption option)
    {
        findOption = option;
    }

    /**
     * Return Attribute or first matching key found at any level
     * 
     * @param key key name for attribute
     * @return Attribute at a lower level of object hierarchy.
     */
    public Attribute findAttribute(String key)
    {
        // Reset so that a miss returns null rather than the hit from an earlier search.
        attr = null;
        recursiveFindAttribute(hdfFile, key, 0);
        return attr;
    }

    /**
     * Method used to search HDF5 file key/value space.
     * <p>
     * Method is private and recursive
     * 
     * @param group HDF5 group being searched
     * @param key key for attribute
     * @param level level of hierarchy being searched.
     */
    private void recursiveFindAttribute(Group group, String key, int level)
    {
        // Top-level children print with one indent unit of four spaces.
        level++;

        String indent = String.join("", Collections.nCopies(level, "    "));
        for (Node node : group)
        {
            System.out.println(indent + node.getName());
            Map<String, Attribute> map = node.getAttributes();

            // Each node's own attributes are checked before its children. The root's own
            // attributes are never checked. Under LAST, later matches overwrite attr, so the
            // result is the last match in this order.
            if (map != null && map.containsKey(key))
            {
                attr = map.get(key);
                if (findOption == FindOption.FIRST)
                {
                    return;
                }
            }
            if (node instanceof Group)
            {
                recursiveFindAttribute((Group) node, key, level);
                // Stop searching siblings once a nested group produced the first match
                if (findOption == FindOption.FIRST && attr != null)
                {
                    return;
                }
            }
        }
    }

}
