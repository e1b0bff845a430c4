/*
 * Shows a list of calculator names under a banner ad and opens the screen that matches a tapped
 * row. onCreate loads the ad, fills the ListView from CalcListAdapter, then installs a click
 * listener that reads the tapped row's label and compares it with fixed strings. Because of this,
 * the labels here must match the adapter's text exactly, or a tap does nothing. The Go Pro row
 * does not open a calculator; it sends an ACTION_VIEW intent for a store page. The lifecycle
 * methods pass resume, pause and destroy on to the ad view, and onDestroy then drops it.
 */
package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the calculators. Each entry opens its calculator screen or the store listing.
 */
public class CalculatorsList extends Activity
{
	/**
	 * Created in onCreate and set to null in onDestroy, which is why each lifecycle method checks
	 * it before use.
	 */
	AdView adView;
	ListView list;
	CalcListAdapter calcAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must come before setContentView: the platform refuses a window feature requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Sets up the main layout Activity
		setContentView(R.layout.resources_layout);

		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		list = (ListView)findViewById(R.id.list);
		// Kept in a field so that the click listener can read labels back from the same adapter
		// the list shows.
		calcAdapter = new CalcListAdapter();
		list.setAdapter(calcAdapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Dispatch is by the label CalcListAdapter shows at the tapped position.
				String label = calcAdapter.getItem(position).toString();

				// A label with no matching branch, such as one spelt differently in the adapter,
				// falls through every test, and the tap is ignored.
				if(label.equals("OHM Law Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, OhmLaw.class));
				}
				else if(label.equals("LED Resistor Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, LedRes.class));
				}
				else if(label.equals("Parallel Resistors Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, ParallelResistance.class));
				}
				else if(label.equals("Voltage Divider Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, VoltDivider.class));
				}
				else if(label.equals("PCB Trace Width Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, TraceCalc.class));
				}
				else if(label.equals("PCB Via Current Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, ViaCalc.class));
				}
				else if(label.equals("Spiral Inductor Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, SpiralCalc.class));
				}
				else if(label.equals("Trace Impedance Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, ImpedanceConfig.class));
				}
				else if(label.equals("Trace Spacing Vs Voltage"))
				{
					startActivity(new Intent(CalculatorsList.this, TraceSpacingVsVoltage.class));
				}
				else if(label.equals("Edge Coupled Trace Inductance"))
				{
					startActivity(new Intent(CalculatorsList.this, EdgeCoupledTraceInductance.class));
				}
				else if(label.equals("Conductive Ink Trace Calculator"))
				{
					startActivity(new Intent(CalculatorsList.this, ConductiveInkTracesCalculator.class));
				}
				else if(label.equals("PCB Trace Fusing Current"))
				{
					startActivity(new Intent(CalculatorsList.this, PCBTraceFusingCurrent.class));
				}
				else if(label.equals("Go Pro"))
				{
					// ACTION_VIEW with a web address lets the system pick the app that opens it;
					// if no app can, startActivity throws ActivityNotFoundException.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/"
							+ "details?id=com.zalvetro.pcbdesigncompanionpro"));
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The field is null only after onDestroy; the same guard appears in onPause and onDestroy.
		if(adView != null)
		{
			adView.resume();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(adView != null)
		{
			adView.pause();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(adView != null)
		{
			// destroy releases the ad, and clearing the field turns any later lifecycle call into
			// a no-op through the null checks.
			adView.destroy();
			adView = null;
		}
	}
}
