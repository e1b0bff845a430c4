package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the thermal conductivity of common materials.
 */
public class MaterialThermalConductivity extends PageView
{
	public MaterialThermalConductivity()
	{
		super("Material Thermal Conductivity", "material_thermal_conductivity.htm");
	}
}
