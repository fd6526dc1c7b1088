package com.calsazo.education.model;

public class SupportAction {

	public String status;
}
