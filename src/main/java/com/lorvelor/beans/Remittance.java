/*
 * Holds one remittance result: a status string, a separate statuscode string and a single Data
 * object with amount, bank alias, charged and locked amounts, name, opening balance, and three id
 * or reference values. Unlike the report types it has no error field, so the outcome is carried by
 * status and statuscode, both kept as text. All amounts are strings, so arithmetic such as amount
 * plus charged_amt needs parsing first.
 */
package com.lorvelor.beans;

public class Remittance
{
	private Data data;

	private String status;

	private String statuscode;

	public Data getData()
	{
		return this.data;
	}

	public String getStatus()
	{
		return this.status;
	}

	public String getStatuscode()
	{
		return this.statuscode;
	}

	public void setData(Data data)
	{
		this.data = data;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setStatuscode(String statuscode)
	{
		this.statuscode = statuscode;
	}

	/**
	 * Its fields are public, so any class can set them directly; the setters add no checks beyond
	 * plain assignment.
	 */
	public class Data
	{
		public String amount;

		public String bank_alias;

		public String charged_amt;

		public String ipay_id;

		public String locked_amt;

		public String name;

		public String opening_bal;

		public String opr_id;

		public String ref_no;

		public String getAmount()
		{
			return this.amount;
		}

		public String getBank_alias()
		{
			return this.bank_alias;
		}

		public String getCharged_amt()
		{
			return this.charged_amt;
		}

		public String getIpay_id()
		{
			return this.ipay_id;
		}

		public String getLocked_amt()
		{
			return this.locked_amt;
		}

		public String getName()
		{
			return this.name;
		}

		public String getOpening_bal()
		{
			return this.opening_bal;
		}

		public String getOpr_id()
		{
			return this.opr_id;
		}

		public String getRef_no()
		{
			return this.ref_no;
		}

		public void setAmount(String amount)
		{
			this.amount = amount;
		}

		public void setBank_alias(String bank_alias)
		{
			this.bank_alias = bank_alias;
		}

		public void setCharged_amt(String charged_amt)
		{
			this.charged_amt = charged_amt;
		}

		public void setIpay_id(String ipay_id)
		{
			this.ipay_id = ipay_id;
		}

		public void setLocked_amt(String locked_amt)
		{
			this.locked_amt = locked_amt;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public void setOpening_bal(String opening_bal)
		{
			this.opening_bal = opening_bal;
		}

		public void setOpr_id(String opr_id)
		{
			this.opr_id = opr_id;
		}

		public void setRef_no(String ref_no)
		{
			this.ref_no = ref_no;
		}

	}
}
