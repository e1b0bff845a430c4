package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter for the main menu. Each label in calculators is shown with the drawable at the same
 * index in images, and getCount follows the label list.
 */
public class IconAdapter extends BaseAdapter
{
	private ArrayList<String> calculators = new ArrayList<String>();
	
	
	/**
	 * Only indices 0 to 4 are assigned. Every label added to calculators needs an entry here at
	 * the same index.
	 */
	int [] images = new int[6];
	
	public IconAdapter()
	{
		calculators.add("Calculators");
		calculators.add("Resources");
		calculators.add("Symbols");
		calculators.add("74xx ICs");
		calculators.add("Go Pro");
		
		images[0]=R.drawable.calculator_icon;
		images[1]=R.drawable.resources_icon;
		images[2]=R.drawable.ldr_symbol;
		images[3]=R.drawable.ttl_icon;
		images[4]=R.drawable.pro;
		
	}
	
	@Override
	public int getCount() 
	{
		return calculators.size();
	}

	@Override
	public Object getItem(int index) 
	{
		return calculators.get(index);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		
		// A row layout is inflated only when the grid offers no recycled view to reuse.
		if (convertView == null)
		 {
			convertView = LayoutInflater.from(
					parent.getContext()).inflate(
					R.layout.row_grid, parent, false);
		}
		
		ImageView calculatorImage = (ImageView) convertView
				.findViewById(R.id.item_image);

		TextView calculatorLabel = (TextView) convertView
				.findViewById(R.id.item_text);

		calculatorImage.setImageResource(images[position]);
		
		calculatorLabel.setText(calculators.get(position));
		
		
		
		return convertView;
	
	}

}
