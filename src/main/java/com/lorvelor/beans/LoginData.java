/*
 * Carries one login result as strings: user details, a current balance, a token and a message.
 * Nothing is parsed or validated, so current_balance stays text, and each field stays null until
 * its setter runs.
 */
package com.lorvelor.beans;

public class LoginData
{
	private String current_balance;

	private String dist_mobile;

	private String emailid;

	private String msg;

	private String retailer_name;

	/**
	 * Kept in memory as a plain String; this class applies no expiry or other handling to it.
	 */
	private String token;

	private String user_type;

	public String getCurrent_balance()
	{
		return this.current_balance;
	}

	public String getDist_mobile()
	{
		return this.dist_mobile;
	}

	public String getEmailid()
	{
		return this.emailid;
	}

	public String getMsg()
	{
		return this.msg;
	}

	public String getRetailer_name()
	{
		return this.retailer_name;
	}

	public String getToken()
	{
		return this.token;
	}

	public String getUser_type()
	{
		return this.user_type;
	}

	public void setCurrent_balance(String current_balance)
	{
		this.current_balance = current_balance;
	}

	public void setDist_mobile(String dist_mobile)
	{
		this.dist_mobile = dist_mobile;
	}

	public void setEmailid(String emailid)
	{
		this.emailid = emailid;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public void setRetailer_name(String retailer_name)
	{
		this.retailer_name = retailer_name;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public void setUser_type(String user_type)
	{
		this.user_type = user_type;
	}
}
