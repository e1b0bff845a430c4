package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the SMD resistor package sizes and power ratings.
 */
public class SmdResPkgs extends PageView
{
	public SmdResPkgs()
	{
		super("SMD Resistor Packages", "smd_res_pkgs.htm");
	}
}
