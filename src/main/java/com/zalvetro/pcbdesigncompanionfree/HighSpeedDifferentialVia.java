package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the via and pair spacing guidelines for high speed differential pairs.
 */
public class HighSpeedDifferentialVia extends PageView
{
	public HighSpeedDifferentialVia()
	{
		super("High Speed Differential Via", "high_speed_differential_via.htm");
	}
}
