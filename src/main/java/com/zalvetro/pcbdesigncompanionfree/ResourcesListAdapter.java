/*
 * Supplies the rows of the Resources list, each one a title with an icon, from two structures that
 * the constructor fills and that are read by the same position. getCount follows the title list,
 * so the ListView asks getView only for positions 0 to 16, and each of those has an icon set.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ResourcesListAdapter extends BaseAdapter
{
	/**
	 * Titles and icons are parallel by index, so images must hold a drawable for every index below
	 * resources.size().
	 */
	private ArrayList<String> resources = new ArrayList<String>();
	int[] images = new int[18];
	
	public ResourcesListAdapter()
	{
		resources.add("High Speed Differential Via");
		resources.add("Thru Via Standards");
		resources.add("AWG Wire Rating Table");
		resources.add("PCB Materials Dielectric Const");
		resources.add("SMD Resistor Packages");
		resources.add("SMD Capacitor Packages");
		resources.add("Standard Resistances (5%)");
		resources.add("IC Packages");
		resources.add("Materials Dielectric Constants");
		resources.add("Component Placement Guide");
		resources.add("PTH Component Padstack");
		resources.add("Non Plated Padstack");
		resources.add("Trace Spacing Vs Voltage");
		resources.add("Material Thermal Conductivity");
		resources.add("LED Voltage Ratings");
		resources.add("SMD Codes (EIA & IEC/EN)");
		resources.add("Go Pro");
		
		images[0] = R.drawable.pcb_via_icon;
		images[1] = R.drawable.pcb_via_icon;
		images[2] = R.drawable.awg_table_icon;
		images[3] = R.drawable.dielectric_const_icon;
		images[4] = R.drawable.smd_pkg_icon;
		images[5] = R.drawable.smd_cap_pkgs_img;
		images[6] = R.drawable.res_color_codes_icon;
		images[7] = R.drawable.dip_ic_icon;
		images[8] = R.drawable.dielectric_constant_icon;
		images[9] = R.drawable.component_placement_icon;
		images[10] = R.drawable.pth_component_padstack_icon;
		images[11] = R.drawable.non_plated_padstack_icon;
		images[12] = R.drawable.pcb_trace_spacing_icon;
		images[13] = R.drawable.thermal_conductivity;
		images[14] = R.drawable.led_icon;
		images[15] = R.drawable.smd_pkg_icon;
		images[16] = R.drawable.pro;
	}
	
	@Override
	public int getCount() 
	{
		return resources.size();
	}

	@Override
	public Object getItem(int index) 
	{
		// Returns the title string at the index, the same text shown in that row.
		return resources.get(index);
	}

	@Override
	public long getItemId(int position) 
	{
		// The position doubles as the row id because the list's contents never change.
		return position;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
         // The ListView hands back rows that have scrolled off as convertView; inflating only when
         // it is null reuses them.
         if (convertView == null) 
         {
              // attachToRoot is false because the ListView adds the row itself; parent is still
              // passed so the row's layout params can be resolved.
              convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_design, parent, false);
         }
         
         TextView itemLabel = (TextView) convertView.findViewById(R.id.calculator_name_id);
         ImageView itemImage = (ImageView) convertView.findViewById(R.id.calculator_image_id);
         
         // Both the text and the image are set on every call, because a reused row still shows the
         // entry it last displayed.
         itemLabel.setText(resources.get(position));
         itemImage.setImageResource(images[position]);
         
         return convertView;       
    }
}
