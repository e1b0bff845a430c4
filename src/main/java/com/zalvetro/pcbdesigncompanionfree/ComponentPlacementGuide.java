package com.zalvetro.pcbdesigncompanionfree;

/**
 * Shows the minimum clearances for placing components.
 */
public class ComponentPlacementGuide extends PageView
{
	public ComponentPlacementGuide()
	{
		super("Component Placement Guide", "component_placement_guide.htm");
	}
}
