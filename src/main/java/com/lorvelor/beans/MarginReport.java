/*
 * Holds a per-operator margin summary: an error string, one overall recharge total, and a list of
 * Data rows, each with an operator's id, name, total amount, total commission and count. All
 * figures are strings, so any sum or comparison needs parsing first. The class does not check that
 * recharge_amount_total matches the rows.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class MarginReport
{
	private String error;

	private String recharge_amount_total;

	/**
	 * Package-private and null until set; the getter returns this same list, not a copy.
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

	public String getRecharge_amount_total()
	{
		return this.recharge_amount_total;
	}

	public void setData(ArrayList<Data> data)
	{
		this.data = data;
	}

	public void setError(String error)
	{
		this.error = error;
	}

	public void setRecharge_amount_total(String recharge_amount_total)
	{
		this.recharge_amount_total = recharge_amount_total;
	}

	/**
	 * Non-static inner class needing an enclosing MarginReport; unlike LedgerReport.Data, its
	 * fields are private and reachable only through the accessors.
	 */
	public class Data
	{
		private String operator_id;

		private String operator_name;

		private String total_amount;

		private String total_commission;

		private String total_count;

		public String getOperator_id()
		{
			return this.operator_id;
		}

		public String getOperator_name()
		{
			return this.operator_name;
		}

		public String getTotal_amount()
		{
			return this.total_amount;
		}

		public String getTotal_commission()
		{
			return this.total_commission;
		}

		public String getTotal_count()
		{
			return this.total_count;
		}

		public void setOperator_id(String operator_id)
		{
			this.operator_id = operator_id;
		}

		public void setOperator_name(String operator_name)
		{
			this.operator_name = operator_name;
		}

		public void setTotal_amount(String total_amount)
		{
			this.total_amount = total_amount;
		}

		public void setTotal_commission(String total_commission)
		{
			this.total_commission = total_commission;
		}

		public void setTotal_count(String total_count)
		{
			this.total_count = total_count;
		}
	}
}
