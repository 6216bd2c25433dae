/*
 * Defines the custom permission name as a compile-time string constant.
 */
package com.example.michael.esims;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.example.michael.esims.permission.JPUSH_MESSAGE";
    }
}
