package com.example.mirchi;

// Wrapper class for Android component permissions.
public final class Manifest {
  public static final class permission {
    /**
     * Fully qualified permission name; code that checks it must match exactly.
     */
    public static final String C2D_MESSAGE = "com.eldanix.vluv.permission.C2D_MESSAGE";
  }
}
