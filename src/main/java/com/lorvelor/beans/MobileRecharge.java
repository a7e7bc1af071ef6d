/*
 * Gathers the four inputs of a mobile recharge, namely amount, mobile number, operator and
 * transaction password, as unvalidated strings. The amount is text, so a caller must parse and
 * range-check it before use.
 */
package com.lorvelor.beans;

public class MobileRecharge
{
	private String amount;

	private String mobileno;

	private String operator;

	private String transaction_password;

	public String getAmount()
	{
		return this.amount;
	}

	public String getMobileno()
	{
		return this.mobileno;
	}

	public String getOperator()
	{
		return this.operator;
	}

	public String getTransaction_password()
	{
		return this.transaction_password;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setMobileno(String mobileno)
	{
		this.mobileno = mobileno;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public void setTransaction_password(String transaction_password)
	{
		this.transaction_password = transaction_password;
	}
}
