/*
 * Holds a ledger report as an error string plus a list of entry rows, each row a nested Data
 * object. Every value, including amounts, balance and timestamp, is kept as a String, so callers
 * parse numbers or dates themselves. The getter and setter pass the list reference through, so
 * edits to the returned list show in the report.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class LedgerReport
{
	private String error;

	/**
	 * Package-private, so other classes in this package can read or replace the list without the
	 * setter; it stays null until assigned.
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
	 * Non-static inner class: building a row outside LedgerReport needs an enclosing instance, as
	 * in report.new Data(). It has the same fields as RefundReport.Data, but the two types are
	 * distinct and not interchangeable.
	 */
	public class Data
	{

		String balance;

		String credit_amount;

		String date_time;

		String debit_amount;

		String description;

		String id;

		String msg;

		String transaction_type;

		public String getBalance()
		{
			return this.balance;
		}

		public String getCredit_amount()
		{
			return this.credit_amount;
		}

		public String getDate_time()
		{
			return this.date_time;
		}

		public String getDebit_amount()
		{
			return this.debit_amount;
		}

		public String getDescription()
		{
			return this.description;
		}

		public String getId()
		{
			return this.id;
		}

		public String getMsg()
		{
			return this.msg;
		}

		public String getTransaction_type()
		{
			return this.transaction_type;
		}

		public void setBalance(String balance)
		{
			this.balance = balance;
		}

		public void setCredit_amount(String credit_amount)
		{
			this.credit_amount = credit_amount;
		}

		public void setDate_time(String date_time)
		{
			this.date_time = date_time;
		}

		public void setDebit_amount(String debit_amount)
		{
			this.debit_amount = debit_amount;
		}

		public void setDescription(String description)
		{
			this.description = description;
		}

		public void setId(String id)
		{
			this.id = id;
		}

		public void setMsg(String msg)
		{
			this.msg = msg;
		}

		public void setTransaction_type(String transaction_type)
		{
			this.transaction_type = transaction_type;
		}
	}
}
