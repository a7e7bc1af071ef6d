package com.lorvelor.distributor;

/**
 * Handles a failed registration the same way as a failed state or city request.
 */
class AddRetailerErrorListener extends CityErrorListener {

    AddRetailerErrorListener(AddRetailerActivity activity) {
        super(activity);
    }
}
