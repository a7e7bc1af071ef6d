/*
 * Holds a list of support contact entries, each with contact number, email id and website strings,
 * beside an error string. The list and fields stay null until set, and the getter hands back the
 * stored list itself.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class Support
{
	ArrayList<Data> data;

	String error;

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

	public class Data
	{

		String contact_no;

		String email_id;

		String website;

		public String getContact_no()
		{
			return this.contact_no;
		}

		public String getEmail_id()
		{
			return this.email_id;
		}

		public String getWebsite()
		{
			return this.website;
		}

		public void setContact_no(String contact_no)
		{
			this.contact_no = contact_no;
		}

		public void setEmail_id(String email_id)
		{
			this.email_id = email_id;
		}

		public void setWebsite(String website)
		{
			this.website = website;
		}

	}
}
