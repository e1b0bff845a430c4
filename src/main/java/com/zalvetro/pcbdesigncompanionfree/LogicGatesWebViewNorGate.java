package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the NOR gate's expression and truth table.
 */
public class LogicGatesWebViewNorGate extends PageView
{
	public LogicGatesWebViewNorGate()
	{
		super("NOR Gate", "logic_gates_web_view_nor_gate.htm");
	}
}
