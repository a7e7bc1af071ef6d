package com.lorvelor.beans.Electricity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ElectricityResponse {
	@Expose
	@SerializedName("ResponseCode")
	private String responseCode;
	@Expose
	@SerializedName("ResponseMessage")
	private String responseMessage;
	@Expose
	@SerializedName("TransactionId")
	private String transactionId;
	@Expose
	@SerializedName("CustomerParamsDetails")
	private List<CustomerParamsDetail> customerParamsDetails = null;
	@Expose
	@SerializedName("BillNumber")
	private String billNumber;
	@Expose
	@SerializedName("BillPeriod")
	private String billPeriod;
	@Expose
	@SerializedName("CustomerName")
	private String customerName;
	@Expose
	@SerializedName("BillAmount")
	private String billAmount;
	@Expose
	@SerializedName("BillDate")
	private String billDate;
	@Expose
	@SerializedName("BillDueDate")
	private String billDueDate;
	@Expose
	@SerializedName("BillDetails")
	private List<BillDetail> billDetails = null;
	@Expose
	@SerializedName("AdditionalDetails")
	private List<AdditionalDetail> additionalDetails = null;
	/**
	*
	* @return
	* The responseCode
	*/
	public String getResponseCode() {
	return responseCode;
	}
	
	/**
	*
	* @param responseCode
	* The ResponseCode
	*/
	public void setResponseCode(String responseCode) {
	this.responseCode = responseCode;
	}
	
	/**
	*
	* @return
	* The responseMessage
	*/
	public String getResponseMessage() {
	return responseMessage;
	}
	
	/**
	*
	* @param responseMessage
	* The ResponseMessage
	*/
	public void setResponseMessage(String responseMessage) {
	this.responseMessage = responseMessage;
	}
	
	/**
	*
	* @return
	* The transactionId
	*/
	public String getTransactionId() {
	return transactionId;
	}
	
	/**
	*
	* @param transactionId
	* The TransactionId
	*/
	public void setTransactionId(String transactionId) {
	this.transactionId = transactionId;
	}
	
	/**
	*
	* @return
	* The customerParamsDetails
	*/
	public List<CustomerParamsDetail> getCustomerParamsDetails() {
	return customerParamsDetails;
	}
	
	/**
	*
	* @param customerParamsDetails
	* The CustomerParamsDetails
	*/
	public void setCustomerParamsDetails(List<CustomerParamsDetail> customerParamsDetails) {
	this.customerParamsDetails = customerParamsDetails;
	}
	
	/**
	*
	* @return
	* The billNumber
	*/
	public String getBillNumber() {
	return billNumber;
	}
	
	/**
	*
	* @param billNumber
	* The BillNumber
	*/
	public void setBillNumber(String billNumber) {
	this.billNumber = billNumber;
	}
	
	/**
	*
	* @return
	* The billPeriod
	*/
	public String getBillPeriod() {
	return billPeriod;
	}
	
	/**
	*
	* @param billPeriod
	* The BillPeriod
	*/
	public void setBillPeriod(String billPeriod) {
	this.billPeriod = billPeriod;
	}
	
	/**
	*
	* @return
	* The customerName
	*/
	public String getCustomerName() {
	return customerName;
	}
	
	/**
	*
	* @param customerName
	* The CustomerName
	*/
	public void setCustomerName(String customerName) {
	this.customerName = customerName;
	}
	
	/**
	*
	* @return
	* The billAmount
	*/
	public String getBillAmount() {
	return billAmount;
	}
	
	/**
	*
	* @param billAmount
	* The BillAmount
	*/
	public void setBillAmount(String billAmount) {
	this.billAmount = billAmount;
	}
	
	/**
	*
	* @return
	* The billDate
	*/
	public String getBillDate() {
	return billDate;
	}
	
	/**
	*
	* @param billDate
	* The BillDate
	*/
	public void setBillDate(String billDate) {
	this.billDate = billDate;
	}
	
	/**
	*
	* @return
	* The billDueDate
	*/
	public String getBillDueDate() {
	return billDueDate;
	}
	
	/**
	*
	* @param billDueDate
	* The BillDueDate
	*/
	public void setBillDueDate(String billDueDate) {
	this.billDueDate = billDueDate;
	}
	
	/**
	*
	* @return
	* The billDetails
	*/
	public List<BillDetail> getBillDetails() {
	return billDetails;
	}
	
	/**
	*
	* @param billDetails
	* The BillDetails
	*/
	public void setBillDetails(List<BillDetail> billDetails) {
	this.billDetails = billDetails;
	}
	
	/**
	*
	* @return
	* The additionalDetails
	*/
	public List<AdditionalDetail> getAdditionalDetails() {
	return additionalDetails;
	}
	
	/**
	*
	* @param additionalDetails
	* The AdditionalDetails
	*/
	public void setAdditionalDetails(List<AdditionalDetail> additionalDetails) {
	this.additionalDetails = additionalDetails;
	}
}
