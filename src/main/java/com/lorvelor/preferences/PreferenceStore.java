/*
 * Persists session data, tokens, wallet balance, PIN and help contact in one private
 * SharedPreferences file named "Icash_SP". One editor, created in the constructor, is shared by
 * every setter, and each setter commits synchronously right after writing. Getters return "" or
 * false for keys never written.
 */
package com.lorvelor.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore  {

	Context context;
	int mode = Context.MODE_PRIVATE;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private AppConstants keys;
	
	public PreferenceStore(Context context, AppConstants appKey) {
		this.context = context;

		prefs = this.context.getSharedPreferences("Icash_SP", mode);
		this.keys=appKey;
		// Reused for the object's lifetime, so anything put but not committed stays pending until
		// the next commit from any method.
		editor = prefs.edit();
	}

	public boolean isFcmStored() {
		return prefs.getBoolean("fcmstore", false);
	}

	public void saveFcmStore(boolean ret) {
		editor.putBoolean("fcmstore", ret);
		editor.commit();
	}

	public void setFcmToken(String token) {
		editor.putString("fcm_token", token);
		editor.commit();
	}

	public String getFcmToken() {
		String returnVal = "";
		try {
			returnVal = prefs.getString("fcm_token", "");
		} catch (Exception ex) {
			ex.printStackTrace();
			// On an exception the caller gets null rather than "", so both values must be handled.
			returnVal = null;
		}
		return returnVal;
	}
	
	public void setWalletBalance(String balance) {
		editor.putString("wallet_balance", balance);
		editor.commit();
	}

	public String getWalletBalance() {
		// Shares the "wallet_balance" key with saveUserSession; whichever wrote last wins.
		return prefs.getString("wallet_balance", "");
	}


	@Override
	protected Object clone() throws CloneNotSupportedException {
		// The class does not implement Cloneable, so Object.clone throws
		// CloneNotSupportedException here.
		return super.clone();
	}

	public void saveUserSession(boolean isLogin, boolean isLogout, String userName, String password, String auth_token, String walletBalance, String retailerName, String userType, String userEmail, String distMobile) {
		// The keys "true" and "false" store the logged-in and logged-out flags that isLoggedIn and
		// isLoggedOut read back.
		editor.putBoolean("true", isLogin);
		editor.putBoolean("false", isLogout);
		try {

			editor.putString("userName", userName);
			editor.putString("password", password);
			editor.putString("auth_token", auth_token);
			editor.putString("wallet_balance", walletBalance);
			editor.putString("retailer_name", retailerName);
			editor.putString("user_type", userType);
			editor.putString("useremail", userEmail);
			editor.putString("dist_mobile", distMobile);
			// One commit writes both flags and all eight strings; if a put throws first, the
			// exception is only printed and nothing from this call is committed here.
			editor.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean isLoggedIn() {
		return prefs.getBoolean("true", false);
	}
	
	public boolean isLoggedOut() {
		return prefs.getBoolean("false", false);
	}
	public String getUserName() {
		return prefs.getString("userName", "");
	}

	public String getUserEmail() {
		return prefs.getString("useremail","");
	}

	public String getDistMobile() {
		return prefs.getString("dist_mobile","");
	}

	public String getPassword() {
		return prefs.getString("password", "");
	}

	public String getAuthToken() {
		return prefs.getString("auth_token", "");
	}

	public String getRetailerName() {
		return prefs.getString("retailer_name", "");
	}

	public String getUserType() {
		return prefs.getString("user_type", "");
	}
	public void setLoginPin(String loginPin) {
		editor.putString("login_pin", loginPin);
		editor.commit();
	}
	public String getLoginPin() {
		return prefs.getString("login_pin", "");
	}
	
	public void saveHelpContact(String number){
		editor.putString("helpcontact", number);
		editor.commit();
	}
	
	public String getHelpContact() {
		String returnVal="";
		try {
			returnVal=prefs.getString("helpcontact", "");
		}catch (Exception e) {
			e.printStackTrace();
			// Same fallback as getFcmToken: null on exception, "" when unset.
			returnVal = null;
		}
		return returnVal;
	}
}
