/*
 * A fragment with a single RecyclerView field, which DueVoucherFragment_ViewBinding assigns and
 * clears.
 */
package com.fensaro.expenseModule.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.fragment.BaseFragment;

public class DueVoucherFragment extends BaseFragment {

    RecyclerView recyclerVoucherList;

}
