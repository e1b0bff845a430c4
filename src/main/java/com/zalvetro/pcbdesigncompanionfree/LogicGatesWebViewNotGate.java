package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the NOT gate's expression and truth table.
 */
public class LogicGatesWebViewNotGate extends PageView
{
	public LogicGatesWebViewNotGate()
	{
		super("NOT Gate", "logic_gates_web_view_not_gate.htm");
	}
}
