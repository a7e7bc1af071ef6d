/*
 * Stores one recharge request or service record as thirty-two String fields covering the request
 * (ids, number, amount, status, date), billing details (unit, cycle, account, group) and service
 * settings (urls, min and max values, interval, active flag). Every field starts as an empty
 * string, so a getter returns null only after null is set or assigned. Several accessors do not
 * follow their field's name, so check the body before assuming which field a method uses. It is
 * Serializable, and with no serialVersionUID declared the JVM derives one from the class
 * structure, so changing fields or methods can stop older serialized instances from reading back.
 */
package com.lorvelor.beans;

import java.io.Serializable;

public class RechargeReqResponse implements Serializable
{

	String id = "";

	String user_id = "";

	String order_id = "";

	/**
	 * Read by getNumber() and written by the one-argument getNumber(String); there is no
	 * setMobile_no.
	 */
	String mobile_no = "";

	String amount = "";

	/**
	 * Reached only through getAgaints and setAgaints, whose spelling differs from this field's
	 * name.
	 */
	String against = "";

	String trans_type = "";

	String status = "";

	String lock = "";

	String process = "";

	String date = "";

	String service_id = "";

	/**
	 * Read and written by getOperator and setOperator, not by accessors named after operator_id.
	 */
	String operator_id = "";

	/**
	 * The only public field, so code outside the package can assign it directly and bypass
	 * setBilling_unit.
	 */
	public String billing_unit = "";

	String processing_cycle = "";

	String city = "";

	String acc_no = "";

	String bill_group_no = "";

	String comment = "";

	String cycle_number = "";

	String offer_id = "";

	String req_mode = "";

	String operator_name = "";

	String type = "";

	String verification_url = "";

	String payment_url = "";

	String status_url = "";

	String bill_generate = "";

	/**
	 * min_value and max_value are text, and comparing them as strings orders them by character,
	 * e.g. "100" sorts before "20", so parse them before any range check.
	 */
	String min_value = "";

	String max_value = "";

	String interval = "";

	/**
	 * Kept as a String; this class does not interpret which values mean active.
	 */
	String is_active = "";

	public String getAcc_no()
	{
		return this.acc_no;
	}

	public String getAgaints()
	{
		return this.against;
	}

	public String getAmount()
	{
		return this.amount;
	}

	public String getBill_generate()
	{
		return this.bill_generate;
	}

	public String getBill_group_no()
	{
		return this.bill_group_no;
	}

	public String getBilling_unit()
	{
		return this.billing_unit;
	}

	public String getCity()
	{
		return this.city;
	}

	public String getComment()
	{
		return this.comment;
	}

	public String getCycle_number()
	{
		return this.cycle_number;
	}

	public String getDate()
	{
		return this.date;
	}

	public String getId()
	{
		return this.id;
	}

	public String getInterval()
	{
		return this.interval;
	}

	public String getIs_active()
	{
		return this.is_active;
	}

	public String getLock()
	{
		return this.lock;
	}

	public String getMax_value()
	{
		return this.max_value;
	}

	public String getMin_value()
	{
		return this.min_value;
	}

	public String getNumber()
	{
		return this.mobile_no;
	}

	public String getOffer_id()
	{
		return this.offer_id;
	}

	public String getOperator()
	{
		return this.operator_id;
	}

	public String getOperator_name()
	{
		return this.operator_name;
	}

	public String getOrder_id()
	{
		return this.order_id;
	}

	public String getPayment_url()
	{
		return this.payment_url;
	}

	public String getProcess()
	{
		return this.process;
	}

	public String getProcessing_cycle()
	{
		return this.processing_cycle;
	}

	public String getReq_mode()
	{
		return this.req_mode;
	}

	public String getService_id()
	{
		return this.service_id;
	}

	public String getStatus()
	{
		return this.status;
	}

	public String getStatus_url()
	{
		return this.status_url;
	}

	public String getTrans_type()
	{
		return this.trans_type;
	}

	public String getType()
	{
		return this.type;
	}

	public String getUser_id()
	{
		return this.user_id;
	}

	public String getVerification_url()
	{
		return this.verification_url;
	}

	/**
	 * Despite the get prefix, this overload assigns mobile_no and returns nothing; Java tells it
	 * apart from getNumber() by its parameter.
	 */
	public void getNumber(String mobile_no)
	{
		this.mobile_no = mobile_no;
	}

	public void setAcc_no(String acc_no)
	{
		this.acc_no = acc_no;
	}

	public void setAgaints(String against)
	{
		this.against = against;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public void setBill_generate(String bill_generate)
	{
		this.bill_generate = bill_generate;
	}

	public void setBill_group_no(String bill_group_no)
	{
		this.bill_group_no = bill_group_no;
	}

	public void setBilling_unit(String billing_unit)
	{
		this.billing_unit = billing_unit;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public void setCycle_number(String cycle_number)
	{
		this.cycle_number = cycle_number;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setInterval(String interval)
	{
		this.interval = interval;
	}

	public void setIs_active(String is_active)
	{
		this.is_active = is_active;
	}

	public void setLock(String lock)
	{
		this.lock = lock;
	}

	public void setMax_value(String max_value)
	{
		this.max_value = max_value;
	}

	public void setMin_value(String min_value)
	{
		this.min_value = min_value;
	}

	public void setOffer_id(String offer_id)
	{
		this.offer_id = offer_id;
	}

	/**
	 * Writes operator_id only; operator_name has its own setter, so setting one leaves the other
	 * unchanged.
	 */
	public void setOperator(String operator_id)
	{
		this.operator_id = operator_id;
	}

	public void setOperator_name(String operator_name)
	{
		this.operator_name = operator_name;
	}

	public void setOrder_id(String order_id)
	{
		this.order_id = order_id;
	}

	public void setPayment_url(String payment_url)
	{
		this.payment_url = payment_url;
	}

	public void setProcess(String process)
	{
		this.process = process;
	}

	public void setProcessing_cycle(String processing_cycle)
	{
		this.processing_cycle = processing_cycle;
	}

	public void setReq_mode(String req_mode)
	{
		this.req_mode = req_mode;
	}

	public void setService_id(String service_id)
	{
		this.service_id = service_id;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setStatus_url(String status_url)
	{
		this.status_url = status_url;
	}

	public void setTrans_type(String trans_type)
	{
		this.trans_type = trans_type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}

	public void setVerification_url(String verification_url)
	{
		this.verification_url = verification_url;
	}
}
