package com.lorvelor.helper;

/**
 * Holds the value that AppConstants keeps under its private key. Nothing in the app reads that key.
 */
public class ConstantsHolder {
    public static String getValue() {
        return "";
    }
}
