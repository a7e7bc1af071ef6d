/*
 * Pairs an id with an operator name as two plain strings, with matching accessors and no checks on
 * either value.
 */
package com.lorvelor.beans;

public class ListviewDetail
{
	private String id;

	private String operator_name;

	public String getId()
	{
		return this.id;
	}

	public String getOperator_name()
	{
		return this.operator_name;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setOperator_name(String operator_name)
	{
		this.operator_name = operator_name;
	}

}
