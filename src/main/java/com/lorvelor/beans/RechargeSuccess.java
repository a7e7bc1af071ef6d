/*
 * Holds a recharge result as an error string plus a single Data object with balance, commission,
 * message text, operator id, recharge id and status. Data keeps msg and message as two separate
 * fields, so a caller must read whichever one was filled.
 */
package com.lorvelor.beans;

public class RechargeSuccess
{
	Data data;

	String error;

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
	 * Non-static inner class, so it needs an enclosing RechargeSuccess instance to be created.
	 */
	public class Data
	{

		String balance;

		String comm;

		/**
		 * Stored apart from msg; setting one does not change the other.
		 */
		String message;

		String msg;

		String operator_id;

		String recharge_id;

		String status;

		public String getBalance()
		{
			return this.balance;
		}

		public String getComm()
		{
			return this.comm;
		}

		public String getMessage()
		{
			return this.message;
		}

		public String getMsg()
		{
			return this.msg;
		}

		public String getOperator_id()
		{
			return this.operator_id;
		}

		public String getRecharge_id()
		{
			return this.recharge_id;
		}

		public String getStatus()
		{
			return this.status;
		}

		public void setBalance(String balance)
		{
			this.balance = balance;
		}

		public void setComm(String comm)
		{
			this.comm = comm;
		}

		public void setMessage(String message)
		{
			this.message = message;
		}

		public void setMsg(String msg)
		{
			this.msg = msg;
		}

		public void setOperator_id(String operator_id)
		{
			this.operator_id = operator_id;
		}

		public void setRecharge_id(String recharge_id)
		{
			this.recharge_id = recharge_id;
		}

		public void setStatus(String status)
		{
			this.status = status;
		}

	}

}
