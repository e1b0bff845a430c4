/*
 * Shows the nine inductance estimates computed by SpiralCalc. onCreate sets the layout and finds
 * one TextView per estimate. It then reads each value from the starting Intent under the same key
 * SpiralCalc used and writes it out as text, so the three groups of assignments below must stay
 * paired by name.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class SpiralResult extends Activity {
	
/**
 * The fields hold the values in the same order as the TextViews below; nothing here reads them
 * after onCreate.
 */
double squareWheeler, hexagonalWheeler, octagonalWheeler, squareCurrentSheet, hexagonalCurrentSheet,
                                            octagonalCurrentSheet, squareMonomialFit, hexagonalMonomialFit, octagonalMonomialFit;
TextView squareWheelerValue, hexagonalWheelerValue, octagonalWheelerValue,
 squareCurrentSheetValue, hexagonalCurrentSheetValue, octagonalCurrentSheetValue,
 squareMonomialFitValue, hexagonalMonomialFitValue, octagonalMonomialFitValue;

@Override
protected void onCreate(Bundle savedInstanceState) 
{
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.spiral_result_layout);
        
        squareWheelerValue = (TextView) findViewById(R.id.square_wheeler_tv);
        hexagonalWheelerValue = (TextView) findViewById(R.id.hex_wheeler_tv);
        octagonalWheelerValue = (TextView) findViewById(R.id.oct_wheeler_tv);
        
        squareCurrentSheetValue = (TextView) findViewById(R.id.square_current_sheet_tv);
        hexagonalCurrentSheetValue = (TextView) findViewById(R.id.hex_current_sheet_tv);
        octagonalCurrentSheetValue = (TextView) findViewById(R.id.oct_current_sheet_tv);
        
        squareMonomialFitValue = (TextView) findViewById(R.id.square_monomial_tv);
        hexagonalMonomialFitValue = (TextView) findViewById(R.id.hex_monomial_tv);
        octagonalMonomialFitValue = (TextView) findViewById(R.id.oct_monomial_tv);
       
        Intent intent = getIntent();
        // The default 0 is what appears when this screen is started without these extras.
        squareWheeler = intent.getDoubleExtra("SquareWheeler", 0);
        hexagonalWheeler = intent.getDoubleExtra("HexagonalWheeler", 0);
        octagonalWheeler = intent.getDoubleExtra("OctagonalWheeler", 0);
        
        squareCurrentSheet = intent.getDoubleExtra("SquareCurrentSheet", 0);
        hexagonalCurrentSheet  = intent.getDoubleExtra("HexagonalCurrentSheet", 0);
        octagonalCurrentSheet  = intent.getDoubleExtra("OctagonalCurrentSheet", 0);
        
        squareMonomialFit  = intent.getDoubleExtra("SquareMonomialFit", 0);
        hexagonalMonomialFit   = intent.getDoubleExtra("HexagonalMonomialFit", 0);
        octagonalMonomialFit   = intent.getDoubleExtra("OctagonalMonomialFit", 0);
        
        
        // The values are not rounded: ""+double uses Double.toString, so 12.5 shows as "12.5",
        // 0.0002 as "2.0E-4", and a NaN from the monomial fit as "NaN".
        squareWheelerValue.setText(""+squareWheeler);
        hexagonalWheelerValue.setText(""+hexagonalWheeler);
        octagonalWheelerValue.setText(""+octagonalWheeler);
        
        squareCurrentSheetValue.setText(""+squareCurrentSheet);
        hexagonalCurrentSheetValue.setText(""+hexagonalCurrentSheet);
        octagonalCurrentSheetValue.setText(""+octagonalCurrentSheet);
        
        squareMonomialFitValue.setText(""+squareMonomialFit);
        hexagonalMonomialFitValue.setText(""+hexagonalMonomialFit);
        octagonalMonomialFitValue.setText(""+octagonalMonomialFit);
}


}
