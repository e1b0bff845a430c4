package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the XOR gate's expression and truth table.
 */
public class LogicGatesWebViewXorGate extends PageView
{
	public LogicGatesWebViewXorGate()
	{
		super("XOR Gate", "logic_gates_web_view_xor_gate.htm");
	}
}
