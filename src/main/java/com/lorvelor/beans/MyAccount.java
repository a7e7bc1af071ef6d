/*
 * Wraps one account summary: an error string and a single nested Data object, not a list. Data
 * holds a message and paired business and commission totals for three categories, money, mseb and
 * recharge, with each busi field matched by a commission field of the same category. All totals
 * are strings that callers must parse. getData returns null until setData runs, so reading a total
 * needs a null check first.
 */
package com.lorvelor.beans;

public class MyAccount
{
	private Data data;

	private String error;

	public Data getData()
	{
		return this.data;
	}

	public String getError()
	{
		return this.error;
	}

	public void setData(Data data)
	{
		this.data = data;
	}

	public void setError(String error)
	{
		this.error = error;
	}

	/**
	 * Non-static inner class, so every Data instance is tied to an enclosing MyAccount and is
	 * built as account.new Data().
	 */
	public class Data
	{
		String msg;

		String total_money_busi;

		String total_money_commission;

		String total_mseb_busi;

		String total_mseb_commission;

		String total_recharge_busi;

		String total_recharge_commission;

		public String getMsg()
		{
			return this.msg;
		}

		public String getTotal_money_busi()
		{
			return this.total_money_busi;
		}

		public String getTotal_money_commission()
		{
			return this.total_money_commission;
		}

		public String getTotal_mseb_busi()
		{
			return this.total_mseb_busi;
		}

		public String getTotal_mseb_commission()
		{
			return this.total_mseb_commission;
		}

		public String getTotal_recharge_busi()
		{
			return this.total_recharge_busi;
		}

		public String getTotal_recharge_commission()
		{
			return this.total_recharge_commission;
		}

		public void setMsg(String msg)
		{
			this.msg = msg;
		}

		public void setTotal_money_busi(String total_money_busi)
		{
			this.total_money_busi = total_money_busi;
		}

		public void setTotal_money_commission(String total_money_commission)
		{
			this.total_money_commission = total_money_commission;
		}

		public void setTotal_mseb_busi(String total_mseb_busi)
		{
			this.total_mseb_busi = total_mseb_busi;
		}

		public void setTotal_mseb_commission(String total_mseb_commission)
		{
			this.total_mseb_commission = total_mseb_commission;
		}

		public void setTotal_recharge_busi(String total_recharge_busi)
		{
			this.total_recharge_busi = total_recharge_busi;
		}

		public void setTotal_recharge_commission(
			String total_recharge_commission)
		{
			this.total_recharge_commission = total_recharge_commission;
		}

	}
}
