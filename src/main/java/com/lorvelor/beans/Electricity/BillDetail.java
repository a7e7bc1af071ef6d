package com.lorvelor.beans.Electricity;

public class BillDetail {
}
