/*
 * Describes one operator for display: an id, a name and an Android Drawable image, each set on its
 * own with no check that they belong together.
 */
package com.lorvelor.beans;

import android.graphics.drawable.Drawable;

public class Operators
{

	Drawable image;

	String operator_id;

	String operator_name;

	public Drawable getImage()
	{
		return this.image;
	}

	public String getOperator_id()
	{
		return this.operator_id;
	}

	public String getOperator_name()
	{
		return this.operator_name;
	}

	public void setImage(Drawable image)
	{
		this.image = image;
	}

	public void setOperator_id(String operator_id)
	{
		this.operator_id = operator_id;
	}

	public void setOperator_name(String operator_name)
	{
		this.operator_name = operator_name;
	}
}
