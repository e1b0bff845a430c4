package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows wire gauge sizes with their resistance and current rating.
 */
public class AWGWireTable extends PageView
{
	public AWGWireTable()
	{
		super("AWG Wire Rating Table", "awg_wire_table.htm");
	}
}
