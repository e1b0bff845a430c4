package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Supplies the grid cells for the transistor screen. Entries in transistors and symbols pair up by
 * index, so both lists must keep the same order.
 */
public class TransistorIconAdapter extends BaseAdapter{
	
	private ArrayList<String> transistors = new ArrayList<String>();
	/**
	 * Only four of the five slots are filled. getCount uses the list size, so slot 4 is never
	 * read.
	 */
	int[] symbols= new int[5];

	
	
	public TransistorIconAdapter(){
		
		
		transistors.add("NPN Transistor");
		transistors.add("PNP Transistor");
		transistors.add("JFET N Channel");
		transistors.add("JFET P Channel");
		
		symbols[0] = R.drawable.npn_symbol;
		symbols[1] = R.drawable.pnp_symbol;
		symbols[2] = R.drawable.jfet_n_channel_symbol;
		symbols[3] = R.drawable.jfet_p_channel_symbol;
		
		
	}
	
	
	@Override
	public int getCount(){
		
		return transistors.size();
		
		
	}
	
	@Override
	public Object getItem(int i){
		
		return transistors.get(i);
		
	}
	
	@Override
	public long getItemId(int i){
		
		return i;
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		
	// Rows are recycled, so the image and label are set on every call, not only when the row is
	// inflated.
	if(convertView == null){
			
			final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext()); //help me create views based on my layout
			convertView = layoutInflater.inflate(R.layout.row_grid, parent, false);
			
		}
		//get the elements from the row_grid layout
		ImageView itemImage = (ImageView) convertView.findViewById(R.id.item_image);
		TextView itemLabel = (TextView) convertView.findViewById(R.id.item_text);
		
		itemImage.setImageResource(symbols[position]);
		//change the text for each row
		itemLabel.setText(transistors.get(position));
		
		return convertView;
		
	}
	


}
