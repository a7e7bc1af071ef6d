/*
 * Names two run states, STARTED and STOPPED, with no data or behaviour attached.
 */
package com.lorvelor.activity;

public enum RunState {
    STARTED,
    STOPPED
}
