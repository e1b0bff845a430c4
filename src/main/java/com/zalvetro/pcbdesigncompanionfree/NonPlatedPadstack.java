package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows mounting hole and keep-out sizes for screws.
 */
public class NonPlatedPadstack extends PageView
{
	public NonPlatedPadstack()
	{
		super("Non Plated Padstack", "non_plated_padstack.htm");
	}
}
