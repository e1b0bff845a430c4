package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the minimum conductor spacing for each voltage band.
 */
public class TraceSpacingVsVoltageTable extends PageView
{
	public TraceSpacingVsVoltageTable()
	{
		super("Trace Spacing Vs Voltage", "trace_spacing_vs_voltage_table.htm");
	}
}
