package com.lorvelor.beans.Electricity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityBill {
@Expose
@SerializedName("error")
private Boolean error;
@Expose
@SerializedName("response")
private ElectricityResponse response;

/**
*
* @return
* The error
*/
public Boolean getError() {
return error;
}

/**
*
* @param error
* The error
*/
public void setError(Boolean error) {
this.error = error;
}

/**
*
* @return
* The response
*/
public ElectricityResponse getResponse() {
return response;
}

/**
*
* @param response
* The response
*/
public void setResponse(ElectricityResponse response) {
this.response = response;
}

}
