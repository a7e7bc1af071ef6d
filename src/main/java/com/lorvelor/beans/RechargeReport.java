/*
 * Holds a recharge history as an error string and a list of Data rows, one per recharge, each with
 * amount, commission, mobile number, operator id and name, status, time and transaction number.
 * All values are strings, so amounts and times must be parsed by the caller and status is compared
 * as text. Each row stores operator_id and operator_name separately, and nothing here keeps them
 * consistent.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class RechargeReport
{

	private String error;

	/**
	 * Null until set; the getter returns this same list reference.
	 */
	ArrayList<Data> data;

	public ArrayList<Data> getData()
	{
		return this.data;
	}

	public String getError()
	{
		return this.error;
	}

	public void setData(ArrayList<Data> data)
	{
		this.data = data;
	}

	public void setError(String error)
	{
		this.error = error;
	}

	/**
	 * Non-static inner class, built through an enclosing RechargeReport instance.
	 */
	public class Data
	{

		String amount;

		String commission;

		String id;

		String mobileno;

		String msg;

		String operator_id;

		String operator_name;

		String status;

		String time;

		String transaction_no;

		public String getAmount()
		{
			return this.amount;
		}

		public String getCommission()
		{
			return this.commission;
		}

		public String getId()
		{
			return this.id;
		}

		public String getMobileno()
		{
			return this.mobileno;
		}

		public String getMsg()
		{
			return this.msg;
		}

		public String getOperator_id()
		{
			return this.operator_id;
		}

		public String getOperator_name()
		{
			return this.operator_name;
		}

		public String getStatus()
		{
			return this.status;
		}

		public String getTime()
		{
			return this.time;
		}

		public String getTransaction_no()
		{
			return this.transaction_no;
		}

		public void setAmount(String amount)
		{
			this.amount = amount;
		}

		public void setCommission(String commission)
		{
			this.commission = commission;
		}

		public void setId(String id)
		{
			this.id = id;
		}

		public void setMobileno(String mobileno)
		{
			this.mobileno = mobileno;
		}

		public void setMsg(String msg)
		{
			this.msg = msg;
		}

		public void setOperator_id(String operator_id)
		{
			this.operator_id = operator_id;
		}

		public void setOperator_name(String operator_name)
		{
			this.operator_name = operator_name;
		}

		public void setStatus(String status)
		{
			this.status = status;
		}

		public void setTime(String time)
		{
			this.time = time;
		}

		public void setTransaction_no(String transaction_no)
		{
			this.transaction_no = transaction_no;
		}

	}
}
