package com.lorvelor.beans;

/**
 * Reply shape for resending a beneficiary's OTP; the app reads nothing from it.
 */
public class BenificiaryOTP {
}
