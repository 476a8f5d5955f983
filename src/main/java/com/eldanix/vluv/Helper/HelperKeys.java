/*
 * Holds string constants used as keys; each value matches its constant's name, so no two keys
 * collide.
 */
package com.eldanix.vluv.Helper;

public class HelperKeys {
    /**
     * GirlsAdapter uses this key for the whole model object it puts into the detail Intent.
     */
    public static final String MIRCHI_GIRL_DETAILS = "MIRCHI_GIRL_DETAILS";
    public static final String MIRCHI_GIRL_NAME = "MIRCHI_GIRL_NAME";
    public static final String MIRCHI_GIRL_CITY ="MIRCHI_GIRL_CITY";
    public static final String MIRCHI_GIRL_PHOTO_PATH ="MIRCHI_GIRL_PHOTO_PATH";
    public static final String MIRCHI_GIRL_NUMBER = "MIRCHI_GIRL_NUMBER";
    public static final String MIRCHI_FILE_NAME =  "MIRCHI_FILE_NAME";
    public static final String MIRCHI_USER_NAME = "MIRCHI_USER_NAME";
}
