package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the SMD capacitor package sizes.
 */
public class SmdCapPkgs extends PageView
{
	public SmdCapPkgs()
	{
		super("SMD Capacitor Packages", "smd_cap_pkgs.htm");
	}
}
