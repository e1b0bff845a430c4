package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the OR gate's expression and truth table.
 */
public class LogicGatesWebViewOrGate extends PageView
{
	public LogicGatesWebViewOrGate()
	{
		super("OR Gate", "logic_gates_web_view_or_gate.htm");
	}
}
