/*
 * Holds a profile-update result as an error string and one msg-carrying data object.
 */
package com.lorvelor.beans;

public class UpdateProfile
{
	Error data;

	String error;

	public Error getData()
	{
		return this.data;
	}

	public String getError()
	{
		return this.error;
	}

	public void setData(Error data)
	{
		this.data = data;
	}

	public void setError(String error)
	{
		this.error = error;
	}

	/**
	 * Inside UpdateProfile the simple name Error means this nested class, so code here must write
	 * java.lang.Error to mean the other.
	 */
	public class Error
	{
		String msg;

		public String getMsg()
		{
			return this.msg;
		}

		public void setMsg(String msg)
		{
			this.msg = msg;
		}

	}
}
