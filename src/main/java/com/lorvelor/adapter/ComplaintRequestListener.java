package com.lorvelor.adapter;

import com.lorvelor.beans.LastTransaction;

/**
 * A screen that lists transactions and files a complaint on the one a row's complaint button names.
 */
public interface ComplaintRequestListener {
    void onComplaintRequested(LastTransaction.Data data);
}
