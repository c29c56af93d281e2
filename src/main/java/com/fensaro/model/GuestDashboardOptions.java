package com.fensaro.model;

/**
 * One option of the guest dashboard's options row (the list GuestDashboardFragment keeps for its options recycler).
 */
public class GuestDashboardOptions {
}
