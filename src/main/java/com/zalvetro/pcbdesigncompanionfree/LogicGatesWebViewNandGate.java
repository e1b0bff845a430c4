package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the NAND gate's expression and truth table.
 */
public class LogicGatesWebViewNandGate extends PageView
{
	public LogicGatesWebViewNandGate()
	{
		super("NAND Gate", "logic_gates_web_view_nand_gate.htm");
	}
}
