/*
 * Holds a user lookup result: an error string plus a list of records, each with business name,
 * address, mobile number and contact person, set and read through plain accessors with no checks.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class UserDetails {
	ArrayList<data> data;
	String error;
	
	public UserDetails() {
		
	}

	public ArrayList<data> getData() {
		return data;
	}

	public String getError() {
		return error;
	}

	public void setData(ArrayList<data> data) {
		this.data = data;
	}

	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Non-static inner class, so each record is tied to an enclosing UserDetails, and code outside
	 * needs an outer instance to create one.
	 */
	public class data {
		String business_name;
		String address;
		String mobileno;
		String contact_person;
		
		public data() {
			
		}

		public String getAddress() {
			return address;
		}

		public String getBusiness_name() {
			return business_name;
		}

		public String getContact_person() {
			return contact_person;
		}

		public String getMobileno() {
			return mobileno;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setBusiness_name(String business_name) {
			this.business_name = business_name;
		}

		public void setContact_person(String contact_person) {
			this.contact_person = contact_person;
		}

		public void setMobileno(String mobileno) {
			this.mobileno = mobileno;
		}
	}
}
