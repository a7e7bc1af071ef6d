package com.lorvelor.beans.Electricity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdditionalDetail {
	@Expose
	@SerializedName("Value")
	private String value;

	public String getValue() {
	return value;
	}
}
