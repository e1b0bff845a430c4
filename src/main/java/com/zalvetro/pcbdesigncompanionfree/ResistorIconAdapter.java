/*
 * Supplies a grid with one cell per resistor type, pairing each name with its symbol drawable by
 * position. The grid asks getCount for the number of cells and getView for each cell.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter for five resistor types. The resistors and symbols lists are parallel by index
 * and must stay in the same order.
 */
public class ResistorIconAdapter extends BaseAdapter {


    private ArrayList<String> resistors = new ArrayList<>();
    /**
     * The size must equal the number of resistors entries, because getView reads
     * symbols[position].
     */
    int[] symbols = new int[5];

    public ResistorIconAdapter() {

        resistors.add("Fixed Resistor");
        resistors.add("Potentiometer");
        resistors.add("Rheostat");
        resistors.add("LDR");
        resistors.add("Thermistor");

        symbols[0] = R.drawable.fixed_resistor_symbol;
        symbols[1] = R.drawable.pot_symbol;
        symbols[2] = R.drawable.rheostate_symbol;
        symbols[3] = R.drawable.ldr_symbol;
        symbols[4] = R.drawable.thermistor_symbol;

    }


    @Override
    public int getCount() {
        return resistors.size();
    }

    @Override
    public Object getItem(int position) {

        return resistors.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, and it stays stable because the list is only filled in
        // the constructor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled cell is reused instead of inflating a new one. Both the image and the text
        // are set below on every call, so nothing from the cell's previous position remains.
        if (convertView == null) {

            // Passing the parent with false applies the layout's parameters but leaves attaching
            // the cell to the grid.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid, parent, false);
        }


        ImageView itemImage = (ImageView) convertView.findViewById(R.id.item_image);
        TextView itemLabel = (TextView) convertView.findViewById(R.id.item_text);

        itemImage.setImageResource(symbols[position]);
        itemLabel.setText(resistors.get(position));


        return convertView;
    }
}
