package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the standard 5% (E24) resistance values.
 */
public class StandardResFivePer extends PageView
{
	public StandardResFivePer()
	{
		super("Standard Resistances (5%)", "standard_res_five_per.htm");
	}
}
