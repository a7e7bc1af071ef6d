/*
 * Carries a beneficiary verification reply: a status, a status code and a nested Data record of
 * amounts, identifiers, beneficiary name, bank reference, message, remarks and verification
 * status. Every field is a String, and each accessor only reads or assigns it, so any parsing of
 * amounts or status values is left to the caller.
 */
package com.lorvelor.beans;

public class VerifyBenificiary {
	 
	    private String status;
	    private String statuscode;
	    /**
	     * Stays null until setData is called, so callers of getData must allow for null.
	     */
	    private Data data;
	 
	    /**
	     * 
	     * @return
	     *     The status
	     */
	    public String getStatus() {
	        return status;
	    }
	 
	    /**
	     * 
	     * @param status
	     *     The status
	     */
	    public void setStatus(String status) {
	        this.status = status;
	    }
	 
	    /**
	     * 
	     * @return
	     *     The statuscode
	     */
	    public String getStatuscode() {
	        return statuscode;
	    }
	 
	    /**
	     * 
	     * @param statuscode
	     *     The statuscode
	     */
	    public void setStatuscode(String statuscode) {
	        this.statuscode = statuscode;
	    }
	 
	    /**
	     * 
	     * @return
	     *     The data
	     */
	    public Data getData() {
	        return data;
	    }
	 
	    /**
	     * 
	     * @param data
	     *     The data
	     */
	    public void setData(Data data) {
	        this.data = data;
	    }

	/**
	 * Non-static inner class: each Data belongs to an enclosing VerifyBenificiary, and code
	 * outside needs an outer instance to construct one. Its fields are package-private, so classes
	 * in this package can also read or write them without the accessors.
	 */
	public class Data {

		String charged_amt;
		String locked_amt;
		String ipay_id;
		String benename;
		String bankrefno;
		String msg;
		String remarks;
		String verification_status;
		
		
		public String getBankrefno() {
			return bankrefno;
		}
		public String getBenename() {
			return benename;
		}
		/**
		 * Amounts are kept as unparsed text, exactly as they were set.
		 */
		public String getCharged_amt() {
			return charged_amt;
		}
		public String getIpay_id() {
			return ipay_id;
		}
		public String getLocked_amt() {
			return locked_amt;
		}
		public String getMsg() {
			return msg;
		}
		public String getRemarks() {
			return remarks;
		}
		public String getVerification_status() {
			return verification_status;
		}
		public void setBankrefno(String bankrefno) {
			this.bankrefno = bankrefno;
		}
		public void setBenename(String benename) {
			this.benename = benename;
		}
		public void setCharged_amt(String charged_amt) {
			this.charged_amt = charged_amt;
		}
		public void setIpay_id(String ipay_id) {
			this.ipay_id = ipay_id;
		}
		public void setLocked_amt(String locked_amt) {
			this.locked_amt = locked_amt;
		}
		public void setMsg(String msg) {
			this.msg = msg;
		}
		public void setRemarks(String remarks) {
			this.remarks = remarks;
		}
		public void setVerification_status(String verification_status) {
			this.verification_status = verification_status;
		}
	}
	 
	}
