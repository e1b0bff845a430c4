package com.zalvetro.pcbdesigncompanionfree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for the three IC package rows. The packages and images lists are parallel by index,
 * so a new row needs an entry in both.
 */
public class PackagesListAdapter extends BaseAdapter {


    private ArrayList<String> packages = new ArrayList<>();
    /**
     * The size must equal the number of packages entries, because getView indexes this array
     * with the list position.
     */
    int[] images = new int[3];

    public PackagesListAdapter() {

        packages.add("DIP IC Packages");
        packages.add("SO IC Packages");
        packages.add("PLCC IC Packages");

        images[0] = R.drawable.dip_ic_icon;
        images[1] = R.drawable.smd_so_ic_icon;
        images[2] = R.drawable.smd_plcc_ic_icon;
    }


    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {

        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused, and a new one is inflated only when none is passed in.
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_design, parent, false);
        }


        TextView itemLabel = (TextView) convertView.findViewById(R.id.calculator_name_id);

        ImageView itemImage = (ImageView) convertView.findViewById(R.id.calculator_image_id);


        itemLabel.setText(packages.get(position));

        itemImage.setImageResource(images[position]);


        return convertView;
    }
}
