/*
 * Holds a list of notice rows, each a msg and a notice string, beside an error string; every field
 * is package-private and starts null.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class Notification
{

	String error;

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
	 * Inner class, so creating one needs an enclosing Notification.
	 */
	public class Data
	{
		String msg;

		String notice;

		public String getMsg()
		{
			return this.msg;
		}

		public String getNotice()
		{
			return this.notice;
		}

		public void setMsg(String msg)
		{
			this.msg = msg;
		}

		public void setNotice(String notice)
		{
			this.notice = notice;
		}
	}
}
