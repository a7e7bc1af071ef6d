/*
 * Loads one private static string from ConstantsHolder at class initialization.
 */
package com.lorvelor.preferences;

import com.lorvelor.helper.ConstantsHolder;

public class AppConstants {
private static final String key = ConstantsHolder.getValue();
}
