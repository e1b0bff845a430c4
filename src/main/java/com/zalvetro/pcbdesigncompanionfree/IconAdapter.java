package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter for the main menu. Each entry in labels is shown with the drawable at the same
 * index in images, and getCount follows the label list.
 */
public class IconAdapter extends BaseAdapter
{
	private ArrayList<String> labels = new ArrayList<String>();
	
	
	/**
	 * Only indices 0 to 4 are assigned. Every entry added to labels needs an entry here at
	 * the same index.
	 */
	int [] images = new int[6];
	
	public IconAdapter()
	{
		labels.add("Calculators");
		labels.add("Resources");
		labels.add("Symbols");
		labels.add("74xx ICs");
		labels.add("Go Pro");
		
		images[0]=R.drawable.calculator_icon;
		images[1]=R.drawable.resources_icon;
		images[2]=R.drawable.ldr_symbol;
		images[3]=R.drawable.ttl_icon;
		images[4]=R.drawable.pro;
		
	}
	
	@Override
	public int getCount() 
	{
		return labels.size();
	}

	@Override
	public Object getItem(int index) 
	{
		return labels.get(index);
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
		
		ImageView itemImage = (ImageView) convertView
				.findViewById(R.id.item_image);

		TextView itemLabel = (TextView) convertView
				.findViewById(R.id.item_text);

		itemImage.setImageResource(images[position]);
		
		itemLabel.setText(labels.get(position));
		
		
		
		return convertView;
	
	}

}
