package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the XNOR gate's expression and truth table.
 */
public class LogicGatesWebViewXnorGate extends PageView
{
	public LogicGatesWebViewXnorGate()
	{
		super("XNOR Gate", "logic_gates_web_view_xnor_gate.htm");
	}
}
