package com.lorvelor.beans.Electricity;

public class CustomerParamsDetail {
}
