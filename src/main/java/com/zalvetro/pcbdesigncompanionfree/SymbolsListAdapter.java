/*
 * Supplies a fixed eight-row list of symbol categories, each row a label with an icon. The
 * constructor fills a label list and a parallel array of icon resource ids in one shared index
 * order. getView pairs the two by position in a recycled or newly inflated row.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SymbolsListAdapter extends BaseAdapter {
    private ArrayList<String> symbols = new ArrayList<String>();
    /**
     * Has nine slots, but only indexes 0–7 are filled. getCount follows the label list, which has
     * 8 entries, so getView never reads slot 8. A new row needs its label and its icon at the same
     * index.
     */
    int[] images = new int[9];

    public SymbolsListAdapter()
    {
        symbols.add("Resistor Symbols");
        symbols.add("Capacitor Symbols");
        symbols.add("Inductor Symbols");
        symbols.add("Diode Symbols");
        symbols.add("Transistor Symbols");
        symbols.add("Logic Symbols");
        symbols.add("Switches Symbols");
        symbols.add("Go Pro");

        images[0] = R.drawable.res_color_icon;
        images[1] = R.drawable.capacitor_icon;
        images[2] = R.drawable.inductor_icon;
        images[3] = R.drawable.zener_icon;
        images[4] = R.drawable.transistor_icon;
        images[5] = R.drawable.logic_icon;
        images[6] = R.drawable.switch_icon;
        images[7] = R.drawable.pro;

    }

    @Override
    public int getCount() {
        return symbols.size() ;
    }

    @Override
    public Object getItem(int i) {
        return symbols.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position also serves as the id, because the rows never change after construction.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {

        // Inflates a row only when the list offers no view to recycle; attachToRoot is false
        // because the list adds the row itself.
        if(view==null)
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.list_row_design,viewgroup,false);

        TextView itemLabel= (TextView) view.findViewById(R.id.calculator_name_id);
        ImageView itemImage= (ImageView) view.findViewById(R.id.calculator_image_id);

        itemLabel.setText(symbols.get(position));
        itemImage.setImageResource(images[position]);
        return view;
    }

}
