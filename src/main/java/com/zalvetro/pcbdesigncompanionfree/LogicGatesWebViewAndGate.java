package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the AND gate's expression and truth table.
 */
public class LogicGatesWebViewAndGate extends PageView
{
	public LogicGatesWebViewAndGate()
	{
		super("AND Gate", "logic_gates_web_view_and_gate.htm");
	}
}
