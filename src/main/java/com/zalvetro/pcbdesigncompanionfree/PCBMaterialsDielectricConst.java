package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the dielectric constant and loss of common board materials.
 */
public class PCBMaterialsDielectricConst extends PageView
{
	public PCBMaterialsDielectricConst()
	{
		super("PCB Materials Dielectric Const", "pcb_materials_dielectric_const.htm");
	}
}
