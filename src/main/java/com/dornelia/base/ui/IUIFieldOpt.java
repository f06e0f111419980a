/*
 * Lets callers reach an implementer's activity, context and layout inflater through one shared
 * interface.
 */
package com.dornelia.base.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

public interface IUIFieldOpt {

    FragmentActivity getActivity();

    Context getContext();

    LayoutInflater getLayoutInflater();

}
