/*
 * Wraps a wallet balance reply as an error string and an inner data object holding the balance as
 * text.
 */
package com.lorvelor.beans;

public class WalletBalance {

    private String error;
    /**
     * Public, so it can be read, replaced or nulled directly, bypassing setData.
     */
    public data data;
    
    public WalletBalance() {
		
	}
    
    /**
    *
    * @return
    * The error
    */
    public String getError() {
    return error;
    }

    /**
    *
    * @param error
    * The Error
    */
    public void setError(String error) {
    this.error = error;
    }

	public data getData() {
		return data;
	}

	public void setData(data data) {
		this.data = data;
	}

	public class data {
		public data() {
			
		}
		
	    public String balance;

	    public String getBalance() {
	        return balance;
	    }

	    public void setBalance(String balance) {
	        this.balance = balance;
	    }
	}
}
