/*
 * Backs a grid of logic ICs in which each cell shows a part number, a short function name and a
 * picture. The constructor fills three parallel sequences, part-number strings, name strings and
 * drawable ids, in one shared index order. getView reads all three at the same position. Nothing
 * changes after construction, so getCount, getItem and getItemId are plain lookups by position.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class TTLICsListAdapter extends BaseAdapter {
    /**
     * Part numbers are in ascending order with gaps, for example there is no 7417 and nothing from
     * 7428 to 7430. An index is therefore not the part number minus 7400: position 17 holds 7418.
     */
    private ArrayList<String> icNumbers = new ArrayList<String>();
    /**
     * Must have exactly as many entries as icNumbers, in the same order, because getView indexes
     * both with one position.
     */
    private ArrayList<String> icNames = new ArrayList<String>();
    /**
     * Fixed at 36 slots, one per part number. Adding a part without enlarging the array makes
     * getView throw ArrayIndexOutOfBoundsException at the new position.
     */
    int[] images = new int[36];

    /**
     * An entry's place in each of the three blocks below, not its value, ties it to its partners
     * in the other two.
     */
    public TTLICsListAdapter()
    {
        icNumbers.add("7400");
        icNumbers.add("7401");
        icNumbers.add("7402");
        icNumbers.add("7403");
        icNumbers.add("7404");
        icNumbers.add("7405");
        icNumbers.add("7406");
        icNumbers.add("7407");
        icNumbers.add("7408");
        icNumbers.add("7409");
        icNumbers.add("7410");
        icNumbers.add("7411");
        icNumbers.add("7412");
        icNumbers.add("7413");
        icNumbers.add("7414");
        icNumbers.add("7415");
        icNumbers.add("7416");
        icNumbers.add("7418");
        icNumbers.add("7419");
        icNumbers.add("7420");
        icNumbers.add("7421");
        icNumbers.add("7422");
        icNumbers.add("7423");
        icNumbers.add("7424");
        icNumbers.add("7425");
        icNumbers.add("7426");
        icNumbers.add("7427");
        icNumbers.add("7431");
        icNumbers.add("7432");
        icNumbers.add("7433");
        icNumbers.add("7437");
        icNumbers.add("7438");
        icNumbers.add("7440");
        icNumbers.add("7470");
        icNumbers.add("7473");
        icNumbers.add("7476");

        // Names follow the numbers one for one: index 0 is 7400, and index 17 (7418) is "Dual
        // 4-input NAND gate".
        icNames.add("Quad 2-input NAND gate");
        icNames.add("Quad 2-input NAND gate");
        icNames.add("Quad 2-input NOR gate");
        icNames.add("Quad 2-input NAND gate");
        icNames.add("Hex inverter");
        icNames.add("Hex inverter");
        icNames.add("Hex inverter buffer/driver");
        icNames.add("Hex buffer/driver");
        icNames.add("Quad 2-input AND gate");
        icNames.add("Quad 2-input AND gate");
        icNames.add("Triple 3-input NAND gate");
        icNames.add("Triple 3-input AND gate");
        icNames.add("Triple 3-input NAND gate");
        icNames.add("Dual Schmitt trigger 4-input NAND gate");
        icNames.add("Hex Schmitt trigger inverter");
        icNames.add("Triple 3-input AND gate");
        icNames.add("Hex inverter buffer/driver");
        icNames.add("Dual 4-input NAND gate");
        icNames.add("Hex Schmitt trigger inverter");
        icNames.add("Dual 4-input NAND gate");
        icNames.add("Dual 4-input AND gate");
        icNames.add("Dual 4-input NAND gate");
        icNames.add("Expandable dual 4-input NOR gate");
        icNames.add("Quad 2-input NAND gate gates");
        icNames.add("Dual 4-input NOR gate");
        icNames.add("Quad 2-input NAND gate");
        icNames.add("Triple 3-input NOR gate");
        icNames.add("Hex delay elements");
        icNames.add("Quad 2-input OR gate");
        icNames.add("Quad 2-input NOR buffer");
        icNames.add("Quad 2-input NAND buffer");
        icNames.add("Quad 2-input NAND buffer");
        icNames.add("Dual 4-input NAND buffer");
        icNames.add("Edge triggered J-K flip-flop");
        icNames.add("Dual J-K flip-flop");
        icNames.add("Dual J-K flip-flop");

        // Each drawable is named after the part at the same index; for example, images[17] is
        // cd7418 for 7418.
        images[0] = R.drawable.cd7400;
        images[1] = R.drawable.cd7401;
        images[2] = R.drawable.cd7402;
        images[3] = R.drawable.cd7403;
        images[4] = R.drawable.cd7404;
        images[5] = R.drawable.cd7405;
        images[6] = R.drawable.cd7406;
        images[7] = R.drawable.cd7407;
        images[8] = R.drawable.cd7408;
        images[9] = R.drawable.cd7409;
        images[10] = R.drawable.cd7410;
        images[11] = R.drawable.cd7411;
        images[12] = R.drawable.cd7412;
        images[13] = R.drawable.cd7413;
        images[14] = R.drawable.cd7414;
        images[15] = R.drawable.cd7415;
        images[16] = R.drawable.cd7416;
        images[17] = R.drawable.cd7418;
        images[18] = R.drawable.cd7419;
        images[19] = R.drawable.cd7420;
        images[20] = R.drawable.cd7421;
        images[21] = R.drawable.cd7422;
        images[22] = R.drawable.cd7423;
        images[23] = R.drawable.cd7424;
        images[24] = R.drawable.cd7425;
        images[25] = R.drawable.cd7426;
        images[26] = R.drawable.cd7427;
        images[27] = R.drawable.cd7431;
        images[28] = R.drawable.cd7432;
        images[29] = R.drawable.cd7433;
        images[30] = R.drawable.cd7437;
        images[31] = R.drawable.cd7438;
        images[32] = R.drawable.cd7440;
        images[33] = R.drawable.cd7470;
        images[34] = R.drawable.cd7473;
        images[35] = R.drawable.cd7476;

    }
    @Override
    public int getCount() {
        return icNumbers.size() ;
    }

    @Override
    public Object getItem(int i) {
        // Returns the part-number string, not the name or the image.
        return icNumbers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {

        if(view==null)
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.row_grid_two,viewgroup,false);

        TextView icLabel = (TextView) view.findViewById(R.id.item_text);
        TextView icName = (TextView) view.findViewById(R.id.item_name);
        ImageView itemImage= (ImageView) view.findViewById(R.id.item_image);

        // Number, name and image all come from the same position, so the three sequences must stay
        // aligned.
        icLabel.setText(icNumbers.get(position));
        icName.setText(icNames.get(position));
        // The drawable is set by resource id each time a cell is bound, so a recycled cell never
        // keeps the previous chip's picture.
        itemImage.setImageResource(images[position]);
        return view;
    }

}
