package com.zalvetro.pcbdesigncompanionfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one component: the name extra as the title, and the symbol and photo extras (drawable ids)
 * as two images.
 */
public class SymbolViewer extends Activity
{
	TextView title;
	ImageView symbolImage;
	ImageView photoImage;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.symbol_viewer_layout);

		title = (TextView)findViewById(R.id.title);
		symbolImage = (ImageView)findViewById(R.id.symbol_image);
		photoImage = (ImageView)findViewById(R.id.photo_image);

		Intent intent = getIntent();
		title.setText(intent.getStringExtra("name"));
		symbolImage.setImageResource(intent.getIntExtra("symbol", 0));
		photoImage.setImageResource(intent.getIntExtra("photo", 0));
	}
}
