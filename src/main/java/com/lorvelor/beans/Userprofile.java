package com.lorvelor.beans;

public class Userprofile {
	private String username;
	private String registered_date;
	private String full_name;
	private String isVerifiedEmail;
	private String mobile;
	private String user_type;
	private String email;
	
	private String address;
	
	public String getAddress() {
		return address;
	}



	public void setAddress(String address) {
		this.address = address;
	}


	
	/**
	 * 
	 * @return
	 * The username
	 */
	public String getUsername() {
	return username;
	}
	
	/**
	 * 
	 * @param username
	 * The username
	 */
	public void setUsername(String username) {
	this.username = username;
	}
	
	/**
	 * 
	 * @return
	 * The registeredDate
	 */
	public String getRegisteredDate() {
	return registered_date;
	}
	
	/**
	 * 
	 * @param registeredDate
	 * The registered Date
	 */
	public void setRegisteredDate(String registeredDate) {
	this.registered_date = registeredDate;
	}
	
	/**
	 * 
	 * @return
	 * The fullName
	 */
	public String getFullName() {
	return full_name;
	}
	
	/**
	 * 
	 * @param fullName
	 * The full_name
	 */
	public void setFullName(String fullName) {
	this.full_name = fullName;
	}
	
	/**
	 * 
	 * @return
	 * The isVerifiedEmail
	 */
	public String getIsVerifiedEmail() {
	return isVerifiedEmail;
	}
	
	/**
	 * 
	 * @param isVerifiedEmail
	 * The isVerifiedEmail
	 */
	public void setIsVerifiedEmail(String isVerifiedEmail) {
	this.isVerifiedEmail = isVerifiedEmail;
	}
	
	/**
	 * 
	 * @return
	 * The mobile
	 */
	public String getMobile() {
	return mobile;
	}
	
	/**
	 * 
	 * @param mobile
	 * The mobile
	 */
	public void setMobile(String mobile) {
	this.mobile = mobile;
	}
	
	/**
	 * 
	 * @return
	 * The userType
	 */
	public String getUserType() {
	return user_type;
	}
	
	/**
	 * 
	 * @param userType
	 * The userType
	 */
	public void setUserType(String userType) {
	this.user_type = userType;
	}
	
	/**
	 * 
	 * @return
	 * The email
	 */
	public String getEmail() {
	return email;
	}
	
	/**
	 * 
	 * @param email
	 * The email
	 */
	public void setEmail(String email) {
	this.email = email;
	}
	}
