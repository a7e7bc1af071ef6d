/*
 * Holds the process-wide AppConstants and PreferenceStore built from a Context. It enforces a
 * strict order: init must run exactly once before any getInstance call, otherwise
 * ExceptionInInitializerError is thrown.
 */
package com.lorvelor.controller;

import android.content.Context;

import com.lorvelor.preferences.AppConstants;
import com.lorvelor.preferences.PreferenceStore;

public class AppContainer {
    private static AppContainer instance;
    private Context context;
    AppConstants constants;
    PreferenceStore preferenceStore;
    private AppContainer(Context context) {
        this.context=context;
        initialize(context);
    }

    public static AppContainer getInstance() {
        if (instance == null)
            throw new ExceptionInInitializerError();
        return instance;
    }

    /**
     * Throws if the instance is already set. The check is repeated inside the class lock, so when
     * two threads both pass the first check, only one constructs the instance and the other
     * reaches the final throw.
     */
    public static AppContainer init(Context context) {
        if (instance != null)
            throw new ExceptionInInitializerError();

        synchronized (AppContainer.class) {
            if (instance == null) {
                instance = new AppContainer(context);
                return instance;
            }
        }

        throw new ExceptionInInitializerError();
    }
    private void initialize(Context context){
        constants = new AppConstants();
        preferenceStore = new PreferenceStore(context, constants);
    }
    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

}
