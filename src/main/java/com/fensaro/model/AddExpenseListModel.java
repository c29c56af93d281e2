package com.fensaro.model;

/**
 * Row type of the expense forms' addExpenseList; the forms keep the list but put nothing in it.
 */
public class AddExpenseListModel {
}
