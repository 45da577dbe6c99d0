/*
 * Holds only the BindingBuildInfo annotation and declares no members.
 */
package com.zenrivio.pps;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
