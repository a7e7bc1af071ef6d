/*
 * Holds a flat record of eleven private string fields, among them name, address parts, balance,
 * monthly amount, next recharge date, PIN code, Rmn and VC. The fields are capitalised, so most
 * setters assign by bare name. Two setters use this because their parameter shares the field's
 * exact name.
 */
package com.lorvelor.beans;

public class DthInfo {

    private  String Address;
    /**
     * Balance and Monthly are text, so a value must be parsed before any arithmetic, and nothing
     * here checks its format.
     */
    private   String Balance;
    private  String City;
    private   String District;
    private	String Monthly;
    private	String  Name;
    /**
     * Next_Recharge_Date is an unparsed string, so ordering by it compares text.
     */
    private	String  Next_Recharge_Date;
    private	String  PIN_Code;
    private	String  Rmn;
    private	String  State;
    private	String  VC;

    public String getAddress() {
        return Address;
    }

    public String getBalance() {
        return Balance;
    }

    public String getCity() {
        return City;
    }

    public String getDistrict() {
        return District;
    }

    public String getMonthly() {
        return Monthly;
    }

    public String getName() {
        return Name;
    }

    public String getNext_Recharge_Date() {
        return Next_Recharge_Date;
    }

    public String getPIN_Code() {
        return PIN_Code;
    }

    public String getRmn() {
        return Rmn;
    }

    public String getState() {
        return State;
    }

    public String getVC() {
        return VC;
    }

    /**
     * The parameter is lowercase and the field capitalised, so the plain assignment reaches the
     * field. If the parameter were renamed to Address, the line would assign the parameter to
     * itself and the field would stay null.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public void setMonthly(String monthly) {
        Monthly = monthly;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNext_Recharge_Date(String next_Recharge_Date) {
        Next_Recharge_Date = next_Recharge_Date;
    }

    /**
     * The parameter has the field's exact name, so this is required here; without it the value
     * would go to the parameter and PIN_Code would stay null.
     */
    public void setPIN_Code(String PIN_Code) {
        this.PIN_Code = PIN_Code;
    }

    public void setRmn(String rmn) {
        Rmn = rmn;
    }

    public void setState(String state) {
        State = state;
    }

    public void setVC(String VC) {
        this.VC = VC;
    }
}
