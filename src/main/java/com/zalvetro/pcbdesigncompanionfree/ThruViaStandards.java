package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the through-hole via sizes by class.
 */
public class ThruViaStandards extends PageView
{
	public ThruViaStandards()
	{
		super("Thru Via Standards", "thru_via_standards.htm");
	}
}
