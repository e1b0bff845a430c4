package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the dielectric constants of common materials.
 */
public class MaterialsDielectricConstants extends PageView
{
	public MaterialsDielectricConstants()
	{
		super("Materials Dielectric Constants", "materials_dielectric_constants.htm");
	}
}
