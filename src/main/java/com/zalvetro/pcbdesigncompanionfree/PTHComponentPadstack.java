package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows hole and pad sizes for through-hole component leads.
 */
public class PTHComponentPadstack extends PageView
{
	public PTHComponentPadstack()
	{
		super("PTH Component Padstack", "pth_component_padstack.htm");
	}
}
