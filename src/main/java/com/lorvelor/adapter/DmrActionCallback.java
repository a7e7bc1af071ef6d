/*
 * Host hooks for a transaction row, each given that row's string map.
 */
package com.lorvelor.adapter;

import java.util.HashMap;

public interface DmrActionCallback {
    public void onDetails(HashMap<String,String> hashMap);
    public void onCheckStatus(HashMap<String,String> hashMap);
}
